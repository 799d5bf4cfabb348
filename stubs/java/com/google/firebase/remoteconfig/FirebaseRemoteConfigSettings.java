/** Stand-in for FirebaseRemoteConfigSettings: the stand-in fetches on every call, so no setting is kept. */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
    }

    public static class Builder {
        /**
         * The interval is ignored; Firebase throttles fetches by it.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }
    }
}
