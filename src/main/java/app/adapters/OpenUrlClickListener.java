/*
 * Opens the URL fixed at construction in a Custom Tab when a promo banner in UpcomingMatchAdapter
 * is tapped. It builds the Custom Tabs intent by hand from the protocol's extra keys, takes the
 * toolbar colour from the app's primary colour and starts the activity from the adapter's
 * activity.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.gallery.IntentExtrasHelper;
import app.util.IntentParcelableUtil;

import com.telreria.thopptvcrickets02.R;

public final class OpenUrlClickListener implements View.OnClickListener {
    public OpenUrlClickListener(UpcomingMatchAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        UpcomingMatchAdapter matchAdapter = this.adapter;
        String url = this.url;
        // Reads the adapter's counter at click time, not its value when the banner was made. The
        // tap does nothing while it is -1, which is only before the first banner.
        if (matchAdapter.adCounter != -1) {
            Intent intent = new Intent("android.intent.action.VIEW");
            Integer color = ContextCompat.getColor(matchAdapter.activity, R.color.colorPrimary) | -16777216;
            // A freshly built intent never has the session extra, so a null session is put every
            // time; the key's presence marks the intent as a Custom Tabs request with no bound
            // session.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                IntentParcelableUtil.putParcelable("android.support.customtabs.extra.SESSION", null, intent);
            }
            Bundle extras = IntentExtrasHelper.putBooleanExtraAndGetBundle(intent, "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            if (color != null) {
                extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
            }
            intent.putExtras(extras);
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            Activity activity = matchAdapter.activity;
            intent.setData(Uri.parse(url));
            ContextCompat.startActivity(activity, intent, null);
        }
    }

    public final UpcomingMatchAdapter adapter;

    /**
     * Chosen by the adapter's banner rotation when the view was created, and not changed when that
     * view is recycled.
     */
    public final String url;

}
