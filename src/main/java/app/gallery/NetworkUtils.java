/*
 * Network helpers. One checks for a connected Wi-Fi or mobile interface. The other sends a Volley
 * GET through one process-wide queue and hands the reply to a StringResultCallback. The three
 * static strings are mutable process-wide values that start empty.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.callback.StringResultCallback;
import app.network.RequestErrorListener;

public class NetworkUtils {
    public static String  streamUrl = "";
    public static String streamTitle ="";
    public static String streamQuality = "";

    /**
     * Returns true when at least one WIFI or MOBILE network reports connected. Other types such as
     * Ethernet are ignored, and an empty array gives false.
     */
    public static boolean isNetworkConnected(Activity activity) {
        boolean isWiFi = false;
        boolean isMobile = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
        for (NetworkInfo network : networks) {
            if (network.getTypeName().equalsIgnoreCase("WIFI"))
                if (network.isConnected())
                    isWiFi = true;
            if (network.getTypeName().equalsIgnoreCase("MOBILE"))
                if (network.isConnected())
                    isMobile = true;
        }
        return isWiFi || isMobile;
    }

    /**
     * A successful reply reaches callback.onComplete through StreamResponseHandler.onResponse. The
     * same callback is given to RequestErrorListener for errors.
     */
    public static void requestString(Context context, StringResultCallback callback, String url){
        Log.e("mservice2: ","str****"+url);
        StreamResponseHandler listener = new StreamResponseHandler(callback);
        RequestErrorListener errorListener = new RequestErrorListener(callback);
        StringRequest stringRequest = new StringRequest(url,listener,errorListener);
        // With caching off, each call goes to the network instead of Volley's disk cache.
        stringRequest.setShouldCache(false);
        // One queue, made on the first request, serves every call.
        RequestQueue queue = requestQueue(context);
        queue.add(stringRequest);
    }

    private static RequestQueue sharedQueue;

    /** The app's one Volley queue; made once, so its dispatcher threads are started once. */
    public static synchronized RequestQueue requestQueue(Context context) {
        // Being synchronized stops two threads from each making a queue. The application context
        // keeps the queue from holding on to an activity.
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedQueue;
    }
}
