/*
 * Click handler for MatchResultAdapter banner rows. It opens the link chosen for that banner as a
 * Custom Tab: a view intent with a null-binder session extra, instant apps enabled, an opaque
 * primary-coloured toolbar and share state 0. The intent is started from the adapter's activity,
 * and nothing happens while the adapter's adsIndex is -1.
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
public final class ResultTabClick implements View.OnClickListener {
    public ResultTabClick(MatchResultAdapter adapter, String link) {
        this.adapter = adapter;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        MatchResultAdapter adapter = this.adapter;
        String link = this.link;
        // adsIndex is -1 only until MatchResultAdapter creates its first banner holder. Its
        // wraparound resets it to 0, so after that this check never stops a tap.
        if (adapter.adsIndex == -1) return;

        Intent tabIntent = new Intent("android.intent.action.VIEW");

        // The OR with -16777216 sets the top byte to 0xFF, which makes the toolbar colour fully
        // opaque.
        Integer colorInt = ContextCompat.getColor(adapter.activity, R.color.colorPrimary) | -16777216;


        // ---- extra session
        if (!tabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            // Custom Tabs recognises the intent by the presence of this key, even when the binder
            // is null.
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

        // Merges the flag and colour bundle into the intent before the link is set and the tab
        // starts.
        tabIntent.putExtras(extras);

        tabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

        Activity activity = adapter.activity;
        Uri uri = Uri.parse(link);
        tabIntent.setData(uri);
        ContextCompat.startActivity(activity, tabIntent, null);
    }

    public final MatchResultAdapter adapter;
    public final String link;
}
