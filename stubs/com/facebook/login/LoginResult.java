// Stand-in for LoginResult (Facebook Android SDK, sign-in service), written for this project
// because the real library can't be had here.
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * A successful login: the new token with the permissions granted.
 */
public class LoginResult {
    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
