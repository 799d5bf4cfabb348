package links;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.telreria.thopptvcrickets02.activity.Exo3;
import com.telreria.thopptvcrickets02.activity.MixActivity;
import com.telreria.thopptvcrickets02.activity.SplashActivity;

import app.ads.AdManager;
import app.gallery.CustomTabsHelper;

/**
 * Channel type 10: the answer to the request for items[1] completes the stream link items[0],
 * which Exo3 plays.
 */
public final class LinkResponseTask {
    public final MixActivity activity;
    public final String[] items;

    public LinkResponseTask(MixActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    public void onLinkResponse(String response) {
        MixActivity a = activity;
        a.headerProgress.setVisibility(View.GONE);
        if (!response.equalsIgnoreCase("fail")) {
            a.editor.putString("mlinkstream", items[0] + response.trim());
            Intent intent = CustomTabsHelper.commitAndCreateIntent(a.editor, a, Exo3.class);
            if (SplashActivity.adsEnabled) {
                AdManager.showAdDialog(a, intent);
            } else {
                AdManager.showInterstitial(a, intent, false);
            }
        } else {
            Toast.makeText(a, "Server not responding", Toast.LENGTH_SHORT).show();
        }
    }
}
