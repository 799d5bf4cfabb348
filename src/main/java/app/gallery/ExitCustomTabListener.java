/*
 * Launches AdManager.targetUrl in a Custom Tab when a view in ExitActivity is clicked.
 * IntentExtrasUtil returns a second intent, which is wrapped in a PendingIntent and placed in the
 * toolbar action-button bundle. The tab intent gets its extras in a fixed order and a separate
 * colour bundle, then goes to CustomTabsHelper with the URL just before launch. Nothing is kept
 * between clicks.
 */
package app.gallery;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.util.IntentExtrasUtil;
import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.ExitActivity;

import app.util.IntentParcelableUtil;
import app.ads.AdManager;

public final class ExitCustomTabListener implements View.OnClickListener {

    public final ExitActivity activity;

    public ExitCustomTabListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Opens the configured URL in a Custom Tab with an extra action button.
        String url = AdManager.targetUrl;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // OR-ing in 0xff000000 sets the alpha byte to full, so a resource colour of 0x00336699
        // would become 0xFF336699 and the toolbar is drawn opaque.
        Integer toolbarColor = androidx.core.content.ContextCompat.getColor(activity, R.color.black) | 0xff000000;
        // The intent returned here, not the tab intent, is the one the action button fires later.
        Intent actionIntent = IntentExtrasUtil.putBooleanAndCreateIntent(intent, "android.support.customtabs.extra.SHARE_MENU_ITEM",
                true, Intent.ACTION_VIEW);
        if (!actionIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentParcelableUtil.putParcelable("android.support.customtabs.extra.SESSION", null, actionIntent);
        }
        IntentExtrasUtil.putBooleanAndInt(actionIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true,
                "androidx.browser.customtabs.extra.SHARE_STATE", 0);
        Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher_background);
        // The action button reopens the same URL, read again from AdManager.targetUrl.
        actionIntent.setData(Uri.parse(AdManager.targetUrl));
        // Request code 100 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and swaps in
        // these extras. FLAG_IMMUTABLE stops the browser from altering the intent. It is built
        // after setData so that the URL is included.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 100, actionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Bundle actionButton = app.util.BundleUtil.withIntAndBitmap(
                "android.support.customtabs.customaction.ID",
                0, "android.support.customtabs.customaction.ICON", icon);
        actionButton.putString("android.support.customtabs.customaction.DESCRIPTION", "Android");
        actionButton.putParcelable("android.support.customtabs.customaction.PENDING_INTENT", pendingIntent);
        intent.putExtra("android.support.customtabs.extra.ACTION_BUTTON_BUNDLE", actionButton);
        intent.putExtra("android.support.customtabs.extra.TINT_ACTION_BUTTON", true);
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentParcelableUtil.putParcelable("android.support.customtabs.extra.SESSION", null, intent);
        }
        Bundle colorScheme = IntentExtrasHelper.putBooleanExtraAndGetBundle(intent,
                "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        if (toolbarColor != null) {
            colorScheme.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        // This is called after every other extra is set. It receives the colour bundle,
        // SHARE_STATE 1 (the action intent got 0) and the URL read at the top of onClick.
        CustomTabsHelper.applyCustomTabExtras(intent, colorScheme, "androidx.browser.customtabs.extra.SHARE_STATE", 1, url);
        androidx.core.content.ContextCompat.startActivity(activity, intent, null);
    }
}
