// Stand-in for the ad service's MobileAds entry point (Google Mobile Ads SDK), written for this
// project because the real library can't be had here. No ads, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Start-up call of the ad service. The stand-in only notes the call in the log.
 */
public class MobileAds {
    private static final String TAG = "MobileAds";

    private MobileAds() {
    }

    /**
     * Nothing is loaded or contacted; the application id is only logged.
     */
    public static void initialize(Context context, String applicationId) {
        Log.i(TAG, "ads stand-in initialised for " + applicationId);
    }
}
