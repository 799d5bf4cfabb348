package com.telreria.thopptvcrickets02.activity;

import a6.q_2;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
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
 * Stream player activity that builds its player and HLS source from values stored in "LiveSpPref"
 * and from intent extras.
 */
public class Exo7 extends AppCompatActivity {

    public PlayerView playerView;
    public p1_2 player;
    public ProgressBar progressBar;
    public PlayerEventListener playerListener;
    /**
     * windowIndex, playbackPosition and playWhenReady are filled by releasePlayer and passed back
     * in initializePlayer, so a rebuilt player continues where the old one stopped.
     */
    public int windowIndex = 0;
    public String userAgent = "";
    public long playbackPosition = 0;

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
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // When i0_2.a is 23 or lower, the player is released here and rebuilt in onResume.
        // Otherwise onStop and onStart do this. Each side must pair with its counterpart, or the
        // player leaks or is never built.
        if (i0_2.a <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        playerView.setSystemUiVisibility(4871);
        // The null check also builds a player on the higher path when onStart left none.
        if (i0_2.a <= 23 || player == null) {
            initializePlayer();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        if (i0_2.a > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (i0_2.a > 23) {
            releasePlayer();
        }
    }
    public class PlayerEventListener implements h1_2.c_2 {
        @Override
        public void A(boolean value) {
        }

        /**
         * State 2 shows the spinner and state 3 hides it. Other states leave it as it is.
         */
        @Override
        public void J(boolean playWhenReady, int playbackState) {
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
        public void K(v0 metadata) {
        }

        @Override
        public void N(int value) {
        }

        @Override
        public void Y(e1_2 error) {
        }

        @Override
        public void a0(boolean value, int reason) {
        }

        @Override
        public void c(int value) {
        }

        @Override
        public void c0(h1_2 eventPlayer, h1_2.d_2 events) {
        }

        @Override
        public void d(h1_2.f_2 oldPosition, h1_2.f_2 newPosition, int reason) {
        }

        @Override
        public void g(boolean value) {
        }

        @Override
        public void g0(s1_2 timeline, int reason) {
        }

        @Override
        public void h(int value) {
        }

        @Override
        public void k(u0_2 mediaItem, int reason) {
        }

        @Override
        public void k0(boolean value) {
        }

        @Override
        public void n(List list) {
        }

        @Override
        public void q(f0_2 trackGroups, k_2 trackSelections) {
        }

        @Override
        public void r(boolean value) {
        }

        @Override
        public void s() {
        }

        @Override
        public void u(h1_2.b_2 commands) {
        }

        @Override
        public void v(int value) {
        }

        @Override
        public void w(e1_2 error) {
        }

        @Override
        public void y(g1_2 parameters) {
        }
    }

    /**
     * Reuses the current player if one exists. A new one is made only after releasePlayer has
     * cleared the field.
     */
    public final void initializePlayer() {
        if (player == null) {
            player = new p1_2.b_2(this).a();
        }

        playerView.setPlayer(player);
        prefs = getSharedPreferences("LiveSpPref", 0);
        String test0 = prefs.getString("streamlinkswf", null); // key, default value
        Bundle extras = getIntent().getExtras();
        if(extras!=null)
        {
            // userAgent is a field, so a value taken from the extras stays in place across later
            // calls in the same activity.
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
        // The stream address is read once from "streamlinkswf" and parsed as given.
        Uri uri = Uri.parse(test0);
        String userAgent2 = userAgent;
        String versionName = "?";
        try {
            String packageName = getPackageName();
            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays "?"
        }
        // For agent "Foo", version "1.2" and release "11", this gives "Foo/1.2 (Linux;Android 11)
        // ExoPlayerLib/2.15.0".
        String agent = userAgent2 + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") "
                + "ExoPlayerLib/2.15.0";
        q_2 baseFactory = new q_2(this, agent);
        // The second factory wraps the first, so requests carry the agent built above.
        q_2 dataSourceFactory = new q_2(this, baseFactory);

        HlsMediaSource mediaSource=(new HlsMediaSource.Factory(dataSourceFactory)).a(uri);

        // The saved window, position and flag are applied before the source is set, so a rebuilt
        // player starts from the stored point.
        player.t(playWhenReady);
        player.f(windowIndex, playbackPosition);
        player.f0(mediaSource, false);

        // This listener is registered anew on every call to initializePlayer.
        player.a0(new h1_2.c_2() {

            @Override
            public void A(boolean value) {
            }

            @Override
            public void J(boolean playWhenReady, int playbackState) {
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
            public void K(v0 metadata) {
            }

            @Override
            public void N(int value) {
            }

            @Override
            public void Y(e1_2 error) {
            }

            @Override
            public void a0(boolean value, int reason) {
            }

            @Override
            public void c(int value) {
            }

            @Override
            public void c0(h1_2 eventPlayer, h1_2.d_2 events) {
            }

            @Override
            public void d(h1_2.f_2 oldPosition, h1_2.f_2 newPosition, int reason) {
            }

            @Override
            public void g(boolean value) {
            }

            @Override
            public void g0(s1_2 timeline, int reason) {
            }

            @Override
            public void h(int value) {
            }

            @Override
            public void k(u0_2 mediaItem, int reason) {
            }

            @Override
            public void k0(boolean value) {
            }

            @Override
            public void n(List list) {
            }

            @Override
            public void q(f0_2 trackGroups, k_2 trackSelections) {
            }

            @Override
            public void r(boolean value) {
            }

            @Override
            public void s() {
            }

            @Override
            public void u(h1_2.b_2 commands) {
            }

            @Override
            public void v(int value) {
            }

            @Override
            public void w(e1_2 error) {
                int errorCode = error.q;
                progressBar.setVisibility(View.GONE);
                // Only error codes 0, 1 and 2 close the activity. Any other code only hides the
                // spinner and the activity stays open.
                switch (errorCode) {
                    case 0:
                    case 1:
                    case 2:
                        player.g0();
                        Toast.makeText(getApplicationContext(), "Server is not responding",
                                Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void y(g1_2 parameters) {
            }
        });
        player.t(playWhenReady);
        player.X(playbackPosition);
    }

    /**
     * The position, window and flag are read before the player is released, because the player
     * cannot be queried afterwards.
     */
    public final void releasePlayer() {
        if (player != null) {
            playbackPosition = player.getCurrentPosition();
            windowIndex = player.q();
            playWhenReady = player.h();
            player.d.i0(playerListener);
            player.g0();
            // Clearing the field lets onResume and initializePlayer see that a new player is
            // needed.
            player = null;
        }
    }
    public void resumePlayback() {
        if (player != null) {
            player.t(true);
            player.w();
        }
    }
}
