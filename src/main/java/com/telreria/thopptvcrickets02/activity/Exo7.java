/*
 * Plays one HLS stream full screen in a PlayerView, taking the stream URL from the "streamlinkswf"
 * entry of the "LiveSpPref" preferences and the user-agent prefix from the "myagent" intent extra
 * or, failing that, the stored "mmmusergnt" entry. Lifecycle callbacks call initializePlayer to
 * build or reuse the player and releasePlayer to free it. releasePlayer saves the window index,
 * position and play-when-ready flag, so the next initializePlayer starts where playback stopped. A
 * listener added in initializePlayer shows and hides the progress spinner by playback state, calls
 * resumePlayback on idle or ended, and closes the activity on error codes 0 to 2.
 */
package com.telreria.thopptvcrickets02.activity;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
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

public class Exo7 extends AppCompatActivity {

    public PlayerView playerView;
    /**
     * Null whenever no player exists: releasePlayer sets it back to null, and initializePlayer
     * builds a new SimpleExoPlayer only while it is null, so repeated initializePlayer calls never
     * create a second player.
     */
    public SimpleExoPlayer player;
    public ProgressBar progressBar;
    /**
     * Built once in onCreate, before onStart or onResume can reach initializePlayer, and passed to
     * removeListener in releasePlayer.
     */
    public PlayerEventListener playerListener;
    /**
     * savedWindowIndex, savedPosition and playWhenReady are filled by releasePlayer and passed back
     * in initializePlayer, so a rebuilt player continues where the old one stopped.
     */
    public int savedWindowIndex = 0;
    /**
     * Prefix of the HTTP user agent built in initializePlayer; it starts empty and keeps whatever
     * value an earlier call stored, since it is only ever overwritten.
     */
    public String userAgent = "";
    public long savedPosition = 0;

