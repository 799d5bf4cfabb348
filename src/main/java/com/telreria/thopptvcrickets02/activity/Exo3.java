package com.telreria.thopptvcrickets02.activity;

import a6.q_2;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import b6.i0_2;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.telreria.thopptvcrickets02.R;

import androidx.appcompat.app.AppCompatActivity;

import j5.f0_2;

import java.util.List;

import r4.e1_2;
import r4.g1_2;
import r4.h1_2;
import r4.p1_2;
import r4.s1_2;
import r4.u0_2;
import r4.v0;

import y5.k_2;

/**
 * Stream player for the stored "mlinkstream" link. Unlike Exo2, it does not set the window
 * full-screen flag in onCreate.
 */
public class Exo3 extends AppCompatActivity {

    public ProgressBar watchProgressBar;
    // for exoplayer
    public PlayerView mPlayerView;
    public SharedPreferences prefs;
    public p1_2 playerInstance;
    public int currentWindow = 0;
    public PlayerListener playerEvents;
    public boolean playWhenReady = true;
    public long playbackPosition = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo3);


        watchProgressBar = findViewById(R.id.progressBar);
        // initializing the exoplayer view
        mPlayerView = findViewById(R.id.video_view);


        playerEvents = new PlayerListener();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Start and release share a condition. With i0_2.a > 23 the pair is onStart/onStop,
        // otherwise onResume/onPause, so each start has a matching release.
        if (i0_2.a > 23) {
            startPlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume so the flags are applied again whenever the screen comes back.
        mPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        // The null check lets onResume build a player if the onStart path did not.
        if (i0_2.a <= 23 || playerInstance == null) {
            startPlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (i0_2.a <= 23) {
            releasePlayer();

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (i0_2.a > 23) {
            releasePlayer();

        }
    }

    /**
     * Keeps an existing playerInstance. A missing "mlinkstream" value makes Uri.parse fail.
     */
    public final void startPlayer() {
        if (playerInstance == null) {


            playerInstance = new p1_2.b_2(this).a();




        }




        mPlayerView.setPlayer(playerInstance);

        prefs = getSharedPreferences("LiveSpPref", MODE_PRIVATE);
        Log.w("Exo3:::: ", "play::::" + prefs.getString("mlinkstream",null));
        final Uri videoUri = Uri.parse(prefs.getString("mlinkstream",null));
        q_2 dataSourceFactory = new q_2(this, "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.11; rv:40.0) Gecko/20100101 Firefox/40.0");
        HlsMediaSource videoSource = new HlsMediaSource.Factory(dataSourceFactory).a(videoUri);





        // Passes back the flag, window and position saved by releasePlayer, so a rebuilt player
        // receives them.
        playerInstance.t(playWhenReady);

        playerInstance.f(currentWindow, playbackPosition);

        playerInstance.f0(videoSource, false);

        playerInstance.a0(new h1_2.c_2() {


            @Override
            public void K(v0 mediaMetadata) {

            }

            @Override
            public void d(h1_2.f_2 oldPosition, h1_2.f_2 newPosition, int reason) {

            }

            @Override
            public void k(u0_2 mediaItem, int reason) {

            }


            @Override
            public void A(boolean isLoading) {

            }

            @Override
            public void N(int repeatMode) {

            }

            @Override
            public void k0(boolean shuffleModeEnabled) {

            }

            @Override
            public void Y(e1_2 error) {

            }

            @Override
            public void g(boolean isPlaying) {

            }

            @Override
            public void v(int availableCommands) {

            }

            @Override
            public void g0(s1_2 timeline, int reason) {

            }

            @Override
            public void c0(h1_2 player, h1_2.d_2 events) {

            }

            @Override
            public void a0(boolean playWhenReady, int playbackState) {

            }


            @Override
            public void J(boolean playWhenReady, int playbackState) {
                // Only states 1 and 4 reach retryPlayback; states 2 and 3 only set the bar.
                switch (playbackState) {
                    // buffering
                    case 2:
                        watchProgressBar.setVisibility(View.VISIBLE);
                        break;
                    // ready: hides the progress bar and leaves the play flag as it is
                    case 3:
                        watchProgressBar.setVisibility(View.GONE);
                        break;

                    // ended, idle
                    case 4:
                    case 1:
                    retryPlayback();
                }

             }


            @Override

            public void w(e1_2 error) {


                int type = error.q;
                watchProgressBar.setVisibility(View.GONE);
                // Types 0, 1 and 2 finish the activity. Any other type only hides the progress bar
                // and leaves the screen open.
                if (type == 0 || type == 1 || type == 2) {
                    playerInstance.g0();
                    Toast.makeText(getApplicationContext(), "Server is not responding", Toast.LENGTH_SHORT).show();

                    finish();
                }
            }

            @Override
            public void n(List cues) {

            }

            @Override
            public void q(f0_2 trackGroups, k_2 trackSelections) {

            }

            @Override
            public void s() {

            }

            @Override
            public void r(boolean isLoading) {

            }

            @Override
            public void u(h1_2.b_2 events) {
            }

            @Override
            public void y(g1_2 params) {

            }

            @Override
            public void c(int state) {

            }

            @Override
            public void h(int state) {

            }

        });
        // Called after the saved-state calls with the same stored flag and position.
        playerInstance.t(playWhenReady);
        playerInstance.X(playbackPosition);
    }

    /**
     * Toggles the progress bar on states 2 and 3 only, with no restart.
     */
    public class PlayerListener implements h1_2.c_2 {
        @Override
        public void K(v0 mediaMetadata) {

        }

        @Override
        public void d(h1_2.f_2 oldPosition, h1_2.f_2 newPosition, int reason) {

        }

        @Override
        public void k(u0_2 mediaItem, int reason) {

        }


        @Override
        public void A(boolean isLoading) {

        }

        @Override
        public void N(int repeatMode) {

        }

        @Override
        public void k0(boolean shuffleModeEnabled) {

        }

        @Override
        public void Y(e1_2 error) {

        }

        @Override
        public void g(boolean isPlaying) {

        }

        @Override
        public void v(int availableCommands) {

        }

        @Override
        public void g0(s1_2 timeline, int reason) {

        }

        @Override
        public void c0(h1_2 player, h1_2.d_2 events) {

        }

        @Override
        public void a0(boolean playWhenReady, int playbackState) {

        }


        @Override
        public void J(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                // buffering
                case 2:
                    watchProgressBar.setVisibility(View.VISIBLE);
                    break;
                // ready
                case 3:
                    watchProgressBar.setVisibility(View.GONE);
                    break;

            }
        }

        @Override
        public void w(e1_2 error) {

        }

        @Override
        public void n(List cues) {
        }

        @Override
        public void q(f0_2 trackGroups, k_2 trackSelectionArray) {
        }

        @Override
        public void s() {

        }

        @Override
        public void r(boolean isLoading) {

        }

        @Override
        public void u(h1_2.b_2 flags) {
        }

        @Override
        public void y(g1_2 params) {

        }

        @Override
        public void c(int state) {

        }

        @Override
        public void h(int state) {

        }




    }

    /**
     * Captures playback state before release so startPlayer can pass it back. Nulling the field
     * turns repeat calls into no-ops.
     */
    public final void releasePlayer() {
        if (playerInstance != null) {
            playbackPosition = playerInstance.getCurrentPosition();
            currentWindow = playerInstance.q();
            playWhenReady = playerInstance.h();
            playerInstance.d.i0(playerEvents);
            playerInstance.g0();
            playerInstance = null;

        }
    }
    @Override
    public void onDestroy() {
        // Released before super.onDestroy; when already released, the null check makes this a
        // no-op.
        releasePlayer();

        super.onDestroy();
    }

    public void retryPlayback() {
        playerInstance.t(true);
        playerInstance.w();
    }


}
