/*
 * Wraps the Facebook SDK for login, Graph API calls and app event logging. The constructor
 * initializes the SDK, creates the event logger and a callback manager, and registers one login
 * callback that forwards each outcome to `delegate`. The host activity must pass its activity
 * results to `onActivityResult`, or login outcomes never reach the callback. Login state is not
 * kept here: every check and request reads the SDK's current access token, which
 * `loginWithReadPermissions` and `logoutFacebook` change through the shared `LoginManager`
 * instance.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GDFacebook {
    // region Protocols
    public interface GDFacebookDelegate {
        void didLoginSuccess(LoginResult result);
        void didCancelLogin();
        void didHaveErrorWhenLogin(FacebookException e);

    }
    // endregion

    // region Properties

    public GDFacebookDelegate delegate;
    /**
     * Receives the login activity result once it is forwarded through `onActivityResult` and
     * dispatches it to the callback registered in the constructor.
     */
    CallbackManager callbackManager;
    AppEventsLogger logger;
    // endregion

    //region Lifecycle
    public GDFacebook(Context context) {
        FacebookSdk.sdkInitialize(context);
        logger = AppEventsLogger.newLogger(context);

        callbackManager = CallbackManager.Factory.create();
        // The anonymous callback reads `self.delegate` when an outcome arrives, not at
        // registration, so the delegate may be assigned or replaced after construction.
        final GDFacebook self = this;
        // Init
        LoginManager.getInstance().registerCallback(this.callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Outcomes that arrive while no delegate is set are dropped; the same
                        // check guards cancel and error.
                        if (self.delegate != null) {
                            self.delegate.didLoginSuccess(loginResult);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (self.delegate != null) {
                            self.delegate.didCancelLogin();
                        }
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        if (self.delegate != null) {
                            self.delegate.didHaveErrorWhenLogin(exception);
                        }
                    }
                });
    }
    // endregion

    //region Methods

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a Graph request for the path with the current access token and runs it
     * asynchronously, so the result reaches `callback` later. Each parameter is copied into a
     * Bundle as a string. With null `parameters`, no parameters are set on the request.
     */
    public void request(String graphPath, AbstractMap<String, String> parameters,
                        GraphRequest.Callback callback) {
        GraphRequest request = GraphRequest.newGraphPathRequest(
                AccessToken.getCurrentAccessToken(),
                graphPath,
                callback
        );
        if (parameters != null) {
            Bundle bundle = new Bundle();
            Iterator<String> keySetIterator = parameters.keySet().iterator();
            while (keySetIterator.hasNext()) {
                String key = keySetIterator.next();
                bundle.putString(key, parameters.get(key));
            }
            request.setParameters(bundle);
        }
        // Execute the request
        request.executeAsync();
    }

    /**
     * Returns true only when a token exists and it holds every listed permission, stopping at the
     * first one that is missing. With a token and an empty list, it returns true. With no token,
     * it returns false whatever the list holds.
     */
    public boolean hasLoginWithPermissions(List<String> permissions) {
        if (AccessToken.getCurrentAccessToken() != null) {
            // check logged user
            for (String permission : permissions) {
                if (!AccessToken.getCurrentAccessToken().getPermissions().contains(permission)) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    public void loginWithReadPermissions(Activity activity, List<String> permissions) {
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }

    public void logoutFacebook() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Requires a current access token; with no one logged in, the dereference throws
     * `NullPointerException`. `userId` below has the same precondition.
     */
    public static String accessToken() {
        return AccessToken.getCurrentAccessToken().getToken();
    }

    public static String userId() {
        return AccessToken.getCurrentAccessToken().getUserId();
    }
    // endregion

    //region Track
    public void trackFbPurchase(double price) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "VND");
        logger.logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, price, params);
    }

    /**
     * Each value is sent as its `toString()` text, so `params` and every value in it must be
     * non-null. For example, an Integer 3 is logged as the string "3".
     */
    public void trackEvent(String eventName, Map<String, Object> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue().toString());
        }
        logger.logEvent(eventName, bundle);
    }
    //endregion
}
