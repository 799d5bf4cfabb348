/*
 * Handles the reply to a stream-link request. The first link part plus the trimmed reply is stored
 * under "mlinkstream". An intent for Exo3 is then built and sent through the ad gate. Both the
 * success path and the error listener end here, and the progress header is always hidden first.
 */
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
 * Channel type 10: the answer to the request for linkParts[1] completes the stream link
 * linkParts[0], which Exo3 plays.
 */
public final class LinkResponseTask {
    public final MixActivity activity;
    /**
     * Index 0 is the link prefix. Only index 0 is read here.
     */
    public final String[] linkParts;

    public LinkResponseTask(MixActivity activity, String[] linkParts) {
        this.activity = activity;
        this.linkParts = linkParts;
    }

    public void onLinkResponse(String response) {
        activity.headerProgress.setVisibility(View.GONE);
        // The comparison ignores case, so "FAIL" also counts as an error. A real reply of that
        // text cannot be told apart.
        if (!response.equalsIgnoreCase("fail")) {
            // With prefix "abc" and reply " 123\n", the stored value is "abc123", because trimming
            // drops the outer whitespace.
            activity.editor.putString("mlinkstream", linkParts[0] + response.trim());
            Intent intent = CustomTabsHelper.commitAndCreateIntent(activity.editor, activity, Exo3.class);
            if (SplashActivity.adsEnabled) {
                AdManager.showAdDialog(activity, intent);
            } else {
                AdManager.showInterstitial(activity, intent, false);
            }
        } else {
            Toast.makeText(activity, "Server not responding", Toast.LENGTH_SHORT).show();
        }
    }
}
