/*
 * Opens the privacy policy address stored in SplashActivity.privacyPolicyUrl in a Custom Tab with
 * the primary-colour toolbar. The address is only present after the splash remote-config fetch
 * succeeds.
 */
package gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.activity.StartActivity;

/**
 * Opens the privacy policy page (config value streamKeyF) in a Custom Tab.
 */
public final class StartPrivacyPolicyClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public StartPrivacyPolicyClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        // The null SESSION extra must be present for browsers to treat this as a Custom Tab. The
        // cast picks the Parcelable overload.
        customTabsIntent.putExtra("android.support.customtabs.extra.SESSION", (Parcelable) null);
        // OR-ing with 0xff000000 forces full alpha so the toolbar is opaque.
        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", androidx.core.content.ContextCompat.getColor(activity, R.color.colorPrimary) | 0xff000000);
        customTabsIntent.setData(Uri.parse(SplashActivity.privacyPolicyUrl));
        androidx.core.content.ContextCompat.startActivity(activity, customTabsIntent, null);
    }
}
