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
 * Full-screen HLS player for the link stored under "chstreamlink". Lifecycle handling matches
 * Exo4, except that resumePlayback tolerates a released player.
 */
public class Exo6 extends AppCompatActivity {
    public PlayerView playerView;
    public p1_2 player;
    public ProgressBar loadingBar;
    /**
     * Saved by releasePlayer and passed back on the next initializePlayer. On first launch they
     * are window 0, position 0 and true.
     */
    public int resumeWindow = 0;
    public boolean playWhenReady = true;
    public long resumePosition = 0;
    public PlayerStateListener playerListener;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo6);
        loadingBar = findViewById(R.id.progressBar);
        playerView = findViewById(R.id.video_view);
        playerListener=new PlayerStateListener();
    }

    /**
     * Called from onStart or onResume, depending on i0_2.a. It reuses an existing player but
     * always attaches a new listener and media source.
     */
    public final void initializePlayer() {
        if (player == null) {
            player = new p1_2.b_2(this).a();
        }
        playerView.setPlayer(player);
        prefs = getSharedPreferences("LiveSpPref", 0);
        // The key must be stored before this activity starts. A null link makes Uri.parse throw.
        String steamLink = prefs.getString("chstreamlink",null);
        Log.w("Exo6:::: ", "play::::" + prefs.getString("chstreamlink",null));
        Uri uri = Uri.parse(steamLink);
        q_2 defaultHttpDataSourceFactory = new q_2(
                this, "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.11; rv:40.0) Gecko/20100101 Firefox/40.0"
        );
        HlsMediaSource mediaSource = new HlsMediaSource.Factory(defaultHttpDataSourceFactory).a(uri);
        // Restores what releasePlayer saved. The t and X calls after the listener pass the same
        // saved flag and position again, the position after f0's reset below.
        player.t(playWhenReady);
        player.f(resumeWindow, resumePosition);
        // Exo4 and Exo5 pass false here. This activity passes true.
        player.f0(mediaSource,true);
        player.a0(new h1_2.c_2() {
            @Override
            public void A(boolean b) {

            }

            @Override
            public void J(boolean playWhenReady, int playbackState) {
                // States 1 and 4 call resumePlayback, which here does nothing once player is
                // null.
                switch (playbackState) {
                    case 2:
                        loadingBar.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        loadingBar.setVisibility(View.GONE);
                        break;
                    case 1:
                    case 4:
                        resumePlayback();
                        break;
                }
            }

            @Override
            public void K(v0 mediaMetadata) {

            }

            @Override
            public void N(int i) {

            }

            @Override
            public void Y(e1_2 error) {

            }

            @Override
            public void a0(boolean b, int i) {

            }

            @Override
            public void c(int i) {

            }

            @Override
            public void c0(h1_2 source, h1_2.d_2 events) {

            }

            @Override
            public void d(h1_2.f_2 previous, h1_2.f_2 current, int i) {

            }

            @Override
            public void g(boolean b) {

            }

            @Override
            public void g0(s1_2 timeline, int i) {

            }

            @Override
            public void h(int i) {

            }

            @Override
            public void k(u0_2 item, int i) {

            }

            @Override
            public void k0(boolean b) {

            }

            @Override
            public void n(List list) {

            }

            @Override
            public void q(f0_2 groups, k_2 selections) {

            }

            @Override
            public void r(boolean b) {

            }

            @Override
            public void s() {

            }

            @Override
            public void u(h1_2.b_2 commands) {

            }

            @Override
            public void v(int i) {

            }

            @Override
            public void w(e1_2 error) {
                int type = error.q;
                loadingBar.setVisibility(View.GONE);
                // Only types 0, 1 and 2 end the activity, and all three call player.g0 first.
                // Other types just hide the bar.
                switch (type) {
                    case 0:
                    case 1:
                    case 2: {
                        player.g0();

                        Toast.makeText(getApplicationContext(), "Server is not responding", Toast.LENGTH_SHORT).show();
                        Exo6.this.finish();
                        break;
                    }
                }
            }

            @Override
            public void y(g1_2 parameters) {

            }
        });
        player.t(playWhenReady);
        player.X(resumePosition);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The threshold 23 pairs onStart with onStop above it, and onResume with onPause at or
        // below it. Keep the four checks matched, or a player is built twice or never released.
        if (i0_2.a > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, before the player check, so it runs even when the existing
        // player is kept.
        playerView.setSystemUiVisibility(4871);
        if (i0_2.a <= 23 || player == null) {
            initializePlayer();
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

    @Override
    public void onDestroy() {
        // The null check in releasePlayer makes this a no-op after an earlier release.
        releasePlayer();
        super.onDestroy();
    }

    public final void releasePlayer() {
        if (player != null) {
            // Read before g0 so the next initializePlayer can restore the window, position and
            // playWhenReady.
            resumePosition = player.getCurrentPosition();
            resumeWindow = player.q();
            playWhenReady = player.h();
            player.d.i0(playerListener);
            player.g0();
            // Clearing the field lets onResume and initializePlayer build a new player.
            player = null;
        }
    }

    public void resumePlayback() {
        // releasePlayer sets player to null. With this guard, a state callback arriving after that
        // does nothing instead of dereferencing null.
        if(player!=null){
            player.t(true);
            player.w();
        }
    }

    /**
     * Same state numbers as the anonymous listener, but it only toggles the loading bar and never
     * calls resumePlayback.
     */
    public class PlayerStateListener implements h1_2.c_2 {


        @Override
        public void A(boolean b) {

        }

        @Override
        public void J(boolean isPlaying, int state) {
            switch (state) {
                case 1:
                    // Nothing to do
                    break;
                case 2:
                    // Update UI to indicate loading state
                    loadingBar.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    // Update UI to indicate live state
                    loadingBar.setVisibility(View.GONE);
                    break;
                case 4:
                    // Nothing to do
                    break;
            }

        }

        @Override
        public void K(v0 mediaMetadata) {

        }

        @Override
        public void N(int i) {

        }

        @Override
        public void Y(e1_2 error) {

        }

        @Override
        public void a0(boolean b, int i) {

        }

        @Override
        public void c(int i) {

        }

        @Override
        public void c0(h1_2 source, h1_2.d_2 events) {

        }

        @Override
        public void d(h1_2.f_2 previous, h1_2.f_2 current, int i) {

        }

        @Override
        public void g(boolean b) {

        }

        @Override
        public void g0(s1_2 timeline, int i) {

        }

        @Override
        public void h(int i) {

        }

        @Override
        public void k(u0_2 item, int i) {

        }

        @Override
        public void k0(boolean b) {

        }

        @Override
        public void n(List list) {

        }

        @Override
        public void q(f0_2 groups, k_2 selections) {

        }

        @Override
        public void r(boolean b) {

        }

        @Override
        public void s() {

        }

        @Override
        public void u(h1_2.b_2 commands) {

        }

        @Override
        public void v(int i) {

        }

        @Override
        public void w(e1_2 playbackException) {
        }

        @Override
        public void y(g1_2 parameters) {

        }
    }
}
