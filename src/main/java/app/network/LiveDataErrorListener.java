/**
 * Stand-in for a Volley error listener the shortened build moved out of the app (twin of
 * app.network.RequestErrorListener): a failed request reports "fail" to the StringResultCallback
 * target.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.callback.StringResultCallback;

public class LiveDataErrorListener implements Response.ErrorListener {
    private final Object target;

    /** The selector picks the callback role; the app only uses 2, the StringResultCallback. */
    public LiveDataErrorListener(Object target, int selector) {
        this.target = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ((StringResultCallback) target).onComplete("fail");
    }
}
