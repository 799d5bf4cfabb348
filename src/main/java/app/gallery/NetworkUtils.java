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
    /**
     * Shared mutable stream details. Any caller can overwrite them, and they start out empty.
     */
    public static String  streamUrl = "";
    public static String streamTitle ="";
    public static String streamQuality = "";

    /**
     * Returns true if any Wi-Fi or mobile network reports connected. Other network types are
     * ignored.
     */
    public static boolean isNetworkConnected(Activity baseActivity) {
        boolean isWiFi = false;
        boolean is3g = false;
        ConnectivityManager connec = (ConnectivityManager) baseActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = connec.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    isWiFi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    is3g = true;
        }
        return isWiFi || is3g;
    }

    /**
     * Fetches the URL as a string. Success goes to callback.onComplete through
     * StreamResponseHandler, and errors go through RequestErrorListener.
     */
    public static void requestString(Context ctx, StringResultCallback callback, String url){
        Log.e("mservice2: ","str****"+url);
        StreamResponseHandler listener = new StreamResponseHandler(callback);
        RequestErrorListener errorListener = new RequestErrorListener(callback);
        StringRequest str = new StringRequest(url,listener,errorListener);
        // Caching is off, so every call goes to the network.
        str.setShouldCache(false);
        // One queue, made on the first request, serves every call.
        RequestQueue queue = requestQueue(ctx);
        queue.add(str);
    }

    private static RequestQueue sharedQueue;

    /** The app's one Volley queue; made once, so its dispatcher threads are started once. */
    public static synchronized RequestQueue requestQueue(Context ctx) {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(ctx.getApplicationContext());
        }
        return sharedQueue;
    }
}
