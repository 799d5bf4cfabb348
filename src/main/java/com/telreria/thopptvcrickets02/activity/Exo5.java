package com.telreria.thopptvcrickets02.activity;

import a6.q_2;
import a6.s_2;
import a6.v_2;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import r4.e1_2;
import r4.g1_2;
import r4.h1_2;
import r4.p1_2;
import r4.s1_2;
import r4.u0_2;
import r4.v0;

import y5.k_2;

/**
 * Full-screen HLS player for the link stored under "mhdeaerstream", which may carry its own
 * request headers. Lifecycle handling matches Exo4: state saved in releasePlayer is restored by
 * the next initializePlayer.
 */
public class Exo5 extends AppCompatActivity {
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
        setContentView(R.layout.activity_exo5);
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
        // The key must be stored first. A null link makes steamLink.length throw.
        Log.w("Exo5:::: ", "play::::"+prefs.getString("mhdeaerstream",null));
        String steamLink =prefs.getString("mhdeaerstream",null);

        Uri uri=null ;
        // Only an empty link skips the block below, and then both stay null when mediaSource
        // reaches player.f0.
        HlsMediaSource mediaSource=null;

        // The stored link is "<url>", maybe followed by "<>key::value" pairs that become headers
        if(steamLink.length() > 0){
            String[] parts = steamLink.split("<>");
            uri = Uri.parse(parts[0]);

            Map<String, String> videoInfo = new HashMap<String, String>();
            for (int i = 1; i < parts.length; i++) {
                if(parts[i].contains("::")){
                    // Parts without "::" are skipped. Each pair needs text after "::". A value
                    // that itself contains "::" keeps only its first piece, and a repeated key
                    // keeps its last value.
                    String[] keyValue = parts[i].split("::");
                    videoInfo.put(keyValue[0],keyValue[1]);
                }
            }

            // If the link has no "useragent" pair, get returns null, and that null is what s_2
            // receives.
            v_2.a_2 trackDataSource = new s_2(
                    videoInfo.get("useragent")
            );


            v_2.g_2 defaultRequestProperties=trackDataSource.a;
            // These fixed headers are set before the pairs from the link, so a pair with the same
            // name is applied after them.
            defaultRequestProperties.b("Accept","*/*");
            defaultRequestProperties.b("Accept-Encoding","gzip, deflate, br");
            defaultRequestProperties.b("Accept-Language","en-US,en;q=0.9");
            defaultRequestProperties.b("sec-ch-ua","\";Not A Brand\";v=\"99\", \"Google Chrome\";v=\"88\", \"Chromium\";v=\"88\"");
            // HashMap iteration order is unspecified, so the headers are not applied in the order
            // they appear in the link.
            for(Map.Entry m:videoInfo.entrySet()){
                String key=(String) m.getKey();
                String value=(String) m.getValue();
                System.out.println("Key: " + key + ", Value: " + value);
                // Skipped because the user agent already went to s_2. Since the test uses
                // contains, any key with "useragent" inside it is skipped too.
                if(!key.contains("useragent")) {
                    defaultRequestProperties.b(key, value);
                }
            }


            q_2 defaultHttpDataSourceFactory = new q_2(
                    this, trackDataSource
            );
            mediaSource = new HlsMediaSource.Factory(defaultHttpDataSourceFactory).a(uri);
        }

        // Restores what releasePlayer saved. The t and X calls after the listener pass the same
        // saved flag and position again.
        player.t(playWhenReady);
        player.f(resumeWindow, resumePosition);
        player.f0(mediaSource,false);
        player.a0(new h1_2.c_2() {
            @Override
            public void A(boolean b) {

            }

            @Override
            public void J(boolean playWhenReady, int playbackState) {
                // States 1 and 4 call resumePlayback, which expects player to be non-null.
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
                // Only types 0, 1 and 2 end the activity. Unlike Exo4, all three call player.g0
                // before finishing.
                switch (type) {
                    case 0:
                    case 1:
                    case 2: {
                        player.g0();
                        Toast.makeText(getApplicationContext(), "Server is not responding", Toast.LENGTH_SHORT).show();
                        Exo5.this.finish();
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
        // below it. Keep the four checks matched.
        if (i0_2.a > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, even when the existing player is kept.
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
        // The null check in releasePlayer makes this a no-op if onPause or onStop already
        // released.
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
        player.t(true);
        player.w();
    }

    /**
     * Same state numbers as the anonymous listener, but it only toggles the loading bar.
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
