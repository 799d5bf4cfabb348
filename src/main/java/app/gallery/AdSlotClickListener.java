/*
 * Builds and launches a Custom Tab for AdManager.targetUrl. The tab intent gets a share item, a
 * tinted action button, a visible title and a black toolbar. The action button fires a
 * PendingIntent that reopens the same URL. All other house-ad listeners delegate here, so changing
 * this method changes every house-ad click.
 */
package app.gallery;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.util.IntentExtrasUtil;
import com.telreria.thopptvcrickets02.R;

import app.ads.AdManager;
import app.util.IntentParcelableUtil;

/**
 * House-ad view listener: opens AdManager.targetUrl in a Custom Tab with a share item and an
 * action button that reopens the same URL. The owner's views were inflated with the activity,
 * so the clicked view's context is that activity.
 */
public final class AdSlotClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public AdSlotClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        openTargetTab(view.getContext());
    }

    /**
     * Reads the URL once at entry, so the page and the action button always point to the same
     * address.
     */
    public static void openTargetTab(Context context) {
        String url = AdManager.targetUrl;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The share flag lands on intent, the tab intent itself. The returned actionIntent is a
        // separate new ACTION_VIEW intent used only for the action button.
        Intent actionIntent = IntentExtrasUtil.putBooleanAndCreateIntent(intent, "android.support.customtabs.extra.SHARE_MENU_ITEM",
                true, Intent.ACTION_VIEW);
        // A null session extra marks actionIntent as a Custom Tabs intent with no bound session.
        IntentParcelableUtil.putParcelable("android.support.customtabs.extra.SESSION", null, actionIntent);
        // Instant apps on, and share state 0, apply to the action button's intent only.
        IntentExtrasUtil.putBooleanAndInt(actionIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true,
                "androidx.browser.customtabs.extra.SHARE_STATE", 0);
        // The button's intent targets the same URL as the tab.
        actionIntent.setData(Uri.parse(url));
        // Request code 100 plus FLAG_UPDATE_CURRENT means each call replaces the extras of the
        // previous pending intent instead of making a new one. FLAG_IMMUTABLE is required when
        // targeting API 31 and above.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, actionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The action button bundle holds id 0 and an icon decoded from the launcher background
        // drawable.
        Bundle actionButton = app.util.BundleUtil.withIntAndBitmap(
                "android.support.customtabs.customaction.ID", 0, "android.support.customtabs.customaction.ICON",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_background));
        actionButton.putString("android.support.customtabs.customaction.DESCRIPTION", "Android");
        actionButton.putParcelable("android.support.customtabs.customaction.PENDING_INTENT", pendingIntent);
        intent.putExtra("android.support.customtabs.extra.ACTION_BUTTON_BUNDLE", actionButton);
        intent.putExtra("android.support.customtabs.extra.TINT_ACTION_BUTTON", true);
        // A title visibility of 1 shows the page title in the toolbar.
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // The null SESSION extra on the tab intent is what makes a browser treat it as a Custom
        // Tab.
        IntentParcelableUtil.putParcelable("android.support.customtabs.extra.SESSION", null, intent);
        Bundle colorScheme = IntentExtrasHelper.putBooleanExtraAndGetBundle(intent,
                "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // OR-ing with 0xff000000 forces full alpha, so the toolbar colour is always opaque.
        colorScheme.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", androidx.core.content.ContextCompat.getColor(context, R.color.black) | 0xff000000);
        CustomTabsHelper.applyCustomTabExtras(intent, colorScheme, "androidx.browser.customtabs.extra.SHARE_STATE", 1, url);
        // Null options give the default launch animation. The context must be able to start an
        // activity.
        androidx.core.content.ContextCompat.startActivity(context, intent, null);
    }
}
