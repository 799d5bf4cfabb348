/*
 * Broadcast receiver that reports connectivity to one static listener. It reports false when there
 * is no active network and true when the active network is connected.
 */
package com.telreria.thopptvcrickets02.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Receives CONNECTIVITY_CHANGE while a BaseTabActivity is started and tells the most recently
 * started one whether the device is connected.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * A single static slot: setting it replaces the previous listener. When it is null, broadcasts
     * are ignored.
     */
    public static ConnectivityListener listener;

    public interface ConnectivityListener {
        /**
         * The empty default lets implementers ignore the event.
         */
        default void onNetworkConnectionChanged(boolean connected) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (listener != null) {
            // A null info, meaning no active network, counts as disconnected.
            listener.onNetworkConnectionChanged(info != null && info.isConnected());
        }
    }
}
