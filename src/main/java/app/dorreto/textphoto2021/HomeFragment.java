/*
 * Home screen with three entry points. Library picks an image through `ACTION_GET_CONTENT`, crops
 * it with UCrop into a PNG in the cache directory, then opens `EditActivity` with the cropped URI.
 * Template opens `TemplateActivity`, and your-image opens `UserImageActivity`. Before library or
 * your-image start, `readExternalPermission` asks for any missing storage and camera permissions
 * and sets `needPermission`. When it asks, the click does nothing more, and
 * `onRequestPermissionsResult` resumes that action under its request code. `onActivityResult`
 * chains the steps by request code: a picked image goes to the crop, and a finished crop goes to
 * the editor.
 */
package app.dorreto.textphoto2021;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.layout_library)
    LinearLayout btnCamera;
    @BindView(R.id.layout_yourimage)
    LinearLayout btnColor;
    @BindView(R.id.layout_template)
    LinearLayout btnTemplate;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.txt_back_ground)
    TextView txtBackGround;
    @BindView(R.id.txt_create_quote)
    TextView txtCreateQuote;
    @BindView(R.id.txt_library)
    TextView txtLibrary;
    @BindView(R.id.txt_your_image)
    TextView txtYourImage;
    private Context context;
    private int count = 0;
    private Activity activity;
    /**
     * Set only by `readExternalPermission` on API 23 and above; below that it stays false, so
     * actions always start at once.
     */
    private boolean needPermission = false;
    /**
     * Separate request codes tell `onRequestPermissionsResult` which deferred action to resume:
     * 987 is library, 986 is your-image.
     */
    private static final int REQUEST_PERMISSION_LIBRARY = 987;
    private static final int REQUEST_PERMISSION_USER_IMAGE = 986;
    private static final int REQUEST_SELECT_PICTURE = 1;

    //LifeCycle
    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void attachView() {
        Glide.with(this).load(R.drawable.ic_logo_2).into(imgLogo);
        createFontText();
    }

    @Override
    public void detachPresenter() {

    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached here; `onActivityResult` does nothing while it is still null.
        activity = getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent returns here, so the crop-error check below is skipped as
        // well.
        if (activity == null || data == null) {
            return;
        }
        // Update data
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_PICTURE) {
                Uri selectedUri = data.getData();
                int flag = data.getFlags();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && selectedUri != null) {
                    // Keeps only the read and write grant bits the picker returned, so that access
                    // to the URI can be persisted. If the provider refuses, the exception is
                    // ignored and the crop still proceeds.
                    int takeFlags = (flag & (Intent.FLAG_GRANT_READ_URI_PERMISSION |
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                    try {
                        activity.getContentResolver().takePersistableUriPermission(selectedUri, takeFlags);
                    } catch (Exception e) {
                        // Do nothing
                    }
                }
                if (selectedUri != null) {
                    File path = activity.getCacheDir();
                    long currentTime = System.currentTimeMillis();

                    // Crops into a new cache file whose name carries the current time in
                    // milliseconds, so successive crops do not reuse one file. Passing this
                    // fragment makes the crop result come back here as `UCrop.REQUEST_CROP`.
                    advancedConfig(UCrop.of(selectedUri, Uri.fromFile(new File(path, "S2quoteCropImageName" + "_" + currentTime + ".png")))).start(activity, this);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.toast_cannot_retrieve_selected_image), Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        }
        // Checked apart from `RESULT_OK`, because a failed crop returns this result code and
        // carries its error in the intent.
        if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                Toast.makeText(activity, cropError.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick({R.id.layout_library, R.id.layout_template, R.id.layout_yourimage})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_library:
                // Must run before the check below. If it had to ask for permissions, the picker is
                // not launched now and starts from `onRequestPermissionsResult` instead.
                readExternalPermission(REQUEST_PERMISSION_LIBRARY);
                if (!needPermission) {
                    Intent intentHome = new Intent(Intent.ACTION_GET_CONTENT);
                    intentHome.addCategory(Intent.CATEGORY_OPENABLE);
                    intentHome.setType("image/*");
                    startActivityForResult(intentHome, REQUEST_SELECT_PICTURE);
                }
                break;
            case R.id.layout_template:
                startActivity(new Intent(getContext(), TemplateActivity.class));
                break;
            case R.id.layout_yourimage:
                readExternalPermission(REQUEST_PERMISSION_USER_IMAGE);
                if (!needPermission) {
                    // Request code 3000 matches no branch in `onActivityResult`, so the result of
                    // this activity is only looked at for a crop error.
                    startActivityForResult(new Intent(getContext(), UserImageActivity.class), 3000);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // `permissions` and `grantResults` are parallel arrays, and this collects each entry that
        // was not granted. An empty `grantResults` yields an empty list, so the deferred action
        // runs.
        List<String> permission = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                permission.add(permissions[i]);
            }
        }
        switch (requestCode) {
            case REQUEST_PERMISSION_USER_IMAGE:
                // Any permissions still denied are requested again under the same code, so the
                // action only runs once nothing is missing.
                if (permission.size() > 0 && getContext() != null) {
                    ActivityCompat.requestPermissions((Activity) getContext(), permission.toArray(new String[permission.size()]),
                            REQUEST_PERMISSION_USER_IMAGE);
                } else {
                    startActivityForResult(new Intent(getContext(), UserImageActivity.class), 3000);
                }
                break;
            case REQUEST_PERMISSION_LIBRARY:
                if (permission.size() > 0 && getContext() != null) {
                    ActivityCompat.requestPermissions((Activity) getContext(), permission.toArray(new String[permission.size()]),
                            REQUEST_PERMISSION_LIBRARY);
                } else {
                    Intent intentHome = new Intent(Intent.ACTION_GET_CONTENT);
                    intentHome.addCategory(Intent.CATEGORY_OPENABLE);
                    intentHome.setType("image/*");
                    startActivityForResult(intentHome, REQUEST_SELECT_PICTURE);
                }
                break;
        }
    }

    /**
     * Crop output is lossless PNG at full quality, with the bottom controls shown and free-style
     * resizing of the crop frame turned off.
     */
    private UCrop advancedConfig(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(false);

        return uCrop.withOptions(options);
    }

    /**
     * Loads two fonts from assets by file name each time the view attaches. It needs a non-null
     * `getContext()`, so it must run while the fragment is attached.
     */
    private void createFontText() {
        Typeface typeFaceRecular = Typeface.createFromAsset(getContext().getAssets(), "r0c0i - Linotte Regular.ttf");
        Typeface typeFaceSemiBold = Typeface.createFromAsset(getContext().getAssets(), "r0c0iLinotte-Bold.ttf");
        txtCreateQuote.setTypeface(typeFaceRecular);
        txtYourImage.setTypeface(typeFaceSemiBold);
        txtBackGround.setTypeface(typeFaceSemiBold);
        txtLibrary.setTypeface(typeFaceSemiBold);
    }

    /**
     * Passes the cropped file's URI to `EditActivity` as a string extra under the key "uri". If
     * UCrop gives no output URI, a toast is shown and nothing opens.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            Intent intent = new Intent(activity, EditActivity.class);
            intent.putExtra("uri", resultUri.toString());
            startActivity(intent);
        } else {
            Toast.makeText(activity, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only on API 23 and above: collects write storage, camera and read storage, in that order,
     * for each one not yet granted, and requests them all together under `typePermission`. For
     * example, with only camera granted, it requests write and read, and `needPermission` becomes
     * true.
     */
    private void readExternalPermission(int typePermission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
            int readPermission = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int saveImagePermission = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            List<String> permission = new ArrayList<>();
            if (saveImagePermission != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.CAMERA);
            }
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (permission.size() > 0) {
                // Casts the context to `Activity`, so the fragment must be hosted by an activity.
                // The result is delivered to that activity.
                ActivityCompat.requestPermissions((Activity) getContext(), permission.toArray(new String[permission.size()]),
                        typePermission);
                needPermission = true;
            } else {
                needPermission = false;
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }
}
