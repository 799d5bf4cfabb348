/** Stand-in for AnyThink's NativeAd: compile-only, as no native ad is ever filled. */
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * All methods do nothing here, unlike the SDK's listener and rendering calls.
 */
public class NativeAd {
    public void setNativeEventListener(ATNativeEventExListener listener) {
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void renderAdView(ATNativeAdView view, Object renderer) {
    }

    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams params) {
    }
}
