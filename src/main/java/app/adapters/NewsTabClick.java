/*
 * Click handler for NewsAdapter banner rows that opens the stored link in a Custom Tab. It builds
 * a view intent with a null-binder session extra, the instant-apps flag, an opaque
 * primary-coloured toolbar and share state 0. It then starts the intent from the adapter's
 * activity. Taps are ignored while the adapter's adCounter is -1.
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
public final class NewsTabClick implements View.OnClickListener {
    public NewsTabClick(NewsAdapter adapter, String link) {
        this.adapter = adapter;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        NewsAdapter adapter = this.adapter;
        String link = this.link;
        if (adapter.adCounter == -1) return;

        Intent tabIntent = new Intent("android.intent.action.VIEW");

        // ORing with 0xFF000000 forces full alpha, so the toolbar colour is opaque whatever alpha
        // the resource has.
        Integer colorInt = ContextCompat.getColor(adapter.activity, R.color.colorPrimary) | -16777216;


        // ---- extra session
        if (!tabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            // The session key alone, even with a null binder, marks the view intent as a Custom
            // Tabs request.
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

        // Copies the bundle holding the instant-apps flag and the colour into the intent. The
        // colour has to be put into that bundle before this call.
        tabIntent.putExtras(extras);

        tabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

        Activity activity = adapter.activity;
        Uri uri = Uri.parse(link);
        tabIntent.setData(uri);
        ContextCompat.startActivity(activity, tabIntent, null);
    }

    public final NewsAdapter adapter;
    public final String link;
}
