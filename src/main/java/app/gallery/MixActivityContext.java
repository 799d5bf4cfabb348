/*
 * Subclass of d2.b_2 bound to a MixActivity. Its override of a saves the link it receives and
 * sends Exo2 through AdManager, or shows a toast when the link is null.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.telreria.thopptvcrickets02.activity.Exo2;
import com.telreria.thopptvcrickets02.activity.MixActivity;
import com.telreria.thopptvcrickets02.activity.SplashActivity;

import app.ads.AdManager;

public class MixActivityContext extends d2.b_2 {
    public final MixActivity activity;

    public MixActivityContext(MixActivity activity, Context base) {
        super(base);
        this.activity = activity;
    }

    /**
     * Channel type 9: the extracted link is played by Exo2; with none the server is reported.
     */
    @Override
    public void a(String link) {
        // isLoaded is cleared before the null check, so it ends false on both paths.
        activity.isLoaded = false;
        if (link != null) {
            // Any non-null link is stored, even an empty one, and commitAndCreateIntent commits
            // it.
            activity.editor.putString("chanelstreamlink", link);
            Intent intent = CustomTabsHelper.commitAndCreateIntent(activity.editor, activity, Exo2.class);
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
