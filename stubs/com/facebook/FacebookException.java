// Stand-in for FacebookException (Facebook Android SDK, sign-in service), written for this project
// because the real library can't be had here.
package com.facebook;

/**
 * A failed login or Graph request.
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
