/*
 * Shows an image file whose path arrives in the URL_IMAGE extra. From there the user can save a
 * resized JPEG at one of four widths or set the file as wallpaper. Saving checks the chosen width
 * against the current_quality extra, resizes through Glide, writes under AppConstants.PATH_IMAGE,
 * triggers a media scan and then opens UserImageActivity with request 98. When that activity
 * returns RESULT_OK, this one finishes with a finish_edit result. Setting the wallpaper decodes
 * the same file and opens CongratsActivity when it succeeds.
 */
package app.dorreto.textphoto2021;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class PreviewActivity extends AppCompatActivity {

    @BindView(R.id.img_preview)
    ImageView imgPreview;
    @BindView(R.id.layout_set_wp)
    LinearLayout layoutSetWp;
    @BindView(R.id.txt_set_wp)
    TextView txtSetWp;
    @BindView(R.id.txt_preview)
    TextView txtPreview;
    @BindView(R.id.rb_save_fullhd)
    RadioButton rdSaveFullHd;
    @BindView(R.id.rb_save_hd)
    RadioButton rdSaveHd;
    @BindView(R.id.rb_save_hq)
    RadioButton rdSaveHq;
    @BindView(R.id.rb_save_sd)
    RadioButton rdSaveSd;
    @BindView(R.id.layoutLoading)
    LinearLayout layoutLoading;

    private String path;
    private int currentQuality;

    private final String TAG = PreviewActivity.class.getSimpleName();

    /**
     * Sentinel that qualitySelected returns when no quality radio button is checked.
     */
    private int notSelectQuality = -1;

    private boolean checkAppInstall(String uri) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void createFontText() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "r0c0i - Linotte Regular.ttf");
        txtSetWp.setTypeface(typeface);
        txtPreview.setTypeface(typeface);
    }

    private void glideToImageView() {
        // path is kept for the later save and wallpaper actions. Both Glide caches are skipped, so
        // the file is read afresh each time.
        path = getIntent().getStringExtra("URL_IMAGE");
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true);
        Glide.with(this)
                .load(path)
                .apply(requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imgPreview);
    }

    private void moveUserImageActivity() {
        // Clears the shared AppConstants.openTemplateEditor flag before leaving. Request code 98
        // is the one onActivityResult waits for.
        AppConstants.openTemplateEditor = false;
        layoutLoading.setVisibility(View.GONE);
        Intent intent = new Intent(this, UserImageActivity.class);
        intent.putExtra("to_user_image_from_preview", true);
        startActivityForResult(intent, 98);
    }

    private int qualitySelected() {
        // The buttons are tested from the largest to the smallest width, and the first checked one
        // wins. For example, with rb_save_hd checked the result is 1080.
        int[] quality = new int[]{1920, 1080, 720, 480};
        if (rdSaveFullHd.isChecked()) {
            return quality[0];
        } else if (rdSaveHd.isChecked()) {
            return quality[1];
        } else if (rdSaveHq.isChecked()) {
            return quality[2];
        } else if (rdSaveSd.isChecked()) {
            return quality[3];
        } else {
            return notSelectQuality;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply from UserImageActivity ends this activity, passing finish_edit
        // back to its caller.
        if (requestCode == 98) {
            if (resultCode == RESULT_OK) {
                Intent result = new Intent();
                result.putExtra("finish_edit", true);
                setResult(RESULT_OK, result);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        ButterKnife.bind(this);

        createFontText();

        // Defaults to 0 when the extra is absent. Every width is then larger than 0, so every save
        // falls through to the memory warning.
        currentQuality = getIntent().getIntExtra("current_quality", 0);

        glideToImageView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.btn_back, R.id.layout_save, R.id.layout_set_wp, R.id.layoutLoading})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.layout_save:
                if (qualitySelected() == notSelectQuality) {
                    Toast.makeText(this, R.string.please_select_quality, Toast.LENGTH_LONG).show();
                    return;
                }
                // Example: with currentQuality 1080, choosing 1920 shows the warning, while
                // choosing 720 saves at width 720.
                if (currentQuality >= qualitySelected()) {
                    resizeAndSaveImage(path, qualitySelected());
                } else {
                    Toast.makeText(this, R.string.memory_warning, Toast.LENGTH_SHORT).show();
                }
                break;
            // layoutLoading is also routed here but matches no case, so clicks on it do nothing.
            case R.id.layout_set_wp:
                if (setWallpaper()) {
                    Toast.makeText(PreviewActivity.this, getString(R.string.setted_wall_paper), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(PreviewActivity.this, CongratsActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    public void resizeAndSaveImage(String path, int dimension) {
        // The full bitmap is decoded only to read its size. A null result means the file could not
        // be decoded, so nothing is saved.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            Toast.makeText(this, R.string.image_can_not_load, Toast.LENGTH_SHORT).show();
            return;
        }

        // The target height keeps the aspect ratio using integer division. For example, a
        // 4000x3000 image at width 1080 gives 3000*1080/4000 = 810.
        Glide.with(getBaseContext())
                .asBitmap()
                .load(path)
                .apply(new RequestOptions().override(dimension, (bitmap.getHeight() * dimension) / bitmap.getWidth()))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide, and the user sees no
                        // message.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The listener may run off the main thread, so the toast and the activity
                        // start are posted to the main looper. If saveImage returns null, nothing
                        // is shown.
                        if (saveImage(resource) != null) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(PreviewActivity.this, R.string.saved, Toast.LENGTH_SHORT).show();
                                    moveUserImageActivity();
                                }
                            });
                        }
                        // Returning true tells Glide the resource was handled here, so its target
                        // does not receive it.
                        return true;
                    }
                }).submit();
    }

    public File saveImage(Bitmap bitmap) {
        // The name uses the first eight characters of a random UUID.
        final String fileName = UUID.randomUUID().toString().substring(0, 8) + ".jpg";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The image is compressed to JPEG at quality 100 in memory before the file is opened.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        File dir = new File(AppConstants.PATH_IMAGE);
        // mkdir creates only the last directory level and its result is ignored. If the directory
        // is still missing, FileOutputStream throws and the method returns null.
        if (!dir.exists()) {
            dir.mkdir();
        }

        File fileSaveTo = new File(dir, fileName);

        try {
            FileOutputStream fo = new FileOutputStream(fileSaveTo);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }
            // The scan broadcast lets gallery apps find the new file.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(fileSaveTo));
            sendBroadcast(mediaScanIntent);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return fileSaveTo;
    }

    /**
     * Decodes the file at path and hands it to WallpaperManager. An IOException or
     * NullPointerException shows an Error toast and returns false, so CongratsActivity is not
     * opened.
     */
    public boolean setWallpaper() {
        try {
            WallpaperManager.getInstance(getApplicationContext())
                    .setBitmap(BitmapFactory.decodeFile(path, new BitmapFactory.Options()));
            return true;
        } catch (IOException | NullPointerException e) {
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
