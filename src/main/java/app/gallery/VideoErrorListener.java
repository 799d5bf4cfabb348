/*
 * Tells the user of a MediaPlayer playback error in Exo11 with a long toast.
 */
package app.gallery;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.telreria.thopptvcrickets02.activity.Exo11;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {

    public final Exo11 activity;

    public VideoErrorListener(Exo11 activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Toast.makeText(activity.getApplicationContext(), "Oops An Error Occur While Playing Video...!!!",
                Toast.LENGTH_LONG).show();
        // Returning false marks the error as unhandled, so MediaPlayer then goes on to call its
        // completion listener.
        return false;
    }
}
