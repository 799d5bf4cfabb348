/*
 * Click handler for the home screen that opens the URL held in AdManager.targetUrl in a Custom
 * Tab. It builds two intents: the VIEW intent that becomes the tab, and a second VIEW intent that
 * is wrapped in a PendingIntent and attached as the tab's toolbar action button, with the launcher
 * background bitmap as its icon. The helpers IntentExtrasUtil, IntentParcelableUtil, BundleUtil,
 * IntentExtrasHelper and CustomTabsHelper add the extras, and ContextCompat then starts the tab
 * from the held HomeActivity. The URL is read from the static field at click time, so whatever
 * AdManager holds at that moment is what opens.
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
import com.telreria.thopptvcrickets02.activity.HomeActivity;

import java.util.Objects;

import app.ads.AdManager;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import app.util.IntentParcelableUtil;

public final class HomeShareListener implements View.OnClickListener {
    /**
     * Activity that launches the tab and supplies the colour and icon resources.
     */
    public final HomeActivity activity;

    // Opens the target URL in a Custom Tab with a share action button.
    @Override
    public final void onClick(View view) {
        AppCompatActivity activity = this.activity;
        Objects.requireNonNull(activity);
        String targetUrl = AdManager.targetUrl;
        Intent customTabsIntent = new Intent("android.intent.action.VIEW");
        // OR-ing with 0xff000000 forces the alpha byte to full, so a colour such as 0x00336699 is
        // sent as the opaque 0xff336699.
        Integer toolbarColor = ContextCompat.getColor(activity, R.color.black) | 0xff000000;
        Intent shareIntent = IntentExtrasUtil.putBooleanAndCreateIntent(customTabsIntent, "android.support.customtabs.extra.SHARE_MENU_ITEM",
                true, "android.intent.action.VIEW");
        // A VIEW intent is handled as a Custom Tab when the session key is present, so a null
        // session is added if the helper did not set one.
        if (!shareIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentParcelableUtil.putParcelable("android.support.customtabs.extra.SESSION", null, shareIntent);
        }
        IntentExtrasUtil.putBooleanAndInt(shareIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true,
                "androidx.browser.customtabs.extra.SHARE_STATE", 0);
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher_background);
        // The button's intent opens the same URL as the tab, and FLAG_IMMUTABLE stops the browser
        // from filling in or changing it when it fires.
        shareIntent.setData(Uri.parse(AdManager.targetUrl));
        // Request code 100 is shared by every share listener, so
        // the latest click's extras replace the earlier ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 100, shareIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Id 0, the decoded icon, the description and the PendingIntent together make up the
        // single action button the browser draws.
        Bundle bundle = app.util.BundleUtil.withIntAndBitmap("android.support.customtabs.customaction.ID",
                0, "android.support.customtabs.customaction.ICON", bitmap);
        bundle.putString("android.support.customtabs.customaction.DESCRIPTION", "Android");
        bundle.putParcelable("android.support.customtabs.customaction.PENDING_INTENT", pendingIntent);
        customTabsIntent.putExtra("android.support.customtabs.extra.ACTION_BUTTON_BUNDLE", bundle);
        // Tinting lets the browser recolour the icon to suit the toolbar, and title visibility 1
        // is the Custom Tabs value for showing the page title.
        customTabsIntent.putExtra("android.support.customtabs.extra.TINT_ACTION_BUTTON", true);
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentParcelableUtil.putParcelable("android.support.customtabs.extra.SESSION", null, customTabsIntent);
        }
        Bundle extras = IntentExtrasHelper.putBooleanExtraAndGetBundle(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        if (toolbarColor != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        // Share state 1 is the Custom Tabs value that turns the browser's share option on for the
        // tab, while the button's intent above was given 0, the default.
        CustomTabsHelper.applyCustomTabExtras(customTabsIntent, extras, "androidx.browser.customtabs.extra.SHARE_STATE", 1, targetUrl);
        ContextCompat.startActivity(activity, customTabsIntent, null);
    }

    public HomeShareListener(HomeActivity activity) {
        this.activity = activity;
    }
}
