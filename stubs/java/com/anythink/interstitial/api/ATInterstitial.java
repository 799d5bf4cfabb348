/**
 * Stand-in for AnyThink's interstitial. No ad service stands behind it: every load reports
 * onInterstitialAdLoadFail on the main looper, so there is never an ad to show.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialExListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports onInterstitialAdLoadFail here, where the SDK loads an ad and may report
     * onInterstitialAdLoaded.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialAdLoadFail(new AdError(placementId));
            }
        });
    }

    /** Never reached: no interstitial is ever loaded. */
    public void show(Activity activity) {
    }
}
