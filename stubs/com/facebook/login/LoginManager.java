// Stand-in for LoginManager (Facebook Android SDK, sign-in service), written for this project
// because the real library can't be had here. Login goes through the stand-in login screen,
// com.facebook.FacebookActivity; no server is contacted.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Starts the login screen and turns its result into a callback: success (the new token becomes
 * the current one), cancel, or error.
 */
public class LoginManager {
    /**
     * Request code of the login screen. It must not clash with the app's own request codes.
     */
    public static final int REQUEST_CODE_LOGIN = 4701;

    private static LoginManager instance;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Login results forwarded to this callback manager go to the callback.
     */
    public void registerCallback(CallbackManager callbackManager,
                                 final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE_LOGIN, new CallbackManager.ResultHandler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                handleResult(resultCode, data, callback);
            }
        });
    }

    /**
     * Opens the login screen for a result; the activity must forward that result to its
     * callback manager.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(activity, FacebookActivity.class);
        intent.putStringArrayListExtra(FacebookActivity.EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE_LOGIN);
    }

    /**
     * Clears the current token.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private static void handleResult(int resultCode, Intent data,
                                     FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
            return;
        }
        String token = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_TOKEN);
        if (resultCode != Activity.RESULT_OK || token == null) {
            String message = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_ERROR);
            callback.onError(new FacebookException(message != null ? message : "Login failed"));
            return;
        }
        AccessToken accessToken = new AccessToken(token,
                data.getStringExtra(FacebookActivity.EXTRA_USER_ID),
                data.getStringArrayListExtra(FacebookActivity.EXTRA_PERMISSIONS));
        AccessToken.setCurrentAccessToken(accessToken);
        callback.onSuccess(new LoginResult(accessToken));
    }
}
