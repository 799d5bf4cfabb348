package app.gallery;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.telreria.thopptvcrickets02.activity.Exo2;
import com.telreria.thopptvcrickets02.activity.MixActivity;
import com.telreria.thopptvcrickets02.activity.SplashActivity;

import app.ads.AdManager;
import app.callback.StringResultCallback;

/**
 * Builds the channel stream link from the server response for channel channelIndex and opens Exo2.
 */
public final class ChannelLinkCallback implements StringResultCallback {
    public final MixActivity activity;
    public final int channelIndex;

    public ChannelLinkCallback(MixActivity activity, int channelIndex) {
        this.activity = activity;
        this.channelIndex = channelIndex;
    }

    @Override
    public void onComplete(String str) {
        MixActivity a = activity;
        int i = channelIndex;
        Log.e("oncomplete:***** ", str);
        a.headerProgress.setVisibility(View.GONE);
        if (!str.equalsIgnoreCase("fail")) {
            // channelIndex must be a valid index into a.channels.
            String prefix = a.channels.get(i).link;
            String trimmed = str.trim();
            // Drop the characters at fixed offsets counted from the end of the link
            StringBuilder builder = new StringBuilder(trimmed);
            int last = trimmed.length() - 1;
            // Deletions go from high index to low, so each one leaves the next target unshifted.
            // In original indices with L the trimmed length, they remove L-34, L-43, L-52 and
            // L-59. For L=100 these are 66, 57, 48 and 41. L must be at least 59, otherwise
            // deleteCharAt throws.
            builder.deleteCharAt(last - 34 + 1);
            builder.deleteCharAt(last - 44 + 2);
            builder.deleteCharAt(last - 54 + 3);
            builder.deleteCharAt(last - 62 + 4);
            a.editor.putString("chanelstreamlink", prefix + builder.toString());
            // Committed before the intent is built, so Exo2 can read "chanelstreamlink".
            Intent intent = CustomTabsHelper.commitAndCreateIntent(a.editor, a, Exo2.class);
            if (SplashActivity.adsEnabled) {
                AdManager.showAdDialog(a, intent);
            } else {
                AdManager.showInterstitial(a, intent, false);
            }
        } else {
            a.headerProgress.setVisibility(View.GONE);
            Toast.makeText(a, "Server not responding", Toast.LENGTH_SHORT).show();
        }
    }
}
