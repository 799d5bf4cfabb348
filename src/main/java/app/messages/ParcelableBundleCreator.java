package app.messages;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parceling.ParcelReader;

public class ParcelableBundleCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // Stays null if no field 2 is present, and a repeated field 2 replaces the earlier one.
        Bundle video = null;
        // Used as the end position: fields are read while dataPosition is below it, then checked
        // by checkEnd.
        int bundle = ParcelReader.readHeader(parcel);

        while(parcel.dataPosition() < bundle) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, but the whole header is still
            // passed on.
            char fieldId = (char) header;
            // field 2 holds the bundle, everything else is skipped
            if (fieldId != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                video = ParcelReader.readBundle(parcel, header);
            }
        }

        ParcelReader.checkEnd(parcel, bundle);
        return new ParcelableBundle(video);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableBundle[size];
    }
}
