/*
 * Base activity that keeps a connectivity broadcast receiver registered only while the screen is
 * visible and makes itself that receiver's static listener. onCreate records the host activity and
 * creates the receiver. onStart registers the receiver for connectivity-change broadcasts and
 * claims the listener slot, and onStop unregisters it and gives the slot back. Subclasses that
 * override these callbacks must call super so that each registration stays paired with an
 * unregistration.
 */
package app.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;

import com.telreria.thopptvcrickets02.utility.MyApplication;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;

public class BaseTabActivity extends AppCompatActivity implements com.telreria.thopptvcrickets02.utility.NetworkChangeReceiver.ConnectivityListener {
    public Activity hostActivity;
    public com.telreria.thopptvcrickets02.utility.NetworkChangeReceiver networkReceiver;
    public Dialog progressDialog;

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // onCreate normally supplies the receiver; this check rebuilds it only if the field was
        // cleared, so registerReceiver is never handed null from here.
        if (networkReceiver == null) {
            networkReceiver = new com.telreria.thopptvcrickets02.utility.NetworkChangeReceiver();
        }
        // Each register here is matched by the unregister in onStop; unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        registerReceiver(networkReceiver, filter);
        MyApplication application = MyApplication.instance;
        Class<MyApplication> lock = MyApplication.class;
        MyApplication instance;
        // The application singleton is read under the MyApplication class lock, and requireNonNull
        // then throws NullPointerException if no instance has been set yet, so onStart ends before
        // the listener is claimed.
        synchronized (lock) {
            synchronized (lock) {
                synchronized (lock) {
                    instance = MyApplication.instance;
                }
            }
        }
        Objects.requireNonNull(instance);
        // The listener is one static slot, so the most recently started activity receives the
        // connectivity callbacks.
        com.telreria.thopptvcrickets02.utility.NetworkChangeReceiver.listener = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        networkReceiver = new com.telreria.thopptvcrickets02.utility.NetworkChangeReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterReceiver(networkReceiver);
        // Let go of this activity unless a later one has taken the listener; onStart sets it again.
        if (com.telreria.thopptvcrickets02.utility.NetworkChangeReceiver.listener == this) {
            com.telreria.thopptvcrickets02.utility.NetworkChangeReceiver.listener = null;
        }
    }
}
