/*
 * Opens a store listing for this app by viewing a URL built from a string resource and the running
 * package name.
 */
package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.StartActivity;

public final class RateAppClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public RateAppClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The resource and the package name are joined with no separator, so the resource must end
        // exactly where the package name belongs.
        intent.setData(Uri.parse(activity.getString(R.string.playstore_url) + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
