package app.messages;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parceling.ParcelableBase;

/**
 * Wraps a single Bundle, written as field 2, which ParcelableBundleCreator reads back.
 */
public final class ParcelableBundle extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableBundle> CREATOR = new ParcelableBundleCreator();
    public Bundle bundle;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The value from p is handed to s once the fields are written.
        int project = androidx.lifecycle.b0_2.p(parcel, 20293);
        androidx.lifecycle.b0_2.f(parcel, 2, this.bundle, false);
        androidx.lifecycle.b0_2.s(parcel,project);
    }
    public ParcelableBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
