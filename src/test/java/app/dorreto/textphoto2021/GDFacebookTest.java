/*
 * Robolectric tests for GDFacebook's login, permission check, Graph request and event logging
 * through the Facebook SDK. Before each test a plain activity is built, the user is logged out so
 * no token remains, and a delegate is installed that records each callback in heard. login starts
 * the SDK login and builds FacebookActivity from the started intent. It optionally clicks one of
 * that screen's buttons, then passes the screen's result into onActivityResult and expects exactly
 * one delegate call.
 */
package app.dorreto.textphoto2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Job 19: GDFacebook's login, permission check, Graph request and event tracking, through the
 * sign-in stand-in's login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GDFacebookTest {
    private Activity activity;
    private GDFacebook facebook;
    /**
     * Each delegate callback appends here: the LoginResult, the string "cancel" or the exception.
     */
    private final List<Object> heard = new java.util.ArrayList<>();

    @Before
    public void setUp() {
        TestState.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        facebook = new GDFacebook(activity);
        // Logging out first clears any access token left by an earlier test.
        facebook.logoutFacebook();
        facebook.delegate = new GDFacebook.GDFacebookDelegate() {
            @Override
            public void didLoginSuccess(LoginResult result) {
                heard.add(result);
            }

            @Override
            public void didCancelLogin() {
                heard.add("cancel");
            }

            @Override
            public void didHaveErrorWhenLogin(FacebookException e) {
                heard.add(e);
            }
        };
    }

    /** Starts the login, answers the login screen with the given button (0: none) and forwards the result. */
    private Object login(List<String> permissions, int buttonId) {
        facebook.loginWithReadPermissions(activity, permissions);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(FacebookActivity.class, started.intent).setup().get();
        // A button id of 0 means no click; the screen must then finish by itself, as it does for
        // the blank permission.
        if (buttonId != 0) {
            screen.findViewById(buttonId).performClick();
        }
        assertTrue(screen.isFinishing());
        facebook.onActivityResult(started.requestCode, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        // Exactly one delegate call is allowed per login; two would mean the result was delivered
        // twice.
        assertEquals(1, heard.size());
        return heard.get(0);
    }

    @Test
    public void loginGrantsPermissionsUntilLogout() {
        // Clicking android.R.id.button1 must yield a successful LoginResult whose token becomes
        // current.
        LoginResult result = (LoginResult) login(Arrays.asList("email", "public_profile"),
                android.R.id.button1);

        assertEquals(result.getAccessToken(), AccessToken.getCurrentAccessToken());
        assertTrue(facebook.hasLoginWithPermissions(Collections.singletonList("email")));
        // Asking for any permission that was not granted, here user_friends, must report false.
        assertFalse(facebook.hasLoginWithPermissions(Arrays.asList("email", "user_friends")));
        assertEquals(result.getAccessToken().getToken(), GDFacebook.accessToken());
        assertNotNull(GDFacebook.userId());

        facebook.logoutFacebook();
        assertNull(AccessToken.getCurrentAccessToken());
        // After logout even an empty permission list reports false, so the check needs a current
        // token.
        assertFalse(facebook.hasLoginWithPermissions(Collections.<String>emptyList()));
    }

    @Test
    public void cancelledLoginReachesDelegateWithoutToken() {
        assertEquals("cancel", login(Collections.singletonList("email"), android.R.id.button2));
        assertFalse(facebook.hasLoginWithPermissions(Collections.<String>emptyList()));
    }

    @Test
    public void invalidPermissionEndsInError() {
        // A blank permission name must end the login in a FacebookException and leave no token.
        Object outcome = login(Arrays.asList("email", " "), 0);
        assertTrue(outcome instanceof FacebookException);
        assertNull(AccessToken.getCurrentAccessToken());
    }

    @Test
    public void graphRequestCallsBackWithError() {
        final GraphResponse[] response = new GraphResponse[1];
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("fields", "id,name");
        // The callback stores its response in the array slot, since a lambda cannot assign a local
        // variable; the test expects it to arrive after idling and to carry an error.
        facebook.request("me", parameters, r -> response[0] = r);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(response[0]);
        assertNotNull(response[0].getError());
    }

    @Test
    public void eventsAreLogged() {
        Map<String, Object> params = new HashMap<>();
        params.put("screen", "home");
        params.put("count", 3);
        facebook.trackEvent("open_editor", params);
        facebook.trackFbPurchase(1.5);

        StringBuilder logged = new StringBuilder();
        // The logger's messages are joined into one string so the checks can match both the event
        // name and the purchase line.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEventsLogger")) {
            logged.append(item.msg).append('\n');
        }
        assertTrue(logged.toString().contains("open_editor"));
        // The purchase must be logged as the event name followed by the amount.
        assertTrue(logged.toString().contains("fb_mobile_purchase 1.5"));
    }
}
