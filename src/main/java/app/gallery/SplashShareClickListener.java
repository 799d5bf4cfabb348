/*
 * Opens AdManager.targetUrl from SplashActivity in a Custom Tab with a black toolbar, a share menu
 * item, the page title and a tinted action button. The action button's PendingIntent wraps a
 * second VIEW intent for the same URL. The colour, the PendingIntent and the launch all use
 * activity.activity as their context, so that field must be set before a click.
 */
package app.gallery;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.SplashActivity;

import app.ads.AdManager;

public final class SplashShareClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashShareClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Read at click time; the inner intent reads AdManager.targetUrl again below.
        String targetUrl = AdManager.targetUrl;
        Intent customTabsIntent = new Intent("android.intent.action.VIEW");
        // ORing with 0xFF000000 makes the colour fully opaque; for example, 0x7F102030 becomes
        // 0xFF102030.
        Integer toolbarColor = androidx.core.content.ContextCompat.getColor(activity.activity, R.color.black) | -16777216;
        customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        Intent shareIntent = new Intent("android.intent.action.VIEW");
        // A Custom Tabs intent must carry the SESSION extra, even as null. A new intent lacks it,
        // so the check always adds it.
        if (!shareIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            shareIntent.putExtra("android.support.customtabs.extra.SESSION", (Parcelable) null);
        }
        shareIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // The wrapped intent keeps share state 0; only the launched intent gets 1.
        shareIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        // Resources come from the SplashActivity itself, while the colour, PendingIntent and
        // launch use activity.activity.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher_background);
        shareIntent.setData(Uri.parse(AdManager.targetUrl));
        // Request code 100 is shared with the other share
        // listeners, so one PendingIntent is updated.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity.activity, 100, shareIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Bundle actionButtonBundle = new Bundle();
        // ID 0, the icon, the description "Android" and the PendingIntent together make up the
        // action button the browser shows.
        actionButtonBundle.putInt("android.support.customtabs.customaction.ID", 0);
        actionButtonBundle.putParcelable("android.support.customtabs.customaction.ICON", bitmap);
        actionButtonBundle.putString("android.support.customtabs.customaction.DESCRIPTION", "Android");
        actionButtonBundle.putParcelable("android.support.customtabs.customaction.PENDING_INTENT", pendingIntent);
        customTabsIntent.putExtra("android.support.customtabs.extra.ACTION_BUTTON_BUNDLE", actionButtonBundle);
        customTabsIntent.putExtra("android.support.customtabs.extra.TINT_ACTION_BUTTON", true);
        // 1 asks the browser to show the page title.
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            customTabsIntent.putExtra("android.support.customtabs.extra.SESSION", (Parcelable) null);
        }
        Bundle extrasBundle = new Bundle();
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        if (toolbarColor != null) {
            extrasBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor.intValue());
        }
        customTabsIntent.putExtras(extrasBundle);
        // Share state 1 turns on the share button in the launched tab.
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        customTabsIntent.setData(Uri.parse(targetUrl));
        // Open the URL in a Custom Tab
        androidx.core.content.ContextCompat.startActivity(activity.activity, customTabsIntent, null);
    }
}
