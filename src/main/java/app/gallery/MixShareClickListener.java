/*
 * Opens AdManager.targetUrl from MixActivity in a Custom Tab with a black toolbar, a share menu
 * item, the page title and a tinted action button. The action button holds a PendingIntent that
 * wraps a second VIEW intent for the same URL. So the inner intent is built first, and then the
 * outer one that is launched.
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
import com.telreria.thopptvcrickets02.activity.MixActivity;

import app.ads.AdManager;

public final class MixShareClickListener implements View.OnClickListener {
    public final MixActivity activity;

    public MixShareClickListener(MixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Read at click time. The inner intent reads the field again below, so both see the same
        // value unless it changes in between.
        String targetUrl = AdManager.targetUrl;
        Intent customTabsIntent = new Intent("android.intent.action.VIEW");
        // OR with 0xFF000000 forces full opacity; for example, a resource value of 0x40202020
        // becomes 0xFF202020.
        Integer toolbarColor = androidx.core.content.ContextCompat.getColor(activity, R.color.black) | -16777216;
        customTabsIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        Intent shareIntent = new Intent("android.intent.action.VIEW");
        // Custom Tabs needs the SESSION extra to be present, even as null. A fresh intent never
        // has it, so it is always added.
        if (!shareIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            shareIntent.putExtra("android.support.customtabs.extra.SESSION", (Parcelable) null);
        }
        shareIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        shareIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        // Icon for the action button, decoded from resources on each click.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher_background);
        shareIntent.setData(Uri.parse(AdManager.targetUrl));
        // Request code 100 is also used by the other share
        // listeners, so each call refreshes that one PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 100, shareIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Bundle actionButtonBundle = new Bundle();
        // The browser reads this bundle for the action button: ID 0, the icon, "Android" as its
        // description and the PendingIntent it fires.
        actionButtonBundle.putInt("android.support.customtabs.customaction.ID", 0);
        actionButtonBundle.putParcelable("android.support.customtabs.customaction.ICON", bitmap);
        actionButtonBundle.putString("android.support.customtabs.customaction.DESCRIPTION", "Android");
        actionButtonBundle.putParcelable("android.support.customtabs.customaction.PENDING_INTENT", pendingIntent);
        customTabsIntent.putExtra("android.support.customtabs.extra.ACTION_BUTTON_BUNDLE", actionButtonBundle);
        customTabsIntent.putExtra("android.support.customtabs.extra.TINT_ACTION_BUTTON", true);
        // A value of 1 asks the tab to show the page title.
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
        // The inner intent used 0; share state 1 turns on the share button of the launched tab.
        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        customTabsIntent.setData(Uri.parse(targetUrl));
        // Open the URL in a Custom Tab
        androidx.core.content.ContextCompat.startActivity(activity, customTabsIntent, null);
    }
}
