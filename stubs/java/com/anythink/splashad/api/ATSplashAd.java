/**
 * Stand-in for AnyThink's splash ad. No ad service stands behind it: every load reports
 * onNoAdError on the main looper, so there is never an ad to show.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Always reports onNoAdError here, where the SDK loads a splash ad and may call onAdLoaded.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAdError(new AdError(placementId));
            }
        });
    }

    /** Never reached: no splash ad is ever loaded. */
    public void show(Activity activity, ViewGroup container) {
    }

    /** Releases the ad (sic, the SDK's spelling); nothing is held. */
    public void onDestory() {
    }
}
