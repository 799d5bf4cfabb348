/*
 * Plays the HLS stream stored under "chstreamlink" in the "LiveSpPref" preferences full screen,
 * fetched with a fixed desktop-browser user agent. Above SDK 23, onStart builds the player and
 * onStop releases it; at 23 or below, onResume and onPause do. releasePlayer saves the position
 * and play flag, and the next initializePlayer restores them after setMediaSource resets the
 * position. An anonymous listener added in initializePlayer shows or hides the progress bar, calls
 * resumePlayback on states 1 and 4, and finishes the activity on error codes 0 to 2.
 * resumePlayback checks for a null player before using it.
 */
package com.telreria.thopptvcrickets02.activity;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.telreria.thopptvcrickets02.R;

import java.util.List;

public class Exo6 extends AppCompatActivity {
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public ProgressBar progressBar;
    /**
     * Window index saved by releasePlayer. setMediaSource with true resets the window chosen by
     * the seekTo that uses it.
     */
    public int savedWindowIndex = 0;
    /**
     * Play flag saved by releasePlayer. It starts as true, so playback begins once the player is
     * ready.
     */
    public boolean playWhenReady = true;
    /**
     * Position in milliseconds saved by releasePlayer. The final seekTo in initializePlayer
     * applies it after the reset.
     */
    public long savedPosition = 0;
    /**
     * Created in onCreate and passed to removeListener in releasePlayer. Events are handled by the
     * anonymous listener in initializePlayer.
     */
    public PlayerEventListener playerListener;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide progressBar and video_view, because the listeners and onResume
        // use these fields without null checks.
        setContentView(R.layout.activity_exo6);
        progressBar = findViewById(R.id.progressBar);
        playerView = findViewById(R.id.video_view);
        playerListener=new PlayerEventListener();
    }

    /**
     * Called from onStart or onResume, depending on Util.SDK_INT. It reuses an existing player but
     * always attaches a new listener and media source.
     */
    public final void initializePlayer() {
        // Reused only if releasePlayer has not set the field to null since it was built.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(this).build();
        }
        playerView.setPlayer(player);
        prefs = getSharedPreferences("LiveSpPref", MODE_PRIVATE);
        // If "chstreamlink" was never stored, streamLink is null and Uri.parse throws a
        // NullPointerException, so the key must be written before this activity starts.
        String streamLink = prefs.getString("chstreamlink",null);
        Log.w("Exo6:::: ", "play::::" + prefs.getString("chstreamlink",null));
        Uri videoUri = Uri.parse(streamLink);
        // Every playlist and segment request goes through this factory with the user agent string
        // below.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                this, "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.11; rv:40.0) Gecko/20100101 Firefox/40.0"
        );
        HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri);
        // Restores what releasePlayer saved. The setPlayWhenReady and seekTo calls after the listener pass the same
        // saved flag and position again, the position after setMediaSource's reset below.
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(savedWindowIndex, savedPosition);
        // Passing true resets to the source's default position, so savedWindowIndex has no effect.
        // For a saved 90000 ms, the seekTo above is discarded, and only the seekTo(savedPosition)
        // at the end of this method returns playback to 90000 ms.
        player.setMediaSource(mediaSource,true);
        player.addListener(new Player.EventListener() {
            @Override
            public void onIsLoadingChanged(boolean b) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // States 1 and 4 call resumePlayback, which here does nothing once player is
                // null.
                switch (playbackState) {
                    case 2:
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        progressBar.setVisibility(View.GONE);
                        break;
                    case 1:
                    case 4:
                        resumePlayback();
                        break;
                }
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

            }

            @Override
            public void onRepeatModeChanged(int i) {

            }

            @Override
            public void onPlayerErrorChanged(PlaybackException error) {

            }

            @Override
            public void onPlayWhenReadyChanged(boolean b, int i) {

            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int i) {

            }

            @Override
            public void onEvents(Player source, Player.Events events) {

            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo previous, Player.PositionInfo current, int i) {

            }

            @Override
            public void onIsPlayingChanged(boolean b) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, int i) {

            }

            @Override
            public void onPlaybackStateChanged(int i) {

            }

            @Override
            public void onMediaItemTransition(MediaItem item, int i) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean b) {

            }

            @Override
            public void onStaticMetadataChanged(List list) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections) {

            }

            @Override
            public void onLoadingChanged(boolean b) {

            }

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands commands) {

            }

            @Override
            public void onPositionDiscontinuity(int i) {

            }

            @Override
            public void onPlayerError(PlaybackException error) {
                int type = error.errorCode;
                // The progress bar is hidden before the code is checked, so the bar is gone even
                // when the activity stays open.
                progressBar.setVisibility(View.GONE);
                // Only types 0, 1 and 2 end the activity, and all three call player.release first.
                // Other types just hide the bar.
                switch (type) {
                    case 0:
                    case 1:
                    case 2: {
                        // The field is not cleared here, so releasePlayer in onStop or onDestroy
                        // still reads this player before setting the field to null.
                        player.release();

                        Toast.makeText(getApplicationContext(), "Server is not responding", Toast.LENGTH_SHORT).show();
                        Exo6.this.finish();
                        break;
                    }
                }
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters parameters) {

            }
        });
        player.setPlayWhenReady(playWhenReady);
        // The one-argument seekTo moves within the current window, which after the reset is the
        // default one.
        player.seekTo(savedPosition);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above 23, the player is built here and released in onStop, so it exists while the
        // activity is visible, paused included.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the status and navigation bars on every resume. With sticky immersive mode, a
        // swipe reveals them only briefly.
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        // At 23 or below, the player is built here. Above 23, this runs only if onStart left no
        // player.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // At 23 or below, release happens on pause, pairing with creation in onResume.
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Above 23, release waits for onStop, pairing with creation in onStart.
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    @Override
    public void onDestroy() {
        // Does nothing if an earlier onPause or onStop already set player to null.
        releasePlayer();
        super.onDestroy();
    }

    /**
     * Saves window, position and play flag, then frees the player. The null check makes every call
     * after the first do nothing until a new player is built.
     */
    public final void releasePlayer() {
        if (player != null) {
            // Read before release so the next initializePlayer can restore the window, position and
            // playWhenReady.
            savedPosition = player.getCurrentPosition();
            savedWindowIndex = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.player.removeListener(playerListener);
            player.release();
            player = null;
        }
    }

    public void resumePlayback() {
        // Skips both calls when releasePlayer has already set player to null.
        if(player!=null){
            player.setPlayWhenReady(true);
            player.prepare();
        }
    }

    /**
     * Only onPlayerStateChanged has a body: state 2 shows the progress bar and state 3 hides it,
     * and all other callbacks are empty, so errors are handled only by the anonymous listener in
     * initializePlayer.
     */
    public class PlayerEventListener implements Player.EventListener {


        @Override
        public void onIsLoadingChanged(boolean b) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int state) {
            switch (state) {
                case 1:
                    // Nothing to do
                    break;
                case 2:
                    // Update UI to indicate loading state
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    // Update UI to indicate live state
                    progressBar.setVisibility(View.GONE);
                    break;
                case 4:
                    // Nothing to do
                    break;
            }

        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

        }

        @Override
        public void onRepeatModeChanged(int i) {

        }

        @Override
        public void onPlayerErrorChanged(PlaybackException error) {

        }

        @Override
        public void onPlayWhenReadyChanged(boolean b, int i) {

        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int i) {

        }

        @Override
        public void onEvents(Player source, Player.Events events) {

        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo previous, Player.PositionInfo current, int i) {

        }

        @Override
        public void onIsPlayingChanged(boolean b) {

        }

        @Override
        public void onTimelineChanged(Timeline timeline, int i) {

        }

        @Override
        public void onPlaybackStateChanged(int i) {

        }

        @Override
        public void onMediaItemTransition(MediaItem item, int i) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean b) {

        }

        @Override
        public void onStaticMetadataChanged(List list) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections) {

        }

        @Override
        public void onLoadingChanged(boolean b) {

        }

        @Override
        public void onSeekProcessed() {

        }

        @Override
        public void onAvailableCommandsChanged(Player.Commands commands) {

        }

        @Override
        public void onPositionDiscontinuity(int i) {

        }

        @Override
        public void onPlayerError(PlaybackException playbackException) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters parameters) {

        }
    }
}
