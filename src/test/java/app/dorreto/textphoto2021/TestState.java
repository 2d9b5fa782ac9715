package app.dorreto.textphoto2021;

import com.bumptech.glide.Glide;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import org.greenrobot.eventbus.EventBus;

/**
 * Robolectric gives each test a new application but keeps the static state of the classes it has
 * loaded: the default EventBus (with the previous test's activities still registered and its
 * sticky events), Glide, AppPreference's instance, the editor flag and ButterKnife's click flag.
 * Each test class sets them back before a test, as a freshly started app has them.
 */
final class TestState {
    private TestState() {
    }

    static void reset() {
        try {
            setStatic(EventBus.class, "defaultInstance", null);
            setStatic(DebouncingOnClickListener.class, "enabled", true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Glide.tearDown();
        AppPreference.sInstance = null;
        AppConstants.openTemplateEditor = false;
    }

    static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
