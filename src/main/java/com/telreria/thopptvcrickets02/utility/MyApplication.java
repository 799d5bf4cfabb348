/*
 * Application subclass that exposes its own instance through a static field, set once the process
 * has created the application.
 */
package com.telreria.thopptvcrickets02.utility;

import android.app.Application;

/**
 * The application: keeps its one instance, which every BaseTabActivity needs once started.
 */
public class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // The field is null until this runs, so nothing may read it earlier in startup.
        instance = this;
    }
}
