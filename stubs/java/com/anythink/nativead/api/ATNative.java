/**
 * Stand-in for AnyThink's native-ad loader. No ad service stands behind it: every request reports
 * onNativeAdLoadFail on the main looper, and there is never a cached ad.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    /**
     * Always reports onNativeAdLoadFail here, where the SDK requests an ad.
     */
    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFail(new AdError(placementId));
            }
        });
    }

    /**
     * Always null here.
     */
    public NativeAd getNativeAd() {
        return null;
    }
}
