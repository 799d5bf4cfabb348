/*
 * Loads and places ads from the AnyThink SDK: native ads in a caller's RelativeLayout, a 50dp
 * banner, and a full-screen interstitial that starts a follow-up intent when it closes or fails to
 * load. It also shows a promo dialog whose tap is handled by CustomTabClickListener. All ids and
 * the promo URL live in static string fields that start empty, so callers must assign them before
 * the matching method runs. Each native load replaces the static nativeAdView and nativeLoader,
 * detaches and pads the view, and passes size extras with the request. Its loaded callback puts
 * the view in the container, renders it with a NativeAdHolder, lays the shared closeButton on top,
 * then calls prepare.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.telreria.thopptvcrickets02.R;

import dialogs.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, and the methods create, attach and detach views, so they must run on the
 * main thread.
 */
public class AdManager {

    /**
     * Points at the view made by the most recent native load; each call to either native loader
     * replaces it.
     */
    public static ATNativeAdView nativeAdView;
    /**
     * The loader from the most recent native load; setLocalExtra and makeAdRequest are called on
     * it right after it is built.
     */
    public static ATNative nativeLoader;
    /**
     * nativeId, bannerId and placementId pick the SDK placements, and targetUrl is what
     * CustomTabClickListener opens; all start as empty strings.
     */
    public static String tag = "", strId = "", def = "", nativeId = "", placementId = "", bannerId = "", targetUrl = "";


    /**
     * One close ImageView is shared by every native ad. ensureCloseButton creates it once, with
     * the application as its context (it outlives every Activity), and each render moves it into
     * the current ad view.
     */
    public static ImageView closeButton;

