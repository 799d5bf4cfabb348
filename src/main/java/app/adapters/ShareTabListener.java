/*
 * Opens AdManager.targetUrl in a Custom Tab when the native ad card of UpcomingMatchAdapter is
 * tapped, with a black toolbar, the page title shown and a tinted action button. It builds an
 * action intent for the same URL, wraps it in a PendingIntent placed in the action button bundle,
 * and then fills and starts the outer intent. The URL comes from the shared static field at tap
 * time, so it follows whatever AdManager holds then.
 */
package app.adapters;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ads.AdManager;
import app.gallery.IntentExtrasHelper;
import app.util.BundleUtil;
import app.util.IntentExtrasUtil;
import app.util.IntentParcelableUtil;

import com.telreria.thopptvcrickets02.R;

import java.util.Objects;

public final class ShareTabListener implements View.OnClickListener {
    public ShareTabListener(UpcomingMatchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        UpcomingMatchAdapter matchAdapter = this.adapter;
        // Throws a NullPointerException at once if the listener was built without an adapter,
        // before any intent is made.
        Objects.requireNonNull(matchAdapter);

        String url= AdManager.targetUrl;

        Intent intent = new Intent("android.intent.action.VIEW");
        Integer color = ContextCompat.getColor(matchAdapter.activity, R.color.black) | -16777216;
        Bitmap icon = BitmapFactory.decodeResource(matchAdapter.activity.getResources(), R.drawable.ic_launcher_background);
        Intent actionIntent = IntentExtrasUtil.putBooleanAndCreateIntent(intent,
                "android.support.customtabs.extra.SHARE_MENU_ITEM", true, "android.intent.action.VIEW");
        if (!actionIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentParcelableUtil.putParcelable("android.support.customtabs.extra.SESSION", null, actionIntent);
        }
        IntentExtrasUtil.putBooleanAndInt(actionIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true,
                "androidx.browser.customtabs.extra.SHARE_STATE", 0);

        actionIntent.setData(Uri.parse(AdManager.targetUrl));

        int requestCode = 100;
        // With FLAG_UPDATE_CURRENT a later tap reuses the PendingIntent for request code 100 and
        // an equal intent, swapping in the new extras; FLAG_IMMUTABLE keeps the receiving app from
        // changing it.
        PendingIntent pendingIntent = PendingIntent.getActivity(matchAdapter.activity, requestCode, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The action button bundle carries the id, icon, description and PendingIntent under the
        // Custom Tabs action-button keys; the icon is the decoded launcher background drawable.
        Bundle bundle = BundleUtil.withIntAndBitmap("android.support.customtabs.customaction.ID",
                0, "android.support.customtabs.customaction.ICON", icon);

        bundle.putString("android.support.customtabs.customaction.DESCRIPTION", "Android");
        bundle.putParcelable("android.support.customtabs.customaction.PENDING_INTENT", pendingIntent);
        intent.putExtra("android.support.customtabs.extra.ACTION_BUTTON_BUNDLE", bundle);
        intent.putExtra("android.support.customtabs.extra.TINT_ACTION_BUTTON", true);
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentParcelableUtil.putParcelable("android.support.customtabs.extra.SESSION", null, intent);
        }
        Bundle extras = IntentExtrasHelper.putBooleanExtraAndGetBundle(intent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        if (color != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        }
        intent.putExtras(extras);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
        Activity activity = matchAdapter.activity;
        // Set last, after all extras, so the started tab loads the URL read at the top of onClick.
        intent.setData(Uri.parse(url));
        ContextCompat.startActivity(activity, intent, null);
    }

    public final UpcomingMatchAdapter adapter;


}
