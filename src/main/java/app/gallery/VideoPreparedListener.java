/*
 * Starts video playback in Exo11 once the MediaPlayer is prepared.
 */
package app.gallery;

import android.media.MediaPlayer;

import com.telreria.thopptvcrickets02.activity.Exo11;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final Exo11 activity;

    public VideoPreparedListener(Exo11 activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The buffering dialog is closed first, and start is only reached after preparation has
        // finished.
        activity.bufferDialog.dismiss();
        activity.videoView.start();
    }
}
