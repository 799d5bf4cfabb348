/*
 * Handles a click in HomeActivity by checking connectivity first. When online, it sets Firebase
 * Remote Config to a 5-second minimum fetch interval, then fetches and activates values. When
 * offline, it shows a toast and a dialog that cannot be dismissed without choosing Wi-Fi settings
 * or quitting.
 */
package app.gallery;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.telreria.thopptvcrickets02.activity.HomeActivity;

public final class HomeInternetClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeInternetClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The online path hands the result to LiveUrlLoader, which gets the same config
        // instance.
        if (NetworkUtils.isNetworkConnected(activity)) {
            com.google.firebase.remoteconfig.FirebaseRemoteConfig config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
            com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder settingsBuilder = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder();
            // Fetches requested within 5 seconds of the last successful one are answered from
            // cached values.
            settingsBuilder.setMinimumFetchIntervalInSeconds(5L);
            com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings settings = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings(settingsBuilder, null);
            // The settings and config are submitted as a task on the config's own executor, before
            // the fetch below is started.
            com.google.android.gms.tasks.Tasks.call(config.executor, new ma.b_2(config, settings));
            // The completion listener runs whether the fetch succeeds or fails, so LiveUrlLoader
            // must handle both outcomes.
            config.fetchAndActivate().addOnCompleteListener(new LiveUrlLoader(activity, config));
        } else {
            // Offline: offer Wi-Fi settings or quitting.
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_LONG).show();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            AlertController.AlertParams params = builder.P;
            // Each button label is set right before its listener; keep text and listener together.
            params.mMessage = "Connect to Wifi/Internet or Quit";
            // Back presses and outside taps do not close the dialog.
            params.mCancelable = false;
            WifiSettingsDialogListener settingsListener = new WifiSettingsDialogListener(activity);
            params.mPositiveButtonText = "Settings";
            params.mPositiveButtonListener = settingsListener;
            HomeQuitDialogListener quitListener = new HomeQuitDialogListener(activity);
            params.mNegativeButtonText = "Quit";
            params.mNegativeButtonListener = quitListener;
            builder.create().show();
        }
    }
}
