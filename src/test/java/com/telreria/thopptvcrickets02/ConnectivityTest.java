/*
 * Checks that StartActivity, once set up, registers its networkReceiver for connectivity
 * broadcasts, is stored as the static NetworkChangeReceiver.listener, and unregisters on stop. The
 * test then swaps in its own listener and sends two broadcasts, first with the default active
 * network and then with none, recording the connected flag reported for each.
 */
package com.telreria.thopptvcrickets02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.telreria.thopptvcrickets02.activity.StartActivity;
import com.telreria.thopptvcrickets02.utility.NetworkChangeReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Every started BaseTabActivity listens for connectivity changes, and stops listening on stop. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {

    @Test
    public void startedScreenHearsConnectivityUntilStopped() throws Exception {
        AppHarness.configure(true);
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity start = controller.get();
        Application app = RuntimeEnvironment.getApplication();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // getReceiversForIntent lists the receivers whose filters match the action, so this proves
        // the receiver was registered during setup.
        assertTrue(shadowOf(app).getReceiversForIntent(change).contains(start.networkReceiver));
        assertSame(start, NetworkChangeReceiver.listener);

        List<Boolean> heard = new ArrayList<>();
        // Replacing the static listener after registration still captures both broadcasts, which
        // shows the receiver reads the field when each broadcast arrives.
        NetworkChangeReceiver.listener = new NetworkChangeReceiver.ConnectivityListener() {
            @Override
            public void onNetworkConnectionChanged(boolean connected) {
                heard.add(connected);
            }
        };
        app.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the second broadcast must report false; the first, on
        // Robolectric's default connected network, reports true.
        shadowOf(manager).setActiveNetworkInfo(null);
        app.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, false), heard);

        // Pausing and stopping must remove the registration; the listener field is not checked
        // afterwards.
        controller.pause().stop();
        assertFalse(shadowOf(app).getReceiversForIntent(change).contains(start.networkReceiver));
    }
}
