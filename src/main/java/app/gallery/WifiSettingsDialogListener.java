/*
 * Serves the Settings button of HomeActivity's offline dialog by opening the system Wi-Fi
 * settings.
 */
package app.gallery;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.telreria.thopptvcrickets02.activity.HomeActivity;

public final class WifiSettingsDialogListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;

    public WifiSettingsDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        // HomeActivity is finished after the launch, so leaving Wi-Fi settings does not return to
        // it.
        activity.finish();
    }
}
