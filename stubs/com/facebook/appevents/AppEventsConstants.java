// Stand-in for AppEventsConstants (Facebook Android SDK, sign-in service), written for this
// project because the real library can't be had here.
package com.facebook.appevents;

/**
 * Names of the standard app events and their parameters.
 */
public class AppEventsConstants {
    public static final String EVENT_NAME_PURCHASED = "fb_mobile_purchase";
    public static final String EVENT_PARAM_CURRENCY = "fb_currency";

    private AppEventsConstants() {
    }
}
