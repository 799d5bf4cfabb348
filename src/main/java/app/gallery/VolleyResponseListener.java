/*
 * Volley success listener that saves a non-empty response body under mmshikidata through the given
 * editor, then passes the body, empty or not, to the StringResultCallback.
 */
package app.gallery;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Response;

import app.callback.StringResultCallback;

public final class VolleyResponseListener implements Response.Listener {
    public final SharedPreferences.Editor editor;
    public final StringResultCallback callback;

    @Override
    public final void onResponse(Object response) {
        SharedPreferences.Editor editor = this.editor;
        StringResultCallback callback = this.callback;
        String data = (String) response;
        Log.w("mservice:::: ", data);
        // An empty reply is not saved, so it cannot overwrite the last good copy that
        // LiveDataCallback falls back to; apply writes the change in the background.
        if (data != null && data.length() > 0) {
            editor.putString("mmshikidata", data);
            editor.apply();
        }
        callback.onComplete(data);
    }

    public VolleyResponseListener(SharedPreferences.Editor editor, StringResultCallback callback) {
        this.editor = editor;
        this.callback = callback;
    }
}
