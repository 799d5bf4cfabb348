/*
 * Receives the live data text for HomeActivity and passes it to processData; a result equal to
 * "fail" in any letter case is replaced by the copy cached under mmshikidata.
 */
package app.gallery;

import android.content.Context;

import com.telreria.thopptvcrickets02.activity.HomeActivity;

import java.util.Objects;

import app.callback.StringResultCallback;

public final class LiveDataCallback implements StringResultCallback {
    public final HomeActivity activity;

    @Override
    public final void onComplete(String data) {
        HomeActivity homeActivity = this.activity;
        Objects.requireNonNull(homeActivity);
        if (data.equalsIgnoreCase("fail")) {
            // Fall back to the last cached response.
            data = homeActivity.getSharedPreferences("LiveSpPref", Context.MODE_PRIVATE).getString("mmshikidata", null);
            // If nothing was cached the call ends quietly, so processData never gets null or an
            // empty string from this fallback.
            if (data == null || data.length() <= 0) {
                return;
            }
        }
        homeActivity.processData(data);
    }

    public LiveDataCallback(HomeActivity activity) {
        this.activity = activity;
    }
}
