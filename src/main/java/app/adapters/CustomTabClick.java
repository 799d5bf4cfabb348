/*
 * Click handler for MainMatchesAdapter banner rows that opens the banner's link as a Custom Tab
 * view intent. The intent gets a session extra with a null binder, the instant-apps flag, an
 * opaque primary-coloured toolbar and share state 0. It is then started from the adapter's
 * activity. Taps are dropped while the adapter's adsIndex is still -1.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.gallery.IntentExtrasHelper;
import app.util.IntentBinderUtil;

import com.telreria.thopptvcrickets02.R;

// Opens the ad link in a Custom Tab tinted with the primary colour.
public final class CustomTabClick implements View.OnClickListener {
    public CustomTabClick(MainMatchesAdapter adapter, String link) {
        this.adapter = adapter;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        MainMatchesAdapter adapter = this.adapter;
        String link = this.link;
        // adsIndex is -1 only before the adapter creates its first banner holder. The adapter's
        // wraparound sets it to 0, not -1, so once a banner exists this check no longer stops a
        // tap.
        if (adapter.adsIndex == -1) return;

        Intent tabIntent = new Intent("android.intent.action.VIEW");

        // ORing with -16777216 (0xFF000000) sets the alpha byte to full, so even a translucent
        // primary colour gives an opaque toolbar.
        Integer colorInt = ContextCompat.getColor(adapter.activity, R.color.colorPrimary) | -16777216;


        // ---- extra session
        if (!tabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            // Custom Tabs treats a view intent as a tab request when the session key is present,
            // even when the binder is null.
            IntentBinderUtil.putBinder("android.support.customtabs.extra.SESSION", null, tabIntent);
        }

        Bundle extras = IntentExtrasHelper.putBooleanExtraAndGetBundle(
                tabIntent,
                "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",
                true
        );

        if (colorInt != null) {
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
        }

        // Copies the bundle holding the instant-apps flag and the toolbar colour into the intent.
        // The colour has to be put into that bundle before this call.
        tabIntent.putExtras(extras);

        tabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

        Activity activity = adapter.activity;
        Uri uri = Uri.parse(link);
        tabIntent.setData(uri);
        ContextCompat.startActivity(activity, tabIntent, null);
    }

    public final MainMatchesAdapter adapter;
    public final String link;
}
