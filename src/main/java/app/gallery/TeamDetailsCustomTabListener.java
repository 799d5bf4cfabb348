/*
 * Shows AdManager.targetUrl in a Custom Tab when a view in TeamDetailsActivity is clicked.
 * IntentExtrasUtil returns an action intent, which is wrapped in a PendingIntent for the toolbar
 * action button. The tab intent gathers its extras in sequence and gets a colour bundle;
 * CustomTabsHelper then receives both along with the URL right before the launch. Nothing persists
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
import com.telreria.thopptvcrickets02.activity.TeamDetailsActivity;

import app.util.IntentParcelableUtil;
import app.ads.AdManager;

public final class TeamDetailsCustomTabListener implements View.OnClickListener{
            public final TeamDetailsActivity activity;

    public TeamDetailsCustomTabListener(TeamDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Opens the configured URL in a Custom Tab with an extra action button.
        String url = AdManager.targetUrl;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // OR with 0xff000000 fills the alpha byte, so a colour like 0x00445566 becomes 0xFF445566
        // and the toolbar is opaque.
        Integer toolbarColor = androidx.core.content.ContextCompat.getColor(activity, R.color.black) | 0xff000000;
        // The returned intent is what the action button fires, kept apart from the launched tab
        // intent.
        Intent actionIntent = IntentExtrasUtil.putBooleanAndCreateIntent(intent, "android.support.customtabs.extra.SHARE_MENU_ITEM",
                true, Intent.ACTION_VIEW);
        if (!actionIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentParcelableUtil.putParcelable("android.support.customtabs.extra.SESSION", null, actionIntent);
        }
        IntentExtrasUtil.putBooleanAndInt(actionIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true,
                "androidx.browser.customtabs.extra.SHARE_STATE", 0);
        Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher_background);
        // The action button opens the same URL, read a second time from AdManager.targetUrl.
        actionIntent.setData(Uri.parse(AdManager.targetUrl));
        // Request code 100 plus FLAG_UPDATE_CURRENT means a matching PendingIntent is reused with
        // these extras swapped in. FLAG_IMMUTABLE prevents the browser from changing the intent.
        // It must follow setData so the URL is part of it.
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
        // This comes after every other extra is set. It is given the colour bundle, SHARE_STATE 1
        // (versus 0 on the action intent) and the URL read when onClick began.
        CustomTabsHelper.applyCustomTabExtras(intent, colorScheme, "androidx.browser.customtabs.extra.SHARE_STATE", 1, url);
        androidx.core.content.ContextCompat.startActivity(activity, intent, null);
    }
}
