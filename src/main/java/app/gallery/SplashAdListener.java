/*
 * Receives splash ad callbacks for SplashActivity and decides what comes next. When an ad loads,
 * it is shown in the activity's ad container. A failed load and a dismissed ad both call goToStart
 * to leave the splash. The remaining callbacks either log under the SplashActivity tag or do
 * nothing.
 */
package app.gallery;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashExListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.telreria.thopptvcrickets02.activity.SplashActivity;

public class SplashAdListener implements ATSplashExListener {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
        Log.e("SplashActivity", "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
    }

    @Override
    public void onAdLoadTimeout() {
    }

    @Override
    public void onNoAdError(AdError adError) {
        Log.e("SplashActivity", "onNoAdError---------:" + adError.getFullErrorInfo());
        // With no ad available, the user moves on at once instead of waiting on the splash.
        activity.goToStart();
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        Log.e("SplashActivity", "onAdLoaded---------");
        // The isTimeout flag is not consulted, so an ad that loads late is still shown.
        activity.splashAd.show(activity.activity, activity.adContainer);
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        Log.e("SplashActivity", "onAdClick:\n" + atAdInfo.toString());
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, IATSplashEyeAd iatSplashEyeAd) {
        Log.e("SplashActivity", "onAdDismiss:\n" + atAdInfo.toString());
        // This is the same exit as onNoAdError, so the start screen is reached whether or not an
        // ad appeared.
        activity.goToStart();
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        Log.e("SplashActivity", "onAdShow:\n" + atAdInfo.toString());
    }
}
