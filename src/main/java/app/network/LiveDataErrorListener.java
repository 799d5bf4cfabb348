package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.callback.StringResultCallback;

/**
 * Volley error listener of the live data request: a failed request reaches the callback as "fail",
 * as with RequestErrorListener.
 */
public final class LiveDataErrorListener implements Response.ErrorListener {
    public final StringResultCallback callback;

    /** The selector picks the callback role; the app only uses 2, the StringResultCallback. */
    public LiveDataErrorListener(StringResultCallback callback, int selector) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onComplete("fail");
    }
}
