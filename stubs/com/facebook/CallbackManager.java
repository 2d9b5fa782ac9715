// Stand-in for CallbackManager (Facebook Android SDK, sign-in service), written for this project
// because the real library can't be had here.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes activity results to the handler registered for their request code. The host activity
 * forwards its onActivityResult here.
 */
public class CallbackManager {

    /**
     * Handles the results of one request code.
     */
    public interface ResultHandler {
        void onActivityResult(int resultCode, Intent data);
    }

    private final Map<Integer, ResultHandler> handlers = new HashMap<>();

    private CallbackManager() {
    }

    /**
     * A later handler for the same request code replaces the earlier one.
     */
    public void registerCallback(int requestCode, ResultHandler handler) {
        handlers.put(requestCode, handler);
    }

    /**
     * False when no handler is registered for the request code, so the result is not ours.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultHandler handler = handlers.get(requestCode);
        if (handler == null) {
            return false;
        }
        handler.onActivityResult(resultCode, data);
        return true;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
