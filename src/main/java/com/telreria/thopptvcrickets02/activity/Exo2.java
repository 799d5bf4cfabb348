/*
 * Plays the HLS stream from the stored link in an ExoPlayer view with the system bars hidden.
 * releasePlayer saves position, window index and play flag into fields that the next
 * initializePlayer passes back, so a stop and restart resumes where it left off. Playback states
 * drive a progress bar, and idle and ended states call resumePlayback to prepare again. Error
 * codes 0, 1 and 2 release the player and close the screen.
 */
package com.telreria.thopptvcrickets02.activity;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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

/**
 * Full-screen stream player for the stored "chanelstreamlink". The player is created in
 * initializePlayer and torn down in releasePlayer.
 */
public class Exo2 extends AppCompatActivity {


    /**
     * Shown while buffering and hidden when ready or on error, by the listener added in
     * initializePlayer.
     */
    public ProgressBar progressBar;
    // for exoplayer
    public PlayerView playerView;
    public SharedPreferences prefs;
    /**
     * Null before the first start and after each releasePlayer.
     */
    public SimpleExoPlayer player;
    /**
     * Window index, play flag and position start at 0, true and 0, so the first start plays from
     * the beginning; later values come from releasePlayer.
     */
    public int savedWindowIndex = 0;
    /**
     * Created here only to be passed to removeListener in releasePlayer.
     */
    public PlayerEventListener playerListener;
    public boolean playWhenReady = true;
    public long savedPosition = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exo2);


        progressBar = findViewById(R.id.progressBar);
        // initializing the exoplayer view
        playerView = findViewById(R.id.video_view);



        playerListener = new PlayerEventListener();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Start and release are paired on the same condition. When Util.SDK_INT > 23 it is
        // onStart/onStop, otherwise onResume/onPause, so each created player gets one release.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on each resume so the bars are hidden again after returning to this screen.
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        // The null check also starts a player when the onStart path left none; with a live player
        // and Util.SDK_INT > 23 this is skipped.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            // On API 23 and below every pause releases the player, so onResume builds a new one.
            releasePlayer();

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            // From API 24 the player survives a pause and is released only in onStop.
            releasePlayer();

        }
    }

    /**
     * Reuses an existing player. The link is re-read on every call, and a missing
     * "chanelstreamlink" makes Uri.parse fail.
     */
    public final void initializePlayer() {
        if (player == null) {
            // Built with library defaults; no track selector or load control is configured.
            player = new SimpleExoPlayer.Builder(this).build();
        }
       // Bound on every call, so a kept player is rebound to the same view.
       playerView.setPlayer(player);

        // The link is read here on each start rather than once in onCreate, so a changed
        // preference takes effect on the next start.
        prefs = getSharedPreferences("LiveSpPref", MODE_PRIVATE);
        Log.w("Exo2:::: ", "play::::" + prefs.getString("chanelstreamlink",null));
       final Uri videoUri = Uri.parse(prefs.getString("chanelstreamlink",null));
        // Each HTTP request for the playlist and segments carries this fixed user agent string.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.11; rv:40.0) Gecko/20100101 Firefox/40.0");
        // The HLS factory is used for any link, so the stored value must point at an HLS playlist.
        HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri);


        player.setPlayWhenReady(playWhenReady);

        player.seekTo(savedWindowIndex, savedPosition);

        // Passing false keeps the seek made above instead of starting the new source at its
        // default position.
        player.setMediaSource(mediaSource, false);

        // A new anonymous listener is added on every call, also when an existing player is kept.
        player.addListener(new Player.EventListener() {


            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

            }
            @Override
            public void onPlaybackSuppressionReasonChanged(int reason) {

            }
       @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {

            }


            @Override
            public void onIsLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerErrorChanged(PlaybackException error) {

            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {

            }

            @Override
            public void onEvents(Player player, Player.Events events) {

            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

            }


            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // resumePlayback runs for states 1 and 4; states 2 and 3 only set the progress bar.
                switch (playbackState) {
                    // buffering
                    case 2:
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    // ready: hides the progress bar and leaves the play flag as it is
                    case 3:
                        progressBar.setVisibility(View.GONE);
                        break;
                    // ended, idle
                    case 4:
                    // Ended falls into idle, so both reach one resumePlayback call; as the last
                    // case it needs no break.
                    case 1:
                        resumePlayback();

                }

            }


            @Override

            public void onPlayerError(PlaybackException error) {

                error.printStackTrace();
                // Codes 0, 1 and 2 release the player, show a toast and finish the activity; any
                // other code only hides the progress bar and leaves the player as it is.
                int type = error.errorCode;
                progressBar.setVisibility(View.GONE);
                if (type == 0 || type == 1 || type == 2) {
                    player.release();
                    Toast.makeText(getApplicationContext(), "Server is not responding", Toast.LENGTH_SHORT).show();

                    finish();
                }
            }

            @Override
            public void onStaticMetadataChanged(List metadataList) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands availableCommands) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters params) {

            }

            @Override
            public void onPlaybackStateChanged(int state) {

            }

        });
        // These run after the saved-state calls above and pass the same flag and position that
        // releasePlayer stored.
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(savedPosition);
    }

    /**
     * Only toggles the progress bar for states 2 and 3; unlike the anonymous listener, it never
     * calls resumePlayback.
     */
    public class PlayerEventListener implements Player.EventListener {

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int reason) {

        }
        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {

        }


        @Override
        public void onIsLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onPlayerErrorChanged(PlaybackException error) {

        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {

        }

        @Override
        public void onEvents(Player player, Player.Events events) {

        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

        }


        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                // buffering
                case 2:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                // ready
                case 3:
                    progressBar.setVisibility(View.GONE);
                    break;

            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {

        }

        @Override
        public void onStaticMetadataChanged(List metadataList) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelectionArray) {
        }

        @Override
        public void onSeekProcessed() {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters params) {

        }

        @Override
        public void onPlaybackStateChanged(int state) {

        }


    }

    /**
     * Saves position, window and flag before release for the next initializePlayer. Nulling
     * player makes later calls, such as from onDestroy, no-ops.
     */
    public final void releasePlayer() {
        if (player != null) {
            savedPosition = player.getCurrentPosition();
            savedWindowIndex = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.player.removeListener(playerListener);
            player.release();
            player = null;

        }
    }
    @Override
    public void onDestroy() {
        releasePlayer();

        super.onDestroy();
    }

    public void resumePlayback() {
        // The null check makes calls after releasePlayer do nothing; otherwise it turns play on
        // and prepares, so an idle or ended player loads its source again.
        if (player != null) {
            player.setPlayWhenReady(true);
            player.prepare();
        }
    }


}
