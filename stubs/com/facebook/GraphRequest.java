// Stand-in for GraphRequest (Facebook Android SDK, sign-in service), written for this project
// because the real library can't be had here. There is no server: every request completes with
// an error response.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * One request to a Graph path, made with the token of the logged-in user (or none).
 */
public class GraphRequest {

    /**
     * Hears the response on the main thread.
     */
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, String graphPath, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    /**
     * The token and the callback may be null.
     */
    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath,
                                                   Callback callback) {
        return new GraphRequest(accessToken, graphPath, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Returns at once; the callback is called later on the main thread with an error response,
     * which says the token is missing when nobody is logged in.
     */
    public void executeAsync() {
        Log.d("GraphRequest", "request " + graphPath + " " + parameters);
        final String message = accessToken == null
                ? "No access token: log in before requesting " + graphPath
                : "No connection: the sign-in stand-in has no server for " + graphPath;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(new GraphResponse(GraphRequest.this,
                            new FacebookException(message)));
                }
            }
        });
    }
}
