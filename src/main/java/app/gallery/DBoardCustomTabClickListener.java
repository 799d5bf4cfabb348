/*
 * Click handler for a DBoard view. It builds a Custom Tabs VIEW intent by hand and starts it from
 * the DBoard activity.
 */
package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.DBoard;
import com.telreria.thopptvcrickets02.activity.SplashActivity;

/**
 * Opens SplashActivity.promoUrlA in a Custom Tab with a coloured toolbar and no share or action
 * button.
 */
public final class DBoardCustomTabClickListener implements View.OnClickListener {
    public final DBoard activity;

    public DBoardCustomTabClickListener(DBoard activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The static field is read on each click, so a later change to the URL is picked up.
        String targetUrl = SplashActivity.promoUrlA;
        Intent customTabsIntent = new Intent("android.intent.action.VIEW");
        // ORing with -16777216 (0xFF000000) sets the alpha byte to fully opaque, so a translucent
        // 0x80123456 becomes 0xFF123456.
        Integer toolbarColor = androidx.core.content.ContextCompat.getColor(activity, R.color.colorPrimary) | -16777216;
        // A Custom Tabs intent must carry the SESSION extra, even as null, for a browser to open
        // it as a tab. A fresh intent never has it, so it is always added here.
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            customTabsIntent.putExtra("android.support.customtabs.extra.SESSION", (Parcelable) null);
        }
        Bundle extrasBundle = new Bundle();
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        if (toolbarColor != null) {
            extrasBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor.intValue());
        }
        customTabsIntent.putExtras(extrasBundle);
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        customTabsIntent.setData(Uri.parse(targetUrl));
        // Open the URL in a Custom Tab
        androidx.core.content.ContextCompat.startActivity(activity, customTabsIntent, null);
    }
}
