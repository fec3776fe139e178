// Stand-in for the StartApp ad SDK: it shows no ad.
package com.startapp.android.publish.splash;

public class SplashConfig {
    public enum Theme { DEEP_BLUE }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }
}
