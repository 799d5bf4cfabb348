/**
 * Stand-in for ExoPlayer's SimpleExoPlayer. No video is rendered: preparing fetches the HLS playlist through OkHttp
 * (off the main thread, with the factory's user agent and headers) and reports state 2 (buffering), then 3 (ready) or
 * a source error (type 0) followed by state 1 (idle); with no source it reports 4 (ended). Listeners are called on the
 * main looper; a new listener hears the current state once. After release nothing is reported and every call is
 * tolerated. A changed play flag is reported with the current state; position and window are only kept.
 */
package r4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class p1_2 implements h1_2 {
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** The listener registry (this player). */
    public final p1_2 d = this;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<h1_2.c_2> listeners = new ArrayList<>();
    private HlsMediaSource source;
    private volatile Call load;
    private boolean playWhenReady;
    private int window;
    private long position;
    private int state = 1;
    private boolean released;

    private p1_2() {
    }

    /** Builder. */
    public static final class b_2 {
        public b_2(Context context) {
        }

        public p1_2 a() {
            return new p1_2();
        }
    }

    /** Sets the play flag. */
    public void t(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            report(state, false);
        }
    }

    /** Seeks to a window and position (ms). */
    public void f(int windowIndex, long positionMs) {
        window = windowIndex;
        position = positionMs;
    }

    /** Seeks in the current window. */
    public void X(long positionMs) {
        position = positionMs;
    }

    /** Sets the media source (may be null). */
    public void f0(HlsMediaSource mediaSource, boolean resetPosition) {
        source = mediaSource;
        if (resetPosition) {
            window = 0;
            position = 0;
        }
    }

    /** Adds a listener; it hears the current state once. */
    public void a0(h1_2.c_2 listener) {
        if (released || listener == null) {
            return;
        }
        listeners.add(listener);
        boolean flag = playWhenReady;
        int current = state;
        main.post(() -> {
            if (listeners.contains(listener)) {
                listener.J(flag, current);
            }
        });
    }

    /** Removes a listener. */
    public void i0(h1_2.c_2 listener) {
        listeners.remove(listener);
    }

    /** Prepares: acts only when idle. */
    public void w() {
        if (released || state != 1) {
            return;
        }
        if (source == null) {
            change(4);
            return;
        }
        change(2);
        HlsMediaSource loading = source;
        new Thread(() -> {
            Exception error = null;
            try {
                Call call = HTTP.newCall(loading.request());
                load = call;
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + response.request().url());
                    }
                    response.body().bytes();
                }
            } catch (Exception e) {
                error = e;
            }
            Exception failure = error;
            main.post(() -> {
                if (failure != null) {
                    failed(failure);
                } else if (!released) {
                    change(3);
                }
            });
        }, "playlist-load").start();
    }

    /** Releases: stops loading; nothing is reported afterwards. */
    public void g0() {
        released = true;
        listeners.clear();
        state = 1;
        Call call = load;
        if (call != null) {
            call.cancel();
        }
    }

    public long getCurrentPosition() {
        return position;
    }

    /** Current window index. */
    public int q() {
        return window;
    }

    /** The play flag. */
    public boolean h() {
        return playWhenReady;
    }

    private void change(int newState) {
        state = newState;
        report(newState, true);
    }

    private void report(int newState, boolean stateChanged) {
        boolean flag = playWhenReady;
        List<h1_2.c_2> targets = new ArrayList<>(listeners);
        main.post(() -> {
            for (h1_2.c_2 listener : targets) {
                if (listeners.contains(listener)) {
                    listener.J(flag, newState);
                }
                if (stateChanged && listeners.contains(listener)) {
                    listener.h(newState);
                }
            }
        });
    }

    private void failed(Exception cause) {
        if (released) {
            return;
        }
        change(1);
        e1_2 error = new e1_2("Source error", cause, 0);
        for (h1_2.c_2 listener : new ArrayList<>(listeners)) {
            if (listeners.contains(listener)) {
                listener.w(error);
            }
            if (listeners.contains(listener)) {
                listener.Y(error);
            }
        }
    }
}
