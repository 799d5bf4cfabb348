package app.ads.internal;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.b0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.ObjectChecks;
import safeparcel.ParcelableBase;

public final class RequestParcel extends ParcelableBase {
    public static final Parcelable.Creator<RequestParcel> CREATOR = new RequestParcelCreator();
    public final ContentInfoParcel contentInfo;
    public final String contentUrl;
    public final Bundle customTargeting;
    @Deprecated
    public final boolean deprecatedFlag;
    public final Bundle extras;
    @Deprecated
    public final int legacyFlags;
    public final Location location;
    public final boolean manualImpressions;
    public final String mediationId;
    public final int orientation;
    public final Bundle publisherExtras;
    public final String publisherId;
    public final String rawPayload;
    public final String requestAgent;
    public final boolean testMode;
    public final int versionCode;
    public final RequestInfoParcel requestInfo;
    public final List<String> keywords;
    public final List<String> neighbors;
    public final List<String> testDeviceIds;
    @Deprecated
    public final long timeoutMillis;
    public final int tagForChildProtection;
    public final String adUnitId;
    public final int maxAdContent;

    public RequestParcel(int i, long j, Bundle bundle, int i2, List<String> list, boolean z, int i3, boolean z2, String str, ContentInfoParcel contentInfo, Location location, String str2, Bundle bundle2, Bundle bundle3, List<String> list2, String str3, String str4, boolean z3, RequestInfoParcel requestInfo, int i4, String str5, List<String> list3, int i5, String str6) {
        this.versionCode = i;
        this.timeoutMillis = j;
        if (bundle == null) {
            bundle = new Bundle();
        }
        this.extras = bundle;
        this.legacyFlags = i2;
        this.keywords = list;
        this.testMode = z;
        this.tagForChildProtection = i3;
        this.manualImpressions = z2;
        this.contentUrl = str;
        this.contentInfo = contentInfo;
        this.location = location;
        this.requestAgent = str2;
        if (bundle2 == null) {
            bundle2 = new Bundle();
        }
        this.customTargeting = bundle2;
        this.publisherExtras = bundle3;
        this.neighbors = list2;
        this.publisherId = str3;
        this.mediationId = str4;
        this.deprecatedFlag = z3;
        this.requestInfo = requestInfo;
        this.orientation = i4;
        this.adUnitId = str5;
        if (list3 == null) {
            list3 = new ArrayList();
        }
        this.testDeviceIds = list3;
        this.maxAdContent = i5;
        this.rawPayload = str6;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof RequestParcel)) {
            return false;
        }
        RequestParcel requestParcel = (RequestParcel) obj;
        if (this.versionCode == requestParcel.versionCode && this.timeoutMillis == requestParcel.timeoutMillis && BundleHelper.bundlesEqual(this.extras, requestParcel.extras) && this.legacyFlags == requestParcel.legacyFlags && ObjectChecks.equal(this.keywords, requestParcel.keywords) && this.testMode == requestParcel.testMode && this.tagForChildProtection == requestParcel.tagForChildProtection && this.manualImpressions == requestParcel.manualImpressions && ObjectChecks.equal(this.contentUrl, requestParcel.contentUrl) && ObjectChecks.equal(this.contentInfo, requestParcel.contentInfo) && ObjectChecks.equal(this.location, requestParcel.location) && ObjectChecks.equal(this.requestAgent, requestParcel.requestAgent) && BundleHelper.bundlesEqual(this.customTargeting, requestParcel.customTargeting) && BundleHelper.bundlesEqual(this.publisherExtras, requestParcel.publisherExtras) && ObjectChecks.equal(this.neighbors, requestParcel.neighbors) && ObjectChecks.equal(this.publisherId, requestParcel.publisherId) && ObjectChecks.equal(this.mediationId, requestParcel.mediationId) && this.deprecatedFlag == requestParcel.deprecatedFlag && this.orientation == requestParcel.orientation && ObjectChecks.equal(this.adUnitId, requestParcel.adUnitId) && ObjectChecks.equal(this.testDeviceIds, requestParcel.testDeviceIds) && this.maxAdContent == requestParcel.maxAdContent && ObjectChecks.equal(this.rawPayload, requestParcel.rawPayload)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        Object[] objArr = new Object[23];
        objArr[0] = Integer.valueOf(this.versionCode);
        objArr[1] = Long.valueOf(this.timeoutMillis);
        objArr[2] = this.extras;
        objArr[3] = Integer.valueOf(this.legacyFlags);
        objArr[4] = this.keywords;
        objArr[5] = Boolean.valueOf(this.testMode);
        objArr[6] = Integer.valueOf(this.tagForChildProtection);
        objArr[7] = Boolean.valueOf(this.manualImpressions);
        objArr[8] = this.contentUrl;
        objArr[9] = this.contentInfo;
        objArr[10] = this.location;
        objArr[11] = this.requestAgent;
        objArr[12] = this.customTargeting;
        objArr[13] = this.publisherExtras;
        objArr[14] = this.neighbors;
        objArr[15] = this.publisherId;
        objArr[16] = this.mediationId;
        objArr[17] = Boolean.valueOf(this.deprecatedFlag);
        objArr[18] = Integer.valueOf(this.orientation);
        objArr[19] = this.adUnitId;
        objArr[20] = this.testDeviceIds;
        objArr[21] = Integer.valueOf(this.maxAdContent);
        objArr[22] = this.rawPayload;
        return Arrays.hashCode(objArr);
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int p = b0_2.p(parcel, 20293);
        int i2 = this.versionCode;
        parcel.writeInt(262145);
        parcel.writeInt(i2);
        long j = this.timeoutMillis;
        parcel.writeInt(524290);
        parcel.writeLong(j);
        b0_2.f(parcel, 3, this.extras, false);
        i2 = this.legacyFlags;
        parcel.writeInt(262148);
        parcel.writeInt(i2);
        b0_2.l(parcel, 5, this.keywords, false);
        i2 = this.testMode ? 1 : 0;
        parcel.writeInt(262150);
        parcel.writeInt(i2);
        i2 = this.tagForChildProtection;
        parcel.writeInt(262151);
        parcel.writeInt(i2);
        i2 = this.manualImpressions ? 1 : 0;
        parcel.writeInt(262152);
        parcel.writeInt(i2);
        b0_2.j(parcel, 9, this.contentUrl, false);
        b0_2.i(parcel, 10, this.contentInfo, i, false);
        b0_2.i(parcel, 11, this.location, i, false);
        b0_2.j(parcel, 12, this.requestAgent, false);
        b0_2.f(parcel, 13, this.customTargeting, false);
        b0_2.f(parcel, 14, this.publisherExtras, false);
        b0_2.l(parcel, 15, this.neighbors, false);
        b0_2.j(parcel, 16, this.publisherId, false);
        b0_2.j(parcel, 17, this.mediationId, false);
        i2 = this.deprecatedFlag ? 1 : 0;
        parcel.writeInt(262162);
        parcel.writeInt(i2);
        b0_2.i(parcel, 19, this.requestInfo, i, false);
        i2 = this.orientation;
        parcel.writeInt(262164);
        parcel.writeInt(i2);
        b0_2.j(parcel, 21, this.adUnitId, false);
        b0_2.l(parcel, 22, this.testDeviceIds, false);
        i2 = this.maxAdContent;
        parcel.writeInt(262167);
        parcel.writeInt(i2);
        b0_2.j(parcel, 24, this.rawPayload, false);
        b0_2.s(parcel, p);
    }
}
