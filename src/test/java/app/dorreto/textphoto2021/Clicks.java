package app.dorreto.textphoto2021;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Clicks as a user does. ButterKnife's listeners drop a click until the main looper has run the
 * runnable that the previous click posted; Robolectric clears that queue between tests, so the
 * flag is set back first and the looper is idled after the click.
 */
final class Clicks {
    private Clicks() {
    }

    static void click(View view) {
        try {
            TestState.setStatic(DebouncingOnClickListener.class, "enabled", true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
