/*
 * Runs after a Firebase Remote Config task. It reads three config strings into NetworkUtils, joins
 * them and Base64-decodes the result into a URL, then queues an uncached Volley request whose
 * reply passes through VolleyResponseListener and LiveDataCallback to HomeActivity.
 */
package app.gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.telreria.thopptvcrickets02.activity.HomeActivity;

import java.util.Objects;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.network.RequestErrorListener;

/**
 * Completion handler: when result.isSuccessful() is true it builds the live data URL and requests it with
 * Volley, otherwise it closes the activity.
 */
public final class LiveUrlLoader implements OnCompleteListener {
    public final HomeActivity activity;
    public final FirebaseRemoteConfig remoteConfig;

    @Override
    public final void onComplete(Task result) {
        HomeActivity activity = this.activity;
        Objects.requireNonNull(activity);
        if (result.isSuccessful()) {
            // fetchAndActivate is asynchronous and its task is not awaited, so the getString calls
            // below read the values already active, and newly fetched values reach only later
            // reads.
            remoteConfig.fetchAndActivate();
            // The three parts are joined in the order live_tv1, live_tv2, live_tv3 before
            // decoding, so that order decides the decoded URL.
            NetworkUtils.streamUrl = remoteConfig.getString("live_tv1");
            NetworkUtils.streamTitle = remoteConfig.getString("live_tv2");
            NetworkUtils.streamQuality = remoteConfig.getString("live_tv3");
            LiveDataCallback callback = new LiveDataCallback(activity);
            // The request URL is stored Base64-encoded, split across three config values.
            Log.e("initt: ",
                    app.util.StringBuilderUtil.startingWith("url::::")
                    .append(new String(Base64.decode(NetworkUtils.streamUrl + NetworkUtils.streamTitle + NetworkUtils.streamQuality, 0))).toString());
            // Flag 0 is Base64.DEFAULT. Invalid Base64 throws IllegalArgumentException, and the
            // log call above runs the same decode first, so it would throw there.
            String url = new String(Base64.decode(NetworkUtils.streamUrl + NetworkUtils.streamTitle + NetworkUtils.streamQuality, 0));
            SharedPreferences.Editor editor = activity.getSharedPreferences("LiveSpPref", Context.MODE_PRIVATE).edit();
            // The editor lets VolleyResponseListener cache a good reply in LiveSpPref, the same
            // file that LiveDataCallback reads when the result is "fail".
            Request<String> request = new StringRequest(url, new VolleyResponseListener(editor, callback), new RequestErrorListener(callback));
            // Volley's own cache is skipped, so every request goes to the network and the
            // SharedPreferences copy is the only fallback.
            request.setShouldCache(false);
            NetworkUtils.requestQueue(activity).add(request);
        } else {
            // Duration 0 is Toast.LENGTH_SHORT. A failed config task closes the home activity.
            Toast.makeText(activity, "Something went wrong. Try again later.", 0).show();
            activity.finish();
        }
    }

    public LiveUrlLoader(HomeActivity activity, FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }
}