    /**
     * Asks for one native ad on placement nativeId and returns at once; all view work happens
     * later in onNativeAdLoaded. Unlike loadNativeAdVisible, it never changes the container's own
     * visibility.
     */
    public static void loadNativeAd(Activity activity, RelativeLayout containerLayout) {
        ensureCloseButton(activity);
        // Example at density 2.0: dpToPx(10) = (int)(20 + 0.5) = 20 px of padding, and dpToPx(340)
        // gives a 680 px ad height.
        int adPadding = dpToPx(10, activity);

        int nativeAdHeight = dpToPx(340, activity);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // These give the content box inside the padding, and they go to the SDK as extras, not
        // into layout params. On a 1080 px screen at density 2.0: width = 1080 - 40 = 1040, height
        // = 680 - 40 = 640.
        int width = displayMetrics.widthPixels - (adPadding * 2);
        int height = nativeAdHeight - (adPadding * 2);

        // A new holder per call; its clickViews list is what prepare receives once rendering
        // succeeds.
        NativeAdHolder nativeAdRender = new NativeAdHolder(activity);
        nativeAdRender.closeView = closeButton; // bind shared x


        // The callback keeps this call's loader (loader[0]) and view (its nativeAdView field), so
        // a later load, which replaces the static nativeLoader and nativeAdView before this
        // callback fires, cannot take them.
        final ATNative[] loader = new ATNative[1];
        // This must stay before the ATNative constructor, because the listener's field initializer
        // reads AdManager.nativeAdView when the listener is created. Swapping the two would
        // capture the previous call's view, or null on the first call.
        nativeAdView = new ATNativeAdView(activity);
        // loader[0] is set in the same expression, so onNativeAdLoaded can read it. The
        // one-element array is needed because a captured local must be effectively final, yet the
        // loader only exists after the listener has been built.
        nativeLoader = loader[0] = new ATNative(activity, nativeId, new ATNativeNetworkListener() {
            // Shadows the static field, so inside this listener nativeAdView always means the view
            // captured here.
            final ATNativeAdView nativeAdView = AdManager.nativeAdView;

            @Override
            public void onNativeAdLoaded() {
                Log.e("c", "onNativeAdLoaded");
                // A null ad takes the else branch, which only logs; the container keeps whatever
                // it held before.
                NativeAd nativeAd = loader[0].getNativeAd();

                if (nativeAd != null) {
                    // nativeAdView is made before the loader, so it is set when this callback runs.
                    if (nativeAdView != null) {
                        // The container is emptied, so any earlier ad or banner goes. The view is
                        // also taken out of any other parent, since addView throws for a child
                        // that already has one.
                        containerLayout.removeAllViews();
                        if (nativeAdView.getParent() != null) {
                            ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                            nativeAdView.removeAllViews();
                        }
                        // The frame is the full screen width by 340dp; the padding set after the
                        // request shrinks its content to the width and height sent as extras.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels, nativeAdHeight);
                        containerLayout.addView(nativeAdView, params);

                    }


                    // These callbacks only log; impressions, clicks and video progress change no
                    // state.
                    nativeAd.setNativeEventListener(new ATNativeEventExListener() {

                        @Override
                        public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                            Log.e("c", "native ad onAdImpressed:\n" + atAdInfo.toString());
                        }

                        @Override
                        public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                            Log.e("c", "native ad onAdClicked:\n" + atAdInfo.toString());
                        }

                        @Override
                        public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                            Log.e("c", "native ad onAdVideoStart");
                        }

                        @Override
                        public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                            Log.e("c", "native ad onAdVideoEnd");
                        }

                        @Override
                        public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
                            Log.e("c", "native ad onAdVideoProgress:" + progress);
                        }

                        @Override
                        public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean isSuccess) {
                            Log.e("c", "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
                        }
                    });
                    // A close from the SDK removes the ad view from its parent and clears it; the
                    // container itself is left as it is.
                    nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                        @Override
                        public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                            Log.i("c", "native ad onAdCloseButtonClick");
                            if (atNativeAdView.getParent() != null) {
                                ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                                atNativeAdView.removeAllViews();
                            }
                        }
                    });

                    // A rendering exception is logged and ends here: an unrendered view gets no
                    // close button, visibility change or prepare.
                    try {
                        nativeAd.renderAdView(nativeAdView, nativeAdRender);
                    } catch (Exception e) {
                        Log.e("c", "native ad render failed", e);
                        return;
                    }
                    // closeButton is shared, so it may still sit inside an earlier ad's view, and
                    // a view can have only one parent. Because it is added after renderAdView, it
                    // is the last child and is drawn above the rendered content.
                    if (closeButton.getParent() != null) {
                        ((ViewGroup) closeButton.getParent()).removeView(closeButton);
                    }
                    nativeAdView.addView(closeButton); // em cima de tudo
                    nativeAdView.setVisibility(View.VISIBLE);
                    // prepare runs only after rendering succeeded and the view is attached and
                    // visible; the third argument is passed as null.
                    nativeAd.prepare(nativeAdView, nativeAdRender.clickViews, null);



                } else {
                    Log.e("c", "this placement no cache!");

                }

            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                // A failed load only logs; nothing retries, and the container keeps its earlier
                // content.
                Log.e("c", "onNativeAdLoadFail, " + adError.getFullErrorInfo());

            }
        });
        // Makes sure the new view has no parent and no children before the request is sent, so the
        // callback starts from an empty, detached view.
        if (nativeAdView.getParent() != null) {
            ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
            nativeAdView.removeAllViews();
        }


        // The values are the pixel sizes computed above, boxed as Integer under the SDK's
        // key_width and key_height keys.
        Map<String, Object> localMap = new HashMap<String, Object>();
        localMap.put("key_width", width);
        localMap.put("key_height", height);
        nativeLoader.setLocalExtra(localMap);
        nativeLoader.makeAdRequest();
        // Padding goes on the same view that the callback later attaches: 10dp on each side, the
        // gap between the 340dp frame and the content box.
        nativeAdView.setPadding(adPadding, adPadding, adPadding, adPadding);


    }

    /**
     * Same flow as loadNativeAd, except that after attaching the ad view it also makes the
     * container VISIBLE. A container hidden while empty therefore appears only on a successful
     * load; it stays as it was on failure or when no ad is cached.
     */
    public static void loadNativeAdVisible(Activity activity, RelativeLayout containerLayout) {

        ensureCloseButton(activity);
        // Same sizing as loadNativeAd: at density 2.0, 20 px of padding and a 680 px height.
        int adPadding = dpToPx(10, activity);

        int nativeAdHeight = dpToPx(340, activity);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels - (adPadding * 2);
        int height = nativeAdHeight - (adPadding * 2);

        NativeAdHolder nativeAdRender = new NativeAdHolder(activity);
        nativeAdRender.closeView = closeButton; // bind shared x


        // As in loadNativeAd, the callback keeps this call's loader and view.
        final ATNative[] loader = new ATNative[1];
        nativeAdView = new ATNativeAdView(activity);
        nativeLoader = loader[0] = new ATNative(activity, nativeId, new ATNativeNetworkListener() {
            // Shadows the static field with this call's view, as in loadNativeAd.
            final ATNativeAdView nativeAdView = AdManager.nativeAdView;

            @Override
            public void onNativeAdLoaded() {
                Log.e("c", "onNativeAdLoaded");
                NativeAd nativeAd = loader[0].getNativeAd();

                if (nativeAd != null) {
                    if (nativeAdView != null) {
                        containerLayout.removeAllViews();
                        if (nativeAdView.getParent() != null) {
                            ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                            nativeAdView.removeAllViews();
                        }
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels, nativeAdHeight);
                        containerLayout.addView(nativeAdView, params);
                        // The only step that differs from loadNativeAd: the container is shown
                        // once the ad view is inside it.
                        containerLayout.setVisibility(View.VISIBLE);

                    }


                    nativeAd.setNativeEventListener(new ATNativeEventExListener() {

                        @Override
                        public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                            Log.e("c", "native ad onAdImpressed:\n" + atAdInfo.toString());
                        }

                        @Override
                        public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                            Log.e("c", "native ad onAdClicked:\n" + atAdInfo.toString());
                        }

                        @Override
                        public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                            Log.e("c", "native ad onAdVideoStart");
                        }

                        @Override
                        public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                            Log.e("c", "native ad onAdVideoEnd");
                        }

                        @Override
                        public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
                            Log.e("c", "native ad onAdVideoProgress:" + progress);
                        }

                        @Override
                        public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean isSuccess) {
                            Log.e("c", "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
                        }
                    });
                    // After a close, the container stays VISIBLE but no longer holds the ad view.
                    nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                        @Override
                        public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                            Log.i("c", "native ad onAdCloseButtonClick");
                            if (atNativeAdView.getParent() != null) {
                                ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                                atNativeAdView.removeAllViews();
                            }
                        }
                    });

                    // By this point the view is attached and the container shown, so a render
                    // failure leaves the unrendered view in place.
                    try {
                        nativeAd.renderAdView(nativeAdView, nativeAdRender);
                    } catch (Exception e) {
                        Log.e("c", "native ad render failed", e);
                        return;
                    }
                    if (closeButton.getParent() != null) {
                        ((ViewGroup) closeButton.getParent()).removeView(closeButton);
                    }
                    nativeAdView.addView(closeButton); // em cima de tudo
                    nativeAdView.setVisibility(View.VISIBLE);
                    nativeAd.prepare(nativeAdView, nativeAdRender.clickViews, null);



                } else {
                    Log.e("c", "this placement no cache!");

                }

            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.e("c", "onNativeAdLoadFail, " + adError.getFullErrorInfo());

            }
        });
        // Detaches and clears the new view before the request, as in loadNativeAd.
        if (nativeAdView.getParent() != null) {
            ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
            nativeAdView.removeAllViews();
        }


        Map<String, Object> localMap = new HashMap<String, Object>();
        localMap.put("key_width", width);
        localMap.put("key_height", height);
        nativeLoader.setLocalExtra(localMap);
        // The request is sent before padding is set; both act on the view the callback captured.
        nativeLoader.makeAdRequest();
        nativeAdView.setPadding(adPadding, adPadding, adPadding, adPadding);



    }




    /**
     * Shows a full-screen dialog that cannot be cancelled, so the back key does not close it.
     * Tapping its image runs CustomTabClickListener, which starts the intent if it is non-null,
     * opens targetUrl, and dismisses the dialog 250 ms later.
     */
    public static void showAdDialog(Activity activity, Intent intent) {
        final Dialog dialogBox = new Dialog(activity, android.R.style.Theme_DeviceDefault);
        dialogBox.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogBox.setContentView(R.layout.qureka_interstial_ads);
        dialogBox.setCancelable(false);
        dialogBox.show();

        // findViewById works here because setContentView has already inflated the layout into the
        // dialog.
        ImageView btn = dialogBox.findViewById(R.id.imgblur);

        // setAnimation attaches the slide-down animation, which starts when the image is next
        // drawn; the dialog has just been shown, so that is its first appearance.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_down);
        btn.setAnimation(animation);
        btn.setOnClickListener(new CustomTabClickListener(activity, intent, dialogBox));


    }


    /**
     * Replaces every child of the container with a new banner view for bannerId. It is full width
     * and 50dp high, for example 100 px at density 2.0.
     */
    public static void showBanner(Activity activity, RelativeLayout containerLayout) {

        ATBannerView mBannerView = new ATBannerView(activity);
        mBannerView.setPlacementId(bannerId);
        containerLayout.removeAllViews();
        containerLayout.addView(mBannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(50,activity)));

        Map<String, Object> map = new HashMap<String, Object>();
        // The adaptive_width value is the screen width in pixels; the two zero values are passed
        // to the SDK unchanged.
        map.put("adaptive_type", 0);
        map.put("adaptive_orientation", 0);
        map.put("adaptive_width", activity.getResources().getDisplayMetrics().widthPixels);
        mBannerView.setLocalExtra(map);
        mBannerView.loadAd();
        // Every banner callback only logs; a failed load or refresh leaves the empty banner view
        // in the container.
        mBannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onDeeplinkCallback(boolean isDeeplink, ATAdInfo atAdInfo, boolean isSuccess) {
                Log.e("c", "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onBannerLoaded() {
                Log.e("c", "onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.e("c", "onBannerFailed: " + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                Log.e("c", "onBannerClicked:" + atAdInfo.toString());
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                Log.e("c", "onBannerShow:" + atAdInfo.toString());
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                Log.e("c", "onBannerClose:" + atAdInfo.toString());
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                Log.e("c", "onBannerAutoRefreshed:" + atAdInfo.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e("c", "onBannerAutoRefreshFail: " + adError.getFullErrorInfo());
            }
        });
    }

    /**
     * Shows a LoadingDialog, loads placementId, and shows the ad as soon as it loads. On a load
     * failure it goes straight to the intent. With finishActivity true and a successful load,
     * finish() is called right after show and again when the ad closes, and the close callback
     * starts the intent from the same Activity.
     */
    public static void showInterstitial(Activity activity, Intent intent, boolean finishActivity) {

        // The progress dialog appears before loading starts. Both load callbacks dismiss it, and
        // the isShowing check keeps it from being dismissed twice.
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        // A new interstitial is built on each call; the listener captures this local, so nothing
        // is reused between calls.
        ATInterstitial mInterstitialAd = new ATInterstitial(activity, placementId);
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                Log.i("c", "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                Log.e("c", "onInterstitialAdClicked:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Log.e("c", "onInterstitialAdShow:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                Log.e("c", "onInterstitialAdClose:\n" + atAdInfo.toString());
                // With a null intent, closing the ad only finishes the activity, and only if
                // finishActivity is true.
                if (intent != null) {
                    activity.startActivity(intent);
                }
                if (finishActivity) {
                    activity.finish();
                }

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                Log.e("c", "onInterstitialAdVideoStart:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                Log.e("c", "onInterstitialAdVideoEnd:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.e("c", "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdLoaded() {
                Log.e("c", "onInterstitialAdLoaded");
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The ad is shown right after loading, from the same activity that started the
                // request.
                mInterstitialAd.show(activity);
                if (finishActivity) {
                    activity.finish();
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e("c", "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // A failed load behaves like an ad that was shown and closed: the intent starts if
                // given, then the activity finishes if requested.
                if (intent != null) {
                    activity.startActivity(intent);
                }
                if (finishActivity) {
                    activity.finish();
                }
            }
        });
        mInterstitialAd.load();
    }

    /**
     * Adds 0.5 before truncating, which rounds positive values to the nearest pixel. Example at
     * density 2.625: 340 * 2.625 = 892.5, plus 0.5 = 893.0, giving 893; 10dp gives 26.25 + 0.5 =
     * 26.75, giving 26.
     */
    public static int dpToPx(float dp, Activity activity) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Builds the button only while closeButton is null, so sizes use the density of the first
     * activity passed in and later calls change nothing. At density 3.0 it is 90 px square, with
     * 15 px padding and 6 px margins.
     */
    public static void ensureCloseButton(Activity activity) {
        if (closeButton == null) {
            closeButton = new ImageView(activity.getApplicationContext());
            closeButton.setImageResource(R.drawable.ad_close);
            int pad = dpToPx(5, activity);
            closeButton.setPadding(pad, pad, pad, pad);

            int sizePx = dpToPx(30, activity);
            int marginPx = dpToPx(2, activity);

            // The params are set on the button once, so every later addView of closeButton reuses
            // them: a top-right corner, 2dp from the top and right edges.
            FrameLayout.LayoutParams lp =
                    new FrameLayout.LayoutParams(sizePx, sizePx);
            lp.topMargin = marginPx;
            lp.rightMargin = marginPx;
            lp.gravity = Gravity.TOP | Gravity.RIGHT;
            closeButton.setLayoutParams(lp);
        }
    }

}
