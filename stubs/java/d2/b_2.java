/**
 * Stand-in for an outside video-page link extractor (shortened build). execute(url) fetches the page
 * with OkHttp off the main thread, from the host in system property videopage.host (default
 * http://localhost:8089; the address's path and query stay), and reports the first http(s) .m3u8
 * address in its body to a(link) on the main looper, or null when the page is missing or holds none.
 */
package d2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class b_2 {
    private static final Pattern STREAM = Pattern.compile("https?://[^\\s\"'<>]+?\\.m3u8(\\?[^\\s\"'<>]*)?");

    /** Whether the extracted stream should start playing at once. */
    public boolean autoPlay;

    public b_2(Context context) {
    }

    public void execute(String url) {
        new Thread(() -> {
            String link = streamIn(url);
            new Handler(Looper.getMainLooper()).post(() -> a(link));
        }, "link-extractor").start();
    }

    /** The first stream address in the page at url's path and query on videopage.host, or null. */
    private static String streamIn(String url) {
        HttpUrl page = url == null ? null : HttpUrl.parse(url);
        HttpUrl host = HttpUrl.parse(System.getProperty("videopage.host", "http://localhost:8089"));
        if (page == null || host == null) {
            return null;
        }
        HttpUrl local = host.newBuilder().encodedPath(page.encodedPath()).encodedQuery(page.encodedQuery()).build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(local).build()).execute()) {
            Matcher matcher = STREAM.matcher(response.body().string());
            return response.isSuccessful() && matcher.find() ? matcher.group() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Completion: the extracted link, or null when there is none. */
    public void a(String link) {
    }
}