    public boolean playWhenReady = true;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo7);
        progressBar = findViewById(R.id.progressBar);
        playerView =  findViewById(R.id.video_view);
        playerListener = new PlayerEventListener();

    }
    @Override
    public void onDestroy() {
        // releasePlayer runs before super.onDestroy and does nothing when the player is already
        // null, for example after onStop has released it on newer SDKs.
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // When Util.SDK_INT is 23 or lower, the player is released here and rebuilt in onResume.
        // Otherwise onStop and onStart do this. Each side must pair with its counterpart, or the
        // player leaks or is never built.
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the activity comes back full screen with the status and
        // navigation bars hidden; IMMERSIVE_STICKY lets a swipe show the bars briefly without
        // clearing these flags.
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        // On SDK 23 or lower onPause released the player, so it is rebuilt here on every resume;
        // on newer SDKs onStart has normally built it already, and the null check rebuilds only
        // when no player exists.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Pairs with onStop: from SDK 24 on, the player lives from start to stop, so it is kept
        // while the activity is visible but paused.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }
    /**
     * Shows the progress bar for playback state 2 (buffering in ExoPlayer) and hides it for state
     * 3 (ready); every other callback is empty.
     */
    public class PlayerEventListener implements Player.EventListener {
        @Override
        public void onIsLoadingChanged(boolean value) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case 2:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    progressBar.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata metadata) {
        }

        @Override
        public void onRepeatModeChanged(int value) {
        }

        @Override
        public void onPlayerErrorChanged(PlaybackException error) {
        }

        @Override
        public void onPlayWhenReadyChanged(boolean value, int reason) {
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int value) {
        }

        @Override
        public void onEvents(Player eventPlayer, Player.Events events) {
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        }

        @Override
        public void onIsPlayingChanged(boolean value) {
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
        }

        @Override
        public void onPlaybackStateChanged(int value) {
        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean value) {
        }

        @Override
        public void onStaticMetadataChanged(List list) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onLoadingChanged(boolean value) {
        }

        @Override
        public void onSeekProcessed() {
        }

        @Override
        public void onAvailableCommandsChanged(Player.Commands commands) {
        }

        @Override
        public void onPositionDiscontinuity(int value) {
        }

        @Override
        public void onPlayerError(PlaybackException error) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        }
    }

    /**
     * Reuses the player or builds one, attaches it to the view, resolves the stream URL and user
     * agent, creates an HLS source, restores the saved position and play-when-ready flag, and
     * registers the state and error listener. It is called from onStart or onResume depending on
     * SDK level.
     */
    public final void initializePlayer() {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(this).build();
        }

        playerView.setPlayer(player);
        prefs = getSharedPreferences("LiveSpPref", MODE_PRIVATE);
        String streamLink = prefs.getString("streamlinkswf", null); // key, default value
        Bundle extras = getIntent().getExtras();
        // The extra replaces userAgent only when it is present and non-null; otherwise the field
        // keeps its current value for the check below.
        if(extras!=null)
        {
            String extraAgent = extras.getString("myagent");
            if(extraAgent != null) {
                userAgent = extraAgent;
            }
        }

        // without an agent in the extras, the stored one is used
        if (extras == null || userAgent.length() < 1)
        {
            userAgent = prefs.getString("mmmusergnt", null);
        }

        Log.w("Exo6:::: ","play::::"+prefs.getString("streamlinkswf", null));
        Uri videoUri = Uri.parse(streamLink);
        String versionName = "?";
        try {
            String packageName = getPackageName();
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays "?"
        }
        // For example, userAgent "Agent" with a failed package lookup gives "Agent/?
        // (Linux;Android " followed by Build.VERSION.RELEASE and then ") ExoPlayerLib/2.15.0".
        String agent = userAgent + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") "
                + "ExoPlayerLib/2.15.0";
        // The first factory sends the built agent on HTTP requests. The second wraps it, so file,
        // asset and content URIs are served directly, while other URIs such as http and https go
        // to the first factory.
        DefaultDataSourceFactory baseFactory = new DefaultDataSourceFactory(this, agent);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, baseFactory);

        // The URI is always treated as an HLS playlist; no other source type is chosen here.
        HlsMediaSource mediaSource=(new HlsMediaSource.Factory(dataSourceFactory)).createMediaSource(videoUri);

        // Restores the state saved by releasePlayer before the source is set; passing false to
        // setMediaSource keeps the position from the two-argument seekTo instead of resetting to
        // the default start.
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(savedWindowIndex, savedPosition);
        player.setMediaSource(mediaSource, false);

        player.addListener(new Player.EventListener() {

            @Override
            public void onIsLoadingChanged(boolean value) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // ExoPlayer playback states are 1 idle, 2 buffering, 3 ready and 4 ended.
                switch (playbackState) {
                    case 2:
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    // State 3 only hides the spinner, so a pause while ready holds. States 1 and 4
                    // call resumePlayback.
                    case 3:
                        progressBar.setVisibility(View.GONE);
                        break;
                    case 1:
                    case 4:
                        resumePlayback();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata metadata) {
            }

            @Override
            public void onRepeatModeChanged(int value) {
            }

            @Override
            public void onPlayerErrorChanged(PlaybackException error) {
            }

            @Override
            public void onPlayWhenReadyChanged(boolean value, int reason) {
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int value) {
            }

            @Override
            public void onEvents(Player eventPlayer, Player.Events events) {
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            }

            @Override
            public void onIsPlayingChanged(boolean value) {
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
            }

            @Override
            public void onPlaybackStateChanged(int value) {
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean value) {
            }

            @Override
            public void onStaticMetadataChanged(List list) {
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            }

            @Override
            public void onLoadingChanged(boolean value) {
            }

            @Override
            public void onSeekProcessed() {
            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands commands) {
            }

            @Override
            public void onPositionDiscontinuity(int value) {
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Every error first hides the progress bar. Codes 0, 1 and 2 release the player,
                // show a short toast and finish the activity; every other code leaves the player
                // as it is.
                int errorCode = error.errorCode;
                progressBar.setVisibility(View.GONE);
                switch (errorCode) {
                    case 0:
                    case 1:
                    case 2:
                        player.release();
                        Toast.makeText(getApplicationContext(), "Server is not responding",
                                Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters parameters) {
            }
        });
        // Repeats the restore now that the listener is attached; the one-argument seekTo moves
        // within the current window, which the two-argument call above already selected, so both
        // calls target the same point.
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(savedPosition);
    }

    /**
     * Saves the window index, position and play-when-ready flag from the live player, detaches the
     * listener, releases the player and clears the field. With a null player it does nothing, so
     * the calls from onPause, onStop and onDestroy can overlap.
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
    public void resumePlayback() {
        if (player != null) {
            player.setPlayWhenReady(true);
            // prepare moves the player out of the idle state, and in this class prepare is reached
            // only through this method; once releasePlayer has cleared the field, the call has no
            // effect.
            player.prepare();
        }
    }
}
