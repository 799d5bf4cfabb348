/*
 * Turns the string a channel-link request returns into a playable address for Exo2. On any reply
 * other than "fail" it removes four characters from the trimmed reply, puts the selected channel's
 * link in front, saves the result under "chanelstreamlink", commits it and passes an Exo2 intent
 * to AdManager. On "fail" it shows a toast instead.
 */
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

public final class ChannelLinkCallback implements StringResultCallback {
    public final MixActivity activity;
    /**
     * Position in activity.channels whose link becomes the prefix of the saved address; it is read
     * only on the success path.
     */
    public final int channelIndex;

    public ChannelLinkCallback(MixActivity activity, int channelIndex) {
        this.activity = activity;
        this.channelIndex = channelIndex;
    }

    /**
     * response must not be null, because it is logged, compared and trimmed. The progress bar is
     * hidden before the branch.
     */
    @Override
    public void onComplete(String response) {
        Log.e("oncomplete:***** ", response);
        activity.headerProgress.setVisibility(View.GONE);
        if (!response.equalsIgnoreCase("fail")) {
            // channelIndex must be a valid index into activity.channels.
            String prefix = activity.channels.get(channelIndex).link;
            String trimmed = response.trim();
            // Drop the characters at fixed offsets counted from the end of the link
            StringBuilder builder = new StringBuilder(trimmed);
            int last = trimmed.length() - 1;
            // Each index is lower than the one before, so no deletion shifts a later one. For a
            // 100-character reply, last is 99 and indices 66, 57, 48 and 41 are removed. A reply
            // shorter than 59 characters makes the last deletion throw
            // StringIndexOutOfBoundsException.
            builder.deleteCharAt(last - 34 + 1);
            builder.deleteCharAt(last - 44 + 2);
            builder.deleteCharAt(last - 54 + 3);
            builder.deleteCharAt(last - 62 + 4);
            activity.editor.putString("chanelstreamlink", prefix + builder.toString());
            Intent intent = CustomTabsHelper.commitAndCreateIntent(activity.editor, activity, Exo2.class);
            // Both branches pass the same Exo2 intent to AdManager; the intent is not started
            // here.
            if (SplashActivity.adsEnabled) {
                AdManager.showAdDialog(activity, intent);
            } else {
                AdManager.showInterstitial(activity, intent, false);
            }
        } else {
            activity.headerProgress.setVisibility(View.GONE);
            Toast.makeText(activity, "Server not responding", Toast.LENGTH_SHORT).show();
        }
    }
}
