// Stand-in for FacebookCallback (Facebook Android SDK, sign-in service), written for this project
// because the real library can't be had here.
package com.facebook;

/**
 * Hears how a login ended: exactly one of the three calls is made per login.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
