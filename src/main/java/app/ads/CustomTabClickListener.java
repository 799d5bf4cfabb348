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
            final Intent tabIntent = new Intent("android.intent.action.VIEW");
            final Bundle tabBundle = new Bundle();
            tabBundle.putBinder("android.support.customtabs.extra.SESSION", null);
            tabIntent.putExtras(tabBundle);
            tabIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", activity.getResources().getColor(R.color.black));                    //custom tab color
            tabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            tabIntent.setPackage("com.android.chrome");
            tabIntent.setData(Uri.parse(AdManager.targetUrl));
            tabIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(tabIntent, tabBundle);
        } catch (Exception e2) {
            e2.printStackTrace();
            final Intent fallbackIntent = new Intent("android.intent.action.VIEW");
            final Bundle fallbackBundle = new Bundle();
            fallbackBundle.putBinder("android.support.customtabs.extra.SESSION", null);
            fallbackIntent.putExtras(fallbackBundle);
            fallbackIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", activity.getResources().getColor(R.color.black));                    //custom tab color
            fallbackIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            fallbackIntent.setData(Uri.parse(AdManager.targetUrl));
            fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(fallbackIntent, fallbackBundle);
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
