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
import com.telreria.thopptvcrickets02.activity.TeamPredictionActivity;
import com.telreria.thopptvcrickets02.model.Mainmodel;

import java.util.ArrayList;
import java.util.Objects;

import app.ads.AdManager;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import app.util.IntentParcelableUtil;

/**
 * Builds a Custom Tab intent for AdManager.targetUrl and launches it from the team prediction
 * screen.
 */
public final class TeamPredictionShareListener implements View.OnClickListener {
    public final TeamPredictionActivity activity;

    // Opens the target URL in a Custom Tab with a share action button.
    @Override
    public final void onClick(View view) {
        AppCompatActivity activity = this.activity;
        ArrayList<Mainmodel> list = TeamPredictionActivity.categoryList;
        Objects.requireNonNull(activity);
        String targetUrl = AdManager.targetUrl;
        Intent customTabsIntent = new Intent("android.intent.action.VIEW");
        // Forcing the top byte to 0xff makes the toolbar color opaque, e.g. 0x00112233 becomes
        // 0xff112233.
        Integer integer = ContextCompat.getColor(activity, R.color.black) | 0xff000000;
        Intent shareIntent = IntentExtrasUtil.putBooleanAndCreateIntent(customTabsIntent, "android.support.customtabs.extra.SHARE_MENU_ITEM",
                true, "android.intent.action.VIEW");
        // The Custom Tabs protocol checks for the SESSION key; adding it only when absent keeps
        // any existing session value.
        if (!shareIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentParcelableUtil.putParcelable("android.support.customtabs.extra.SESSION", null, shareIntent);
        }
        IntentExtrasUtil.putBooleanAndInt(shareIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true,
                "androidx.browser.customtabs.extra.SHARE_STATE", 0);
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher_background);
        shareIntent.setData(Uri.parse(AdManager.targetUrl));
        // Flag 134217728 is FLAG_UPDATE_CURRENT. Because all share listeners pass request code 100
        // with the same action and URL, each call updates one shared PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 100, shareIntent, 134217728 | PendingIntent.FLAG_IMMUTABLE);
        Bundle bundle = app.util.BundleUtil.withIntAndBitmap("android.support.customtabs.customaction.ID",
                0, "android.support.customtabs.customaction.ICON", bitmap);
        bundle.putString("android.support.customtabs.customaction.DESCRIPTION", "Android");
        bundle.putParcelable("android.support.customtabs.customaction.PENDING_INTENT", pendingIntent);
        customTabsIntent.putExtra("android.support.customtabs.extra.ACTION_BUTTON_BUNDLE", bundle);
        customTabsIntent.putExtra("android.support.customtabs.extra.TINT_ACTION_BUTTON", true);
        // 1 is SHOW_PAGE_TITLE. The SHARE_STATE of 1 applied below is SHARE_STATE_ON, whereas the
        // share intent carries 0.
        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            IntentParcelableUtil.putParcelable("android.support.customtabs.extra.SESSION", null, customTabsIntent);
        }
        Bundle extras = IntentExtrasHelper.putBooleanExtraAndGetBundle(customTabsIntent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        if (integer != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", integer);
        }
        CustomTabsHelper.applyCustomTabExtras(customTabsIntent, extras, "androidx.browser.customtabs.extra.SHARE_STATE", 1, targetUrl);
        ContextCompat.startActivity(activity, customTabsIntent, null);
    }

    public TeamPredictionShareListener(TeamPredictionActivity activity) {
        this.activity = activity;
    }
}
