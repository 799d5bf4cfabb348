/*
 * Builds the HLS request path from one preference string. The part before the first "<>" is the
 * URL, each later "key::value" part becomes an HTTP header, and "useragent" becomes the user
 * agent. Four fixed browser-like headers are set first on the HTTP factory's default request
 * properties, then the stored headers, so a stored header with the exact same name replaces a
 * fixed one. Player lifetime follows Util.SDK_INT: onStart and onStop above 23, onResume and
 * onPause at or below it. releasePlayer's saved window, position and play flag feed the next
 * initializePlayer.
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
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.telreria.thopptvcrickets02.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Full-screen HLS player for the link stored under "mhdeaerstream", which may carry its own
 * request headers. Lifecycle handling matches Exo4: state saved in releasePlayer is restored by
 * the next initializePlayer.
 */
public class Exo5 extends AppCompatActivity {
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public ProgressBar progressBar;
    /**
     * Window index saved by releasePlayer. It starts at 0 for the first initializePlayer.
     */
    public int savedWindowIndex = 0;
    /**
     * Play flag saved by releasePlayer. It starts as true, so the first start plays once the
     * player is ready.
     */
    public boolean playWhenReady = true;
    /**
     * Position in milliseconds saved by releasePlayer and used by both seekTo calls in
     * initializePlayer.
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
        setContentView(R.layout.activity_exo5);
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
        // The preferences are fetched again on each call, so a link stored before a later start or
        // resume is the one used.
        prefs = getSharedPreferences("LiveSpPref", MODE_PRIVATE);
        // The key must be stored first. A null link makes streamLink.length throw.
        Log.w("Exo5:::: ", "play::::"+prefs.getString("mhdeaerstream",null));
        String streamLink =prefs.getString("mhdeaerstream",null);

        Uri videoUri=null ;
        // Only an empty link skips the block below, and then both stay null when mediaSource
        // reaches player.setMediaSource.
        HlsMediaSource mediaSource=null;

        // The stored link is "<url>", maybe followed by "<>key::value" pairs that become headers
        if(streamLink.length() > 0){
            String[] parts = streamLink.split("<>");
            // split always returns at least one element, so parts[0] exists. If the link begins
            // with "<>", that element is empty.
            videoUri = Uri.parse(parts[0]);

            Map<String, String> headers = new HashMap<String, String>();
            for (int i = 1; i < parts.length; i++) {
                // Parts without "::" are dropped, so a stray "<>" segment adds no header.
                if(parts[i].contains("::")){
                    // Only the first two pieces are used. "a::b::c" stores a with value b, a later
                    // part with the same key overwrites an earlier one, and "key::" splits to one
                    // element, so keyValue[1] throws.
                    String[] keyValue = parts[i].split("::");
                    headers.put(keyValue[0],keyValue[1]);
                }
            }

            // If the link has no "useragent" pair, get returns null, and that null is what DefaultHttpDataSourceFactory
            // receives.
            HttpDataSource.BaseFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(
                    headers.get("useragent")
            );


            // These properties are sent with every request made by data sources from this factory,
            // for the playlist and its segments alike.
            HttpDataSource.RequestProperties defaultRequestProperties=httpDataSourceFactory.getDefaultRequestProperties();
            defaultRequestProperties.set("Accept","*/*");
            defaultRequestProperties.set("Accept-Encoding","gzip, deflate, br");
            defaultRequestProperties.set("Accept-Language","en-US,en;q=0.9");
            defaultRequestProperties.set("sec-ch-ua","\";Not A Brand\";v=\"99\", \"Google Chrome\";v=\"88\", \"Chromium\";v=\"88\"");
            // HashMap iteration order is unspecified, so stored headers are set in no fixed order.
            // Each one is still set after the four fixed ones, so a stored "Accept" replaces the
            // fixed value.
            for(Map.Entry entry:headers.entrySet()){
                String key=(String) entry.getKey();
                String value=(String) entry.getValue();
                // Prints every parsed pair to standard output, the user agent included.
                System.out.println("Key: " + key + ", Value: " + value);
                // Skipped because the user agent already went to DefaultHttpDataSourceFactory. Since the test uses
                // contains, any key with "useragent" inside it is skipped too.
                if(!key.contains("useragent")) {
                    defaultRequestProperties.set(key, value);
                }
            }


            // The HTTP factory handles http and https addresses, so the URL from parts[0] is
            // fetched with the headers set above.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                    this, httpDataSourceFactory
            );
            // No prepare call follows in this method; preparing happens only in resumePlayback,
            // which the anonymous listener calls on states 1 and 4.
            mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri);
        }

        // Restores what releasePlayer saved. The setPlayWhenReady and seekTo calls after the listener pass the same
        // saved flag and position again.
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(savedWindowIndex, savedPosition);
        // Passing false keeps the window and position from the seekTo above instead of resetting
        // to the source's default start.
        player.setMediaSource(mediaSource,false);
        player.addListener(new Player.EventListener() {
            @Override
            public void onIsLoadingChanged(boolean b) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // States 1 and 4 call resumePlayback, which expects player to be non-null.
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
                // The code is compared only with 0, 1 and 2. Any other code only hides the
                // progress bar.
                int type = error.errorCode;
                progressBar.setVisibility(View.GONE);
                // Only types 0, 1 and 2 end the activity. Unlike Exo4, all three call player.release
                // before finishing.
                switch (type) {
                    case 0:
                    case 1:
                    case 2: {
                        // The field is not cleared here, so releasePlayer in onStop or onDestroy
                        // still reads from this player before setting the field to null.
                        player.release();
                        Toast.makeText(getApplicationContext(), "Server is not responding", Toast.LENGTH_SHORT).show();
                        Exo5.this.finish();
                        break;
                    }
                }
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters parameters) {

            }
        });
        // These run after the listener is added and repeat the restore with the same saved values.
        // The one-argument seekTo stays in the window chosen by the earlier seekTo.
        player.setPlayWhenReady(playWhenReady);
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
            // A null field makes the next initializePlayer build a new player and makes onResume
            // call initializePlayer above SDK 23.
            player = null;
        }
    }

    /**
     * Sets playback to start once ready and prepares the source set in initializePlayer; player is
     * used without a null check.
     */
    public void resumePlayback() {
        player.setPlayWhenReady(true);
        player.prepare();
    }

    /**
     * Only onPlayerStateChanged has a body: state 2 shows the progress bar and state 3 hides it,
     * and all other callbacks, errors included, are empty.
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
