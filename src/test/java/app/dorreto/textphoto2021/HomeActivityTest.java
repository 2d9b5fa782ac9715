/*
 * Robolectric tests for HomeActivity's entries: the logo, fonts and settings link, the template
 * link, the permission request before the library picker, and the full path from a picked image
 * through uCrop into EditActivity. Clicks go through Clicks.click, and started intents are read
 * back from the activity's shadow. The crop test writes a real JPEG into the cache directory and
 * returns it as the picker result. It then runs UCropActivity on the intent home started and
 * forwards its result, checking that the editor receives the crop output.
 */
package app.dorreto.textphoto2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Before
    public void resetAppState() {
        TestState.reset();
    }

    /**
     * These are the three permissions the library entry requests; granting all of them lets the
     * picker open.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Thirty rounds of idling the main looper with short real sleeps, so work on background
     * threads can post back before the assertions.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void homeScreenShowsItsEntriesWithTheAppsFonts() throws Exception {
        HomeActivity activity = start();
        idle();

        assertNotNull(MyApp.get(activity).getComponent());
        assertNotNull(((ImageView) activity.findViewById(R.id.img_logo)).getDrawable());
        TextView library = activity.findViewById(R.id.txt_library);
        assertTrue(library.isShown());
        assertTrue(activity.findViewById(R.id.layout_yourimage).isShown());
        assertTrue(activity.findViewById(R.id.layout_template).isShown());
        // The label's typeface must not be the default Typeface object, so the app has set a font
        // of its own.
        assertNotSame(Typeface.DEFAULT, library.getTypeface());
        assertNotNull(library.getTypeface());

        Clicks.click(activity.findViewById(R.id.layoutSetting));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Settings must open this app's details screen, addressed by a package: URI.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void templateEntryOpensTemplates() {
        HomeActivity activity = start();
        Clicks.click(activity.findViewById(R.id.layout_template));
        assertEquals(TemplateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void libraryAsksForPermissionsThenOpensThePicker() {
        HomeActivity activity = start();
        Clicks.click(activity.findViewById(R.id.layout_library));

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Without grants, the click must only request the three permissions.
        assertEquals(3, request.requestedPermissions.length);
        // the permission dialog, not the picker
        assertNotEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(activity).grantPermissions(PERMISSIONS);
        // Answers the request as if all three were granted; only then must the content picker
        // start.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                        PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void pickedImageIsCroppedAndOpenedInTheEditor() throws Exception {
        HomeActivity activity = start();
        // Granting beforehand skips the request, so the click starts the picker at once.
        shadowOf(activity).grantPermissions(PERMISSIONS);
        Clicks.click(activity.findViewById(R.id.layout_library));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getType());

        File picked = new File(activity.getCacheDir(), "picked.jpg");
        // A small solid blue JPEG is enough for uCrop to load and crop.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returning the file URI as the picker's result must make the activity start uCrop.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        UCropActivity cropActivity = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // uCrop loads and saves the image off the main thread; idling lets it finish and set its
        // result.
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(cropActivity).getResultCode());
        Intent cropResult = shadowOf(cropActivity).getResultIntent();
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, cropResult);

        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the cropped file's URI as a string extra; it must equal uCrop's
        // output and point at a non-empty file.
        Uri output = Uri.parse(edit.getStringExtra("uri"));
        assertEquals(UCrop.getOutput(cropResult), output);
        assertTrue(new File(output.getPath()).length() > 0);
    }
}
