// Stand-in for FacebookSdk (Facebook Android SDK, sign-in service), written for this project
// because the real library can't be had here.
package com.facebook;

import android.content.Context;
import android.util.Log;

/**
 * Start-up call of the sign-in service. The stand-in needs no set-up, so it only logs the call.
 */
public final class FacebookSdk {
    private static final String TAG = "FacebookSdk";

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        Log.i(TAG, "sign-in stand-in initialised for " + context.getPackageName());
    }
}
