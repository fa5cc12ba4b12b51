/*
 * Application subclass that stores itself in a static field during onCreate, so other code can
 * reach the application object.
 */
package com.dorravo;

import android.app.Application;

/**
 * Description:应用入口
 */
public class PalmNewsApplication extends Application {

    private static PalmNewsApplication instance;

    public static PalmNewsApplication getInstance() {
        // Returns null if called before onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
