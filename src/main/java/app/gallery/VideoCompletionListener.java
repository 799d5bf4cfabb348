/*
 * Closes the Exo11 screen as soon as its MediaPlayer reports that playback has finished.
 */
package app.gallery;

import android.media.MediaPlayer;

import com.telreria.thopptvcrickets02.activity.Exo11;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final Exo11 activity;

    public VideoCompletionListener(Exo11 activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        activity.finish();
    }
}
