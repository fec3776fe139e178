// Stand-in for the StartApp ad SDK: it shows no ad.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String devId, String appId, boolean returnAds) {
    }
}
