// Stand-in for AppEventsLogger (Facebook Android SDK, sign-in service), written for this project
// because the real library can't be had here. Events go to the Android log only.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Logs app events; nothing is sent anywhere.
 */
public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    private final String packageName;

    private AppEventsLogger(Context context) {
        packageName = context.getPackageName();
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    /**
     * The parameters may be null.
     */
    public void logEvent(String eventName, Bundle parameters) {
        Log.i(TAG, packageName + ": " + eventName + " " + describe(parameters));
    }

    /**
     * Logs an event with a value to sum, such as a price.
     */
    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        Log.i(TAG, packageName + ": " + eventName + " " + valueToSum + " " + describe(parameters));
    }

    private static String describe(Bundle parameters) {
        StringBuilder text = new StringBuilder("{");
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                if (text.length() > 1) {
                    text.append(", ");
                }
                text.append(key).append('=').append(parameters.get(key));
            }
        }
        return text.append('}').toString();
    }
}
