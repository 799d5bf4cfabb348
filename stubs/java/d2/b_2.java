/**
 * Stand-in for an outside video-page link extractor (shortened build). The service behind it
 * cannot be had, so execute(url) passes the link it was given on, or null when it is not an
 * http(s) URL: the check runs off the main thread and the result goes to a(link) on the main
 * looper, which a subclass overrides.
 */
package d2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;

public class b_2 {
    /** Whether the extracted stream should start playing at once. */
    public boolean autoPlay;

    public b_2(Context context) {
    }

    public void execute(String url) {
        new Thread(() -> {
            String link = url != null && HttpUrl.parse(url) != null ? url : null;
            new Handler(Looper.getMainLooper()).post(() -> a(link));
        }, "link-extractor").start();
    }

    /** Completion: the extracted link, or null when there is none. */
    public void a(String link) {
    }
}
