package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.telreria.thopptvcrickets02.R;

/**
 * Click handler for the promo dialog. It starts the optional follow-up intent, opens
 * AdManager.targetUrl as a custom-tab VIEW intent, and then dismisses the dialog. The three fields
 * are set once, in the constructor.
 */
public final class CustomTabClickListener implements View.OnClickListener {
    public final Activity activity;

    public final Intent intent;

    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        final Activity activity = this.activity;
        final Intent intent = this.intent;
        final Dialog dialog = this.dialog;
        // A null intent means there is no follow-up screen to open.
        if (intent != null) {
            activity.startActivity(intent);
        }
        // The URL opens once, after the follow-up screen so that its tab comes to the front: pinned
        // to one browser package, or, when that package is not installed and startActivity throws,
        // without a package, so that the system chooses a handler.
        try {
            final Intent intent3 = new Intent("android.intent.action.VIEW");
            final Bundle bundle2 = new Bundle();
            bundle2.putBinder("android.support.customtabs.extra.SESSION", null);
            intent3.putExtras(bundle2);
            intent3.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", activity.getResources().getColor(R.color.black));                    //custom tab color
            intent3.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent3.setPackage("com.android.chrome");
            intent3.setData(Uri.parse(AdManager.targetUrl));
            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent3, bundle2);
        } catch (Exception e2) {
            e2.printStackTrace();
            final Intent intent4 = new Intent("android.intent.action.VIEW");
            final Bundle bundle3 = new Bundle();
            bundle3.putBinder("android.support.customtabs.extra.SESSION", null);
            intent4.putExtras(bundle3);
            intent4.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", activity.getResources().getColor(R.color.black));                    //custom tab color
            intent4.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent4.setData(Uri.parse(AdManager.targetUrl));
            intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent4, bundle3);
        }
        // The dismiss waits 250 ms so the dialog stays up while the tab comes forward. Handler()
        // binds to the calling thread's looper, which for onClick is the main thread.
        new Handler().postDelayed(() -> {
            dialog.dismiss();
        }, 250);

    }

    public CustomTabClickListener(Activity activity, Intent intent, Dialog dialog) {
        this.activity = activity;
        this.intent = intent;
        this.dialog = dialog;
    }
}
