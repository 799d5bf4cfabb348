/*
 * Adapts a Volley error into the string callback, so success and failure arrive through one
 * onComplete method.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.callback.StringResultCallback;

/**
 * Volley error listener: a failed request reaches the callback as "fail".
 */
public final class RequestErrorListener implements Response.ErrorListener {
    public final StringResultCallback callback;

    public RequestErrorListener(StringResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The VolleyError is dropped. Callers see only the literal "fail" and cannot tell errors
        // apart.
        callback.onComplete("fail");
    }
}
