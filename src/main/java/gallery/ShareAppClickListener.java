/*
 * Share button: sends the store link as plain text and lets the user pick the target app.
 */
package gallery;

import android.content.Intent;
import android.view.View;

import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.StartActivity;

/**
 * Shares the app's store link as plain text through the system chooser.
 */
public final class ShareAppClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final int kind;

    public ShareAppClickListener(StartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text is the playstore_url string followed directly by the package name.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.playstore_url) + activity.getPackageName());
        // createChooser shows the picker every time, even when the user has a default app.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
