/**
 * Stand-in for the job that FirebaseRemoteConfig.setConfigSettingsAsync hands to Tasks.call
 * (shortened build; its real name is not known). Nothing to apply: every fetch asks the server, so
 * the minimum fetch interval has no effect.
 */
package ma;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

public class b_2 implements Callable<Void> {
    public b_2(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
    }

    @Override
    public Void call() {
        return null;
    }
}
