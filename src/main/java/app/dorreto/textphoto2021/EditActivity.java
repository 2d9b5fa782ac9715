/*
 * Drives a photo-quote editor screen where a background (an asset template, a user image or a
 * solid color) sits under a StickerView holding text and drawable stickers. Menu listeners route
 * font, color, size, shadow, alignment, filter and ornament changes to the current sticker.
 * Backgrounds arrive through the launching Intent or through onActivityResult from the template
 * picker, the gallery and the uCrop cropper; each records its size in w and h, sets imageMode and
 * calls reloadView to fit the views. EventBus sticky events carry menu type changes, sticker
 * picks, ornament picks and edited text. Saving enlarges the views and stickers to the largest
 * width in arrQuality, writes a file on a background task and opens PreviewActivity. On failure it
 * retries at each smaller width until the 480 px attempt fails and the not-saved dialog closes the
 * screen.
 */
package app.dorreto.textphoto2021;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditActivity extends BaseActivity implements EditEvent, TextStickerListener, BackgroundListener, OrnamentListener, EditFilterListener {
    private static final String TAG = EditActivity.class.getName();
    /**
     * Values for imageMode and for reloadView's mode. ID_RELOAD_COLOR marks a solid color
     * background and ID_RELOAD_IMAGE an asset template; imageMode 2, used literally, marks a user
     * image loaded from a URI or a crop result.
     */
    private static final int ID_RELOAD_COLOR = 0;
    private static final int ID_RELOAD_IMAGE = 1;
    private Activity activity;
    private DisplayMetrics metrics;

    @Inject
    FilterMenuEvent filterMenuEvent;


    private String idImage;
    private int idColor;
    private String uriImage;
    private String pathFont;

    /**
     * Pro flags checked by the save button: a non-pro user can save only when both are false. Crop
     * and color backgrounds reset both, while templates take proBackgroundSelected from the
     * picker's extras.
     */
    private boolean proBackgroundSelected = false;
    public boolean proFilterSelected = false;

    private int lastTextSizeProgress;
    /**
     * Candidate output widths in pixels. arrQuality lists them from largest to smallest, and
     * currentSize holds the width of the save attempt in progress.
     */
    private int fullHdSize = 1920;
    private int hdSize = 1080;
    private int hqSize = 720;
    private int currentSize = 720;
    private int sdSize = 480;

    /**
     * Folder name handed to FileUtil.getNewFile for every saved output file.
     */
    private final String previewDir = ".QuotePhoto";


    @BindView(R.id.layout_option_main)
    View menuView;
    @Inject
    MenuAnimation menuAnimation;

    @BindView(R.id.dependent_menu)
    View dependentMenu;
    @Inject
    DependentMenuEvent dependentMenuEvent;

    @Inject
    TextMenuEvent textMenuEvent;
    @Inject
    BackgroundMenuEvent backgroundMenuEvent;
    @Inject
    OrnamentMenuEvent ornamentMenuEvent;

    @BindView(R.id.sticker_view)
    public StickerView stickerView;
    @BindView(R.id.img_background_photo)
    ImageView imgBackgroundPhoto;
    @BindView(R.id.img_preview)
    ImageView imgPreview;
    @BindView(R.id.pb_load_image)
    ProgressBar pbLoadImage;
    @BindView(R.id.layoutImage)
    LinearLayout layoutImage;
    /**
     * Height of layoutImage, read once after its first layout; reloadView uses it as the display
     * height for portrait and square backgrounds.
     */
    float maxH;
    private String quote;
    private AdView mAdView;
    /**
     * Background size, first set from the decoded image bounds and then overwritten by reloadView
     * with the displayed width or height, so after a reload it no longer holds the source size.
     */
    float w = 0;
    float h = 0;
    private SharedPreferences sharedPreferences;
    /**
     * outputImage picks resizeColorImage only for ID_RELOAD_COLOR; resizeImage loads idImage for
     * ID_RELOAD_IMAGE and uriImage for anything else.
     */
    private int imageMode;
    /**
     * indexQuality is -1 before a save, and each resize call increments it before reading
     * arrQuality, so the first attempt uses 1920 and index 3 (480) is the last one. onResume and
     * showDialogNotSave set it back to -1.
     */
    int[] arrQuality = {fullHdSize, hdSize, hqSize, sdSize};
    int indexQuality = -1;
    private GPUImageFilterTools gpuImageFilterTools;
    /**
     * Cached capture of the view with sticker drawing switched off, made by createCurrentBitmap.
     * Background changes set it to null so the next capture is fresh, and onFilterSelected filters
     * it or restores it.
     */
    public Bitmap bitmap = null;
    private int count = 0;
    /**
     * On-screen size of stickerView recorded by outputImage; the resize steps scale from it and
     * the preview openers restore the views to it.
     */
    int width, height;
    private float scale = 0;
    private String lang;
    /**
     * Center of the mapped bounds of the last dragged, touched or zoomed sticker; onAlignClick
     * passes it with scale to rotateSticker.
     */
    PointF point;
    TextSticker textsticker;
    /**
     * Shown while a save runs; hidden when the preview opens and cancelled by showDialogNotSave.
     */
    ProgressDialog loadingDialog;

    /**
     * Called after a color-background save succeeds. Stickers are scaled back to screen size and
     * the views regain width and height. The snapshot in imgPreview stays in front for one second
     * after PreviewActivity starts with request code 99, whose result onActivityResult reads.
     */
    public void openPreviewByBgColor(String pathBackgroundHdFhd) {
        scaleStickersBack();
        loadingDialog.hide();
        Intent intent = new Intent(this, PreviewActivity.class);
        // The extra is true only when neither a pro background nor a pro filter is selected.
        intent.putExtra("PRO_ITEM_SELECTED", !proBackgroundSelected & !proFilterSelected);
        intent.putExtra("URL_IMAGE", pathBackgroundHdFhd);
        intent.putExtra("current_quality", currentSize);
        startActivityForResult(intent, 99);
        stickerView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        imgBackgroundPhoto.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgPreview.setVisibility(View.GONE);
                stickerView.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }

    /**
     * Image-background counterpart of openPreviewByBgColor; here the snapshot is hidden and the
     * sticker view shown at once instead of after a delay.
     */
    private void openPreviewByBgImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The bounds decoded above are not used in the reversal.
        scaleStickersBack();
        loadingDialog.hide();
        Intent intent = new Intent(this, PreviewActivity.class);
        intent.putExtra("PRO_ITEM_SELECTED", !proBackgroundSelected & !proFilterSelected);
        intent.putExtra("URL_IMAGE", path);
        intent.putExtra("current_quality", currentSize);
        startActivityForResult(intent, 99);
        stickerView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        imgBackgroundPhoto.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        imgPreview.setVisibility(View.GONE);
        stickerView.setVisibility(View.VISIBLE);
        System.gc();
    }


    /**
     * A sticky StickerEvent reporting no selection closes the open menu; this subscriber leaves
     * the sticky event in place.
     */
    @Subscribe(sticky = true)
    public void stickerEvent(StickerEvent stickerEvent) {
        if (!stickerEvent.isSelected()) {
            menuAnimation.closeMenu();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    /**
     * Passes the menu type to dependentMenuEvent, then clears every sticky event on the default
     * bus, not only MenuType, so none is delivered again on a later register.
     */
    @Subscribe(sticky = true)
    public void menuTypeChange(MenuType menuType) {
        dependentMenuEvent.setCurrentType(menuType.getType());
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * The dependent menu's Y position and height are known only after layout, so they are read
     * inside post and stored as a ViewInfo tag. initEvents runs there too, so the menu handlers
     * are wired only after that first layout.
     */
    private void initViews() {
        menuAnimation.setMenuView(menuView);
        dependentMenu.post(new Runnable() {
            @Override
            public void run() {
                ViewInfo viewInfo = new ViewInfo();
                viewInfo.setY(dependentMenu.getY());
                viewInfo.setHeight(dependentMenu.getHeight());
                dependentMenu.setTag(viewInfo);
                initEvents();
            }
        });
    }

    /**
     * Applies the "edittext" extra to the current sticker when it is a TextSticker and resizes it
     * to fit; quote keeps the text so the next double tap sends it to the editor.
     */
    private void editTextResult(Intent data) {
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            textsticker = ((TextSticker) stickerView.getCurrentSticker());
            quote = data.getStringExtra("edittext");
            textsticker.setText(quote);
            textsticker.resizeText();
            stickerView.invalidate();
        }
    }

    /**
     * Connects each injected menu handler to this activity as its listener and to the dependent
     * menu view, and registers each with menuAnimation so it can switch between them.
     */
    private void initEvents() {
        dependentMenuEvent.setDependentMenu(dependentMenu);
        menuAnimation.setDependentMenu(dependentMenu);

        textMenuEvent.setTextStickerEvents(this);
        textMenuEvent.setDependentMenu(dependentMenu);
        menuAnimation.setTextEvent(textMenuEvent);

        backgroundMenuEvent.setBackgroundListener(this);
        menuAnimation.setBackgroundEvent(backgroundMenuEvent);

        menuAnimation.setFilterEvent(filterMenuEvent);
        filterMenuEvent.initViews();

        ornamentMenuEvent.setOrnamentListener(this);
        ornamentMenuEvent.setDependentMenu(dependentMenu);
        menuAnimation.setOrnamentEvent(ornamentMenuEvent);
    }

    /**
     * Flags the template editor as open (onDestroy clears the flag) and resets indexQuality, so a
     * save after returning from the preview starts again at the largest width.
     */
    @Override
    protected void onResume() {
        super.onResume();
        System.gc();
        AppConstants.openTemplateEditor = true;
        sharedPreferences = getSharedPreferences("gameSetting", Context.MODE_PRIVATE);
        indexQuality = -1;

    }

    /**
     * Save first requests write permission with code 130 and stops. Once permission is granted, a
     * pro user always saves; anyone else saves only when no pro background or filter is chosen,
     * and otherwise the tap does nothing here.
     */
    @OnClick({R.id.layout_add_text, R.id.layout_save, R.id.tv_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_add_text:
                loadSticker(true);
                break;
            case R.id.layout_save:
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 130);
                    return;
                } else
                    if (AppPreference.getInstance(this).getStatePro()) {
                        outputImage();
                    } else {
                        if (!proBackgroundSelected && !proFilterSelected) {
                            outputImage();
                        }
                    }
                break;
            case R.id.tv_home:
                showDialogSave();
                break;

        }
    }

    /**
     * Confirmation shown from the home button; Yes finishes the activity and No only dismisses the
     * dialog.
     */
    public void showDialogSave() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_save);
        Button btnNO = dialog.findViewById(R.id.btnNo);
        btnNO.setOnClickListener(view -> dialog.dismiss());
        Button btnYES = dialog.findViewById(R.id.btnYes);
        btnYES.setOnClickListener(view -> {
            finish();
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * Undoes the setup from onCreate and onResume: clears the editor flag, unregisters from
     * EventBus and dismisses the loading dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppConstants.openTemplateEditor = false;
        EventBus.getDefault().unregister(this);
        loadingDialog.dismiss();
    }

    /**
     * Back is handed to menuAnimation and super is not called, so the system back action does not
     * finish the activity here.
     */
    @Override
    public void onBackPressed() {
        menuAnimation.back();
    }

    /**
     * Adds a default text sticker when isMore is true or the view has no stickers, and installs
     * the four control icons. Their order (zoom, close, align, background) matters: the sticker
     * listeners treat index 3 as the background toggle, removing it for drawable stickers and
     * adding it back for the others.
     */
    private void loadSticker(boolean isMore) {
        quote = getString(R.string.double_click_to_edit);
        if (isMore || stickerView.getStickerCount() == 0) {
            final int typeFont;
            String pathFont;
            // Vietnamese locales use font index 16 from getFontVN and others use index 33 from
            // getFont. The local pathFont hides the field of the same name, so the field stays
            // unchanged.
            if (lang.equals("vi")) {
                typeFont = 16;
                pathFont = AppConstants.getFontVN[typeFont];
            } else {
                typeFont = 33;
                pathFont = AppConstants.getFont[typeFont];
            }
            stickerView.addSticker(new TextSticker(EditActivity.this).setText(quote).resizeText()
                    .setTypeface(Typeface.createFromAsset(
                            getAssets(), pathFont), typeFont));
            BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_expand), 3);
            zoomIcon.setIconEvent(new ZoomIconEvent());
            BitmapStickerIcon closeIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_close), 1);
            BitmapStickerIcon alignIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_center), 2);
            BitmapStickerIcon backgroundIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_swap_bg), 0);
            // Tapping this icon flips the current sticker's background flag; move and up events
            // are ignored.
            backgroundIcon.setIconEvent(new StickerIconEvent() {
                @Override
                public void onActionDown(StickerView stickerView, MotionEvent event) {
                    Sticker sticker = stickerView.getCurrentSticker();
                    if (sticker != null) {
                        if (sticker.isBackgroundEnable()) {
                            sticker.setBackgroundEnable(false);
                        } else {
                            sticker.setBackgroundEnable(true);
                        }
                    }
                }

                @Override
                public void onActionMove(StickerView stickerView, MotionEvent event) {

                }

                @Override
                public void onActionUp(StickerView stickerView, MotionEvent event) {

                }

            });
            closeIcon.setIconEvent(new DeleteIconEvent());
            alignIcon.setIconEvent(new AlignEvent(this));

            stickerView.setIcons(Arrays.asList(zoomIcon, closeIcon, alignIcon, backgroundIcon));
            stickerView.setBackground(getResources().getDrawable(R.drawable.rounded_border_tv));
            // New stickers start unlocked and constrained.
            stickerView.setLocked(false);
            stickerView.setConstrained(true);
        }
    }

    /**
     * Request 1 is the gallery pick from onLibrarySelected, UCrop.REQUEST_CROP is the cropper, 99
     * is the preview, 1000 is the template picker and 3000 is a path-based pick. Picked images
     * always go through uCrop before they become the background.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                final Uri selectedUri = data.getData();
                int takeFlags = data.getFlags();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && selectedUri != null) {
                    // Keeps only the read and write grant bits of the returned flags. A failure to
                    // persist the permission is ignored, and the crop still proceeds.
                    takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    try {
                        getContentResolver().takePersistableUriPermission(selectedUri, takeFlags);
                    } catch (Exception e) {
                    }
                }

                if (selectedUri != null) {
                    // The crop output goes to a cache file whose name carries the current time in
                    // milliseconds, so each crop writes a new file rather than replacing an
                    // earlier one.
                    Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "S2quoteCropImageName_" + new Date().getTime() + ".png"));
                    advancedConfig(UCrop.of(selectedUri, destinationUri)).start(this);
                } else {
                    Toast.makeText(this, getString(R.string.toast_cannot_retrieve_selected_image), Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            } else if (requestCode == 99) {
                // The preview reports through "finish_edit" whether editing is done; true closes
                // the editor as well.
                boolean isFinishEdit = data.getBooleanExtra("finish_edit", false);
                Log.e("isFinishEdit", isFinishEdit + "");
                if (isFinishEdit) {
                    finish();
                }

            }
        }
        // A crop error carries its Throwable in the result Intent and is shown as a long toast
        // when present.
        if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        // The template picker returns a bundle whose "key_type" is "template" for an asset image
        // or anything else for a color. Both branches drop the cached bitmap and the filter, so a
        // new background starts unfiltered.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getBundleExtra("bundle_template");
            bitmap = null;
            String keyType = bundle.getString("key_type", "template");
            if (keyType.equals("template")) {
                proBackgroundSelected = bundle.getBoolean("PRO_ITEM_SELECTED", false);
                proFilterSelected = false;
                idImage = bundle.getString("template");
                imageMode = ID_RELOAD_IMAGE;
                filterPath = null;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try {
                    BitmapFactory.decodeStream(getAssets().open(idImage.replace("file:///android_asset/", "")), null, options);
                    h = options.outHeight;
                    w = options.outWidth;
                    Glide.with(this).load(idImage).thumbnail(0.1f).into(imgBackgroundPhoto);
                    // With isLoad false a text sticker is added only if the view has none, so
                    // existing stickers survive the background change.
                    reloadView(ID_RELOAD_IMAGE, false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                proBackgroundSelected = false;
                proFilterSelected = false;
                // A missing color extra yields 0.
                idColor = bundle.getInt("color_background", 0);
                filterPath = null;
                imageMode = ID_RELOAD_COLOR;
                imgBackgroundPhoto.setImageResource(idColor);
                reloadView(ID_RELOAD_COLOR, false);
            }
        }

        // Request 3000 returns a file path in the "path" extra, which is cropped the same way as a
        // gallery pick.
        if (requestCode == 3000 && resultCode == Activity.RESULT_OK) {
            File file = new File(data.getStringExtra("path"));
            Uri uri = Uri.fromFile(file);
            if (uri != null) {
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "S2quoteCropImageName_" + new Date().getTime() + ".png"));
                advancedConfig(UCrop.of(uri, destinationUri)).start(this);
            } else {
                Toast.makeText(this, getString(R.string.toast_cannot_retrieve_selected_image), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Registers with EventBus first, which delivers any sticky events already posted to the sticky
     * subscribers, then picks the background from the launching Intent. The extras "template",
     * "uri" and "color_background" are checked in that order; each sets imageMode and calls
     * reloadView with isLoad true, so if several are present the last one checked decides
     * imageMode.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initViews();

        mAdView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        mAdView.loadAd(adRequestBuilder.build());


        gpuImageFilterTools = new GPUImageFilterTools(this);
        activity = this;

        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        point = new PointF();

        lang = Locale.getDefault().getLanguage();

        //loading dialog init
        loadingDialog = new ProgressDialog(EditActivity.this);
        // The title feature is requested right after creation, before the dialog is shown; the
        // dialog cannot be cancelled by the user while a save runs.
        Window window = loadingDialog.getWindow();
        if (window != null) window.requestFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setMessage(getString(R.string.cheking_internet));
        loadingDialog.setCancelable(false);

        sharedPreferences = getSharedPreferences("gameSetting", Context.MODE_PRIVATE);

        proBackgroundSelected = getIntent().getBooleanExtra("PRO_ITEM_SELECTED", false);
        idImage = getIntent().getStringExtra("template");
        if (idImage != null) {
            imageMode = ID_RELOAD_IMAGE;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeStream(getAssets().open(idImage.replace("file:///android_asset/", "")), null, options);
                h = options.outHeight;
                w = options.outWidth;
                Glide.with(this).load(idImage).thumbnail(0.1f).into(imgBackgroundPhoto);
                reloadView(ID_RELOAD_IMAGE, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        uriImage = getIntent().getStringExtra("uri");
        if (uriImage != null) {
            // imageMode 2 marks a user image, which resizeImage reloads from uriImage.
            imageMode = 2;
            Uri uri = Uri.parse(uriImage);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(uri.getPath(), options);

            h = options.outHeight;
            w = options.outWidth;
            // The image first loads into imgPreview. When it is ready, the drawable's own width
            // and height decide portrait or landscape and w and h are swapped to match; only then
            // is the view fitted and the image loaded into the background. Returning false lets
            // Glide still set the drawable on imgPreview.
            Glide.with(this).load(uriImage).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    boolean isPortrait = resource.getIntrinsicWidth() < resource.getIntrinsicHeight();
                    checkImageOrientation(isPortrait);
                    reloadView(ID_RELOAD_IMAGE, true);
                    Glide.with(EditActivity.this).load(uriImage).into(imgBackgroundPhoto);
                    return false;
                }
            }).into(imgPreview);

        }
        // A color background is passed as a drawable resource id, and 0 means none was passed.
        idColor = getIntent().getIntExtra("color_background", 0);
        if (idColor != 0) {
            imageMode = ID_RELOAD_COLOR;
            imgBackgroundPhoto.setImageResource(idColor);
            reloadView(ID_RELOAD_COLOR, true);
        }

        // maxH is read after layoutImage is laid out; reloadView reads it from a callback delayed
        // by 500 ms.
        layoutImage.post(new Runnable() {
            @Override
            public void run() {
                maxH = layoutImage.getHeight();
            }
        });
        // Keeps textsticker, point and scale in step with the sticker the user is handling, and
        // keeps the background toggle at index 3 only for non-drawable stickers.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    textsticker = ((TextSticker) sticker);
                }
                List<BitmapStickerIcon> icons = stickerView.getIcons();
                if (sticker instanceof DrawableSticker) {
                    // Drawable stickers get no background toggle, so the fourth icon is removed
                    // when present.
                    if (icons.size() == 4) {
                        icons.remove(3);
                    }
                } else {
                    // For other stickers the toggle is added back when missing, with a drawable
                    // that shows the sticker's current background state.
                    if (icons.size() < 4) {
                        BitmapStickerIcon backgroundIcon;
                        if (sticker.isBackgroundEnable()) {
                            backgroundIcon = new BitmapStickerIcon(ContextCompat.getDrawable(EditActivity.this, R.drawable.ic_change_background_blue), 0);
                        } else {
                            backgroundIcon = new BitmapStickerIcon(ContextCompat.getDrawable(EditActivity.this, R.drawable.ic_change_background), 0);
                        }
                        backgroundIcon.setIconEvent(new StickerIconEvent() {
                            @Override
                            public void onActionDown(StickerView stickerView, MotionEvent event) {
                                Sticker sticker = stickerView.getCurrentSticker();
                                if (sticker == null) return;
                                if (sticker.isBackgroundEnable()) {
                                    sticker.setBackgroundEnable(false);
                                } else {
                                    sticker.setBackgroundEnable(true);
                                }
                            }

                            @Override
                            public void onActionMove(StickerView stickerView, MotionEvent event) {

                            }

                            @Override
                            public void onActionUp(StickerView stickerView, MotionEvent event) {

                            }
                        });
                        icons.add(backgroundIcon);
                        stickerView.invalidate();
                    }
                }
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                // Text stickers open the text menu. Drawable stickers of type 1, 2 or 3 (line,
                // typo, border) open that type's color list, and type 0 stickers from
                // stickerSelected open the sticker menu.
                if (sticker instanceof TextSticker) {
                    textsticker = (TextSticker) sticker;
                    menuAnimation.showTextMenu();
                    menuAnimation.setCurrentTextSticker((TextSticker) stickerView.getCurrentSticker());
                }
                if (sticker instanceof DrawableSticker) {
                    DrawableSticker imageSticker = ((DrawableSticker) sticker);
                    if (imageSticker.getTypeSticker() != 0) {
                        menuAnimation.showOrnamentColorList(imageSticker.getTypeSticker());
                    } else {
                        menuAnimation.showOrnamentSticker();
                    }
                }

            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
                // The menu closes once the last sticker is deleted.
                if (stickerView.getStickers().size() == 0)
                    menuAnimation.closeMenu();
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
                if (sticker instanceof TextSticker)
                    textsticker = ((TextSticker) sticker);
                // The center of the bound becomes the pivot that onAlignClick later passes to
                // rotateSticker.
                RectF rf = sticker.getMappedBound();
                point.x = rf.centerX();
                point.y = rf.centerY();
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerTouchedDown");
                List<BitmapStickerIcon> icons = stickerView.getIcons();
                if (sticker instanceof DrawableSticker) {
                    if (icons.size() == 4) {
                        icons.remove(3);
                    }
                } else if (icons.size() < 4) {
                    BitmapStickerIcon backgroundIcon;
                    if (sticker.isBackgroundEnable()) {
                        backgroundIcon = new BitmapStickerIcon(ContextCompat.getDrawable(EditActivity.this, R.drawable.ic_swap_bg), 0);
                    } else {
                        backgroundIcon = new BitmapStickerIcon(ContextCompat.getDrawable(EditActivity.this, R.drawable.ic_swap_press), 0);
                    }
                    backgroundIcon.setIconEvent(new StickerIconEvent() {
                        @Override
                        public void onActionDown(StickerView stickerView, MotionEvent event) {
                            Sticker sticker = stickerView.getCurrentSticker();
                            if (sticker == null) return;
                            if (sticker.isBackgroundEnable()) {
                                sticker.setBackgroundEnable(false);
                            } else {
                                sticker.setBackgroundEnable(true);
                            }
                        }

                        @Override
                        public void onActionMove(StickerView stickerView, MotionEvent event) {

                        }

                        @Override
                        public void onActionUp(StickerView stickerView, MotionEvent event) {

                        }
                    });
                    icons.add(backgroundIcon);
                    stickerView.invalidate();
                } else {
                    if (sticker.isBackgroundEnable()) {
                        stickerView.getIcons().get(3).setDrawable(ContextCompat.getDrawable(EditActivity.this, R.drawable.ic_swap_bg));
                    } else {
                        stickerView.getIcons().get(3).setDrawable(ContextCompat.getDrawable(EditActivity.this, R.drawable.ic_swap_press));
                    }
                }
                scale = sticker.getCurrentScale();
                sticker.rotate = true;
                RectF rf = sticker.getMappedBound();
                point.x = rf.centerX();
                point.y = rf.centerY();

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
                scale = sticker.getCurrentScale();
                sticker.rotate = true;
                RectF rf = sticker.getMappedBound();
                point.x = rf.centerX();
                point.y = rf.centerY();
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                // The editor is started without a result request, and onQuoteChange applies text
                // that arrives as a sticky Intent event. The editor receives quote, the last text
                // set in this activity, which can differ from the tapped sticker's text.
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    Intent openEdit = new Intent(EditActivity.this, EditTextActivity.class);
                    if (quote == null)
                        quote = getString(R.string.double_click_to_edit);
                    openEdit.putExtra("quote", quote);
                    openEdit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(openEdit);
                    Log.d(TAG, "onDoubleTapped: double tap will be with two click");
                }
            }

        });
    }


    /**
     * Fits the background and sticker views to the background's aspect ratio after 500 ms, showing
     * the progress bar meanwhile. Landscape images fill the screen width: a 2000x1000 image on a
     * 1080 px wide display gets h = 1080*1000/2000 = 540. Portrait and square images fill maxH: a
     * 1000x2000 image with maxH 1500 gets w = 1000*1500/2000 = 750.
     */
    public void reloadView(int mode, boolean isLoad) {
        pbLoadImage.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // In color mode (ID_RELOAD_COLOR), the size check is skipped. In image mode, a zero width
                // or height shows the toast, and the progress bar stays visible.
                if ((w > 0 || mode == ID_RELOAD_COLOR) && (h > 0 || mode == ID_RELOAD_COLOR)) {
                    if (w > h) {
                        h = metrics.widthPixels * h / w;
                        imgBackgroundPhoto.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) h));
                        stickerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) h));
                    } else {
                        if (w <= h) {
                            w = w * maxH / h;
                            imgBackgroundPhoto.setLayoutParams(new FrameLayout.LayoutParams((int) w, FrameLayout.LayoutParams.MATCH_PARENT));
                            stickerView.setLayoutParams(new LinearLayout.LayoutParams((int) w, LinearLayout.LayoutParams.MATCH_PARENT));
                        } else {
                            imgBackgroundPhoto.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                            stickerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        }
                    }
                    // Color backgrounds always fill the parent in both directions, replacing
                    // whatever the size branch set.
                    if (mode == ID_RELOAD_COLOR) {
                        imgBackgroundPhoto.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        stickerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    }
                    // isLoad true, passed from onCreate, always adds a starter text sticker; false
                    // adds one only when the view is empty.
                    loadSticker(isLoad);
                    pbLoadImage.setVisibility(View.INVISIBLE);
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.image_can_not_load), Toast.LENGTH_LONG).show();
                }
            }
        }, 500);


    }

    /**
     * Returns at once when read access is granted. Otherwise it first shows an explanation dialog
     * when the system recommends one, then requests with code 101. The request is asynchronous, so
     * the caller continues before the user answers.
     */
    private void readExternalPermission() {
        int readExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (readExternalStorage == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.permission)
                    .setTitle(R.string.Permission_required);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    makeRequestReadExternal(EditActivity.this);
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            makeRequestReadExternal(this);
        }
    }


    private void makeRequestReadExternal(Context activity) {
        ActivityCompat.requestPermissions((Activity) activity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                101);
    }

    /**
     * The gallery picker opens only when camera permission is already granted; otherwise this
     * requests it with code 120 and returns, and the picker opens on a later call. The pick comes
     * back with request code 1.
     */
    @Override
    public void onLibrarySelected() {
        readExternalPermission();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 120);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * The template picker's result arrives in onActivityResult as request 1000.
     */
    @Override
    public void onTemplateSelected() {
        Intent intent = new Intent(this, TemplateActivity.class);
        startActivityForResult(intent, 1000);
    }

    /**
     * The font table depends on the device language (Vietnamese, Russian or default) and position
     * indexes it; the position is passed to the sticker along with the typeface.
     */
    @Override
    public void onFontChanged(int position) {
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            textsticker = ((TextSticker) stickerView.getCurrentSticker());
            switch (lang) {
                case "vi":
                    pathFont = AppConstants.getFontVN[position];
                    break;
                case "ru":
                    pathFont = AppConstants.getFontWithRuLang[position];
                    break;
                default:
                    pathFont = AppConstants.getFont[position];
                    break;
            }
            textsticker.setTypeface(Typeface.createFromAsset(getAssets(), pathFont), position);
            textsticker.resizeText();
            stickerView.invalidate();
        }
    }

    @Override
    public void onTextColorChanged(int position) {
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            textsticker = ((TextSticker) stickerView.getCurrentSticker());
            // Color list entries hold resource ids, which are resolved to color values here.
            textsticker.setTextColor(getResources().getColor(AppConstants.getColorText().get(position).getIdColor()), position);
            textsticker.resizeText();
            stickerView.invalidate();
        }
    }

    /**
     * Line stickers are type 1, typo stickers type 2 and border stickers type 3. The type selects
     * the color list shown next and decides which menu a later click opens.
     */
    @Override
    public void onLineStickerSelected(Drawable imageSticker) {
        stickerView.addSticker(new DrawableSticker(imageSticker, 1));
        menuAnimation.showOrnamentColorList(1);
    }

    @Override
    public void onTypoStickerSelected(Drawable imageSticker) {
        stickerView.addSticker(new DrawableSticker(imageSticker, 2));
        menuAnimation.showOrnamentColorList(2);
    }

    DrawableSticker drawableSticker;

    /**
     * SRC_ATOP tints the drawable's visible pixels with the color and keeps its transparency;
     * color is a resource id resolved here.
     */
    @Override
    public void onOrnamentColorChanged(int color) {
        if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
            drawableSticker = ((DrawableSticker) stickerView.getCurrentSticker());
            drawableSticker.getDrawable().setColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
            stickerView.invalidate();
        }
    }

    // type 0 changes the font; types 1 to 3 add a line, typo or border sticker
    @Subscribe(sticky = true)
    public void onOrnamentSelected(OrnamentEvent ornamentEvent) {
        switch (ornamentEvent.getType()) {
            case 0:
                onFontChanged(ornamentEvent.getPosition());
                break;
            case 1:
                onLineStickerSelected(ContextCompat.getDrawable(this, AppConstants.getLineSticker().get(ornamentEvent.getPosition()).getImageSticker()));
                break;
            case 2:
                onTypoStickerSelected(ContextCompat.getDrawable(this, AppConstants.getTypoSticker().get(ornamentEvent.getPosition()).getImageSticker()));
                break;
            case 3:
                onBorderStickerSelected(ContextCompat.getDrawable(this, AppConstants.getBorderSticker().get(ornamentEvent.getPosition()).getImageSticker()));
                break;
        }
    }

    @Override
    public void onBorderStickerSelected(Drawable imageSticker) {
        stickerView.addSticker(new DrawableSticker(imageSticker, 3));
        menuAnimation.showOrnamentColorList(3);
    }


    /**
     * Right maps to ALIGN_OPPOSITE and left to ALIGN_NORMAL, which match right and left for
     * left-to-right text.
     */
    @Override
    public void onTextAlignChanged(int position) {
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            textsticker = ((TextSticker) stickerView.getCurrentSticker());
            switch (position) {
                case TextAlignEvent.ALIGN_CENTER:
                    textsticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    break;
                case TextAlignEvent.ALIGN_RIGHT:
                    textsticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                    break;
                case TextAlignEvent.ALIGN_LEFT:
                    textsticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                    break;
            }
            textsticker.resizeText();
            stickerView.invalidate();
        }
    }


    /**
     * Acts on textsticker, the last text sticker touched, added or edited, even when another
     * sticker is current. stickerView is told the direction, and resizeText then receives the
     * slider value.
     */
    @Override
    public void onTextSizeChanged(int progress) {
        if (textsticker != null) {
            // lastTextSizeProgress holds the previous slider value. An unchanged value counts as a decrease.
            if (progress > lastTextSizeProgress) {
                stickerView.setTextSizeUp(textsticker);
                lastTextSizeProgress = progress;
            } else {
                stickerView.setTextSizeDown(textsticker);
                lastTextSizeProgress = progress;
            }
            textsticker.resizeText(progress);
            stickerView.invalidate();
        }
    }

    /**
     * Shadow and neon exclude each other: choosing a shadow color resets the neon position to 0,
     * and onTextNeonChanged does the reverse. Position 0 uses the default color instead of a list
     * entry.
     */
    @Override
    public void onTextShadowChanged(int progress) {
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            textsticker = ((TextSticker) stickerView.getCurrentSticker());
            textsticker.setShadowColorPosition(progress);
            textsticker.setNeonColorPosition(0);
            if (progress == 0) {
                textsticker.setShadowLayer(1f, 1f, 1f, getResources().getColor(R.color.colordefault), progress);
            } else {
                textsticker.setShadowLayer(1f, 1f, 1f, getResources().getColor(AppConstants.getColorTextShadow().get(progress).getIdColor()), progress);
            }
            textsticker.resizeText();
            stickerView.invalidate();
        }
    }

    /**
     * Neon takes its colors from the shadow color list, and position 0 switches back to the
     * default neon.
     */
    @Override
    public void onTextNeonChanged(int progress) {
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            textsticker = ((TextSticker) stickerView.getCurrentSticker());
            textsticker.setNeonColorPosition(progress);
            textsticker.setShadowColorPosition(0);
            if (progress == 0) {
                textsticker.setTextNeonDefault(8f, 0f, 0f, progress);
            } else {
                textsticker.setTextNeon(8f, 0f, 0f, getResources().getColor(AppConstants.getColorTextShadow().get(progress).getIdColor()), progress);
            }
            textsticker.resizeText();
            stickerView.invalidate();
        }
    }

    /**
     * Maps a 0 to 100 percentage to an alpha of 0 to 255 with integer math: 50 gives 50*255/100 =
     * 127.
     */
    @Override
    public void onTextOpacityChanged(int position) {
        if (textsticker != null) {
            textsticker.setAlpha((position * 255 / 100));
            textsticker.resizeText();
            stickerView.invalidate();
        }
    }

    @Override
    public void onTextBorderColorChanged(int position) {
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            textsticker = (TextSticker) stickerView.getCurrentSticker();
            textsticker.setBorderTextColor(
                    getResources().getColor(AppConstants.getColorTextBorder().get(position).getIdColor()));
            textsticker.resizeText();
            stickerView.invalidate();
        }
    }

    /**
     * Width grows by 0.06 per step, and step 0 is replaced by 0.2: step 10 gives 0.6 and step 0
     * gives 0.2.
     */
    @Override
    public void onTextStrokeWidthChanged(int position) {
        if (textsticker != null) {
            float size = position * 0.06f;
            size = (size == 0) ? 0.2f : size;

            textsticker.setStrokeWidth(size);
            textsticker.resizeText();
            stickerView.invalidate();
        }
    }

    @Override
    public void onTextStyleChanged(int style) {
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            textsticker = ((TextSticker) stickerView.getCurrentSticker());
            switch (style) {
                case TextStyleEvent.STYLE_REGULAR:
                    textsticker.setTextStyle(Typeface.NORMAL);
                    break;
                case TextStyleEvent.STYLE_BOLD:
                    textsticker.setTextStyle(Typeface.BOLD);
                    break;
                case TextStyleEvent.STYLE_ITALIC:
                    textsticker.setTextStyle(Typeface.ITALIC);
                    break;
            }
            textsticker.resizeText();
            stickerView.invalidate();
        }
    }


    /**
     * A sticky ApplySticker adds a type 0 drawable sticker; all sticky events are then cleared so
     * it is not added again on a later register.
     */
    @Subscribe(sticky = true)
    public void stickerSelected(ApplySticker applySticker) {
        stickerView.addSticker(new DrawableSticker(applySticker.getDrawable(), 0));
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Rotates the current sticker back to angle 0, keeping the scale and center saved by the last
     * touch or zoom.
     */
    @Override
    public void onAlignClick() {
        stickerView.rotateSticker(stickerView.getCurrentSticker(), 0, scale, point);
    }

    /**
     * Edited text arrives as a sticky Intent, and clearing all sticky events afterwards keeps it
     * from being applied twice.
     */
    @Subscribe(sticky = true)
    public void onQuoteChange(Intent data) {
        editTextResult(data);
        EventBus.getDefault().removeAllStickyEvents();
    }
    /*FILTER*/

    public String filterPath;


    /**
     * An empty path removes the filter by showing the unfiltered bitmap again; otherwise the asset
     * filter is applied to bitmap through GPUImageFilterTools. filterPath is kept so resizeImage
     * can apply the same filter to the full-size background while saving, and isPro feeds the save
     * check in onClick.
     */
    @Override
    public void onFilterSelected(boolean isPro, String path) {
        proFilterSelected = isPro;
        if (path.length() == 0) {
            filterPath = null;
            imgBackgroundPhoto.setImageBitmap(bitmap);
        } else {
            try {
                filterPath = path;
                InputStream inputStream = activity.getAssets().open(path);
                gpuImageFilterTools.filterImage(bitmap, inputStream);
                Bitmap bm = gpuImageFilterTools.getBitmap();
                imgBackgroundPhoto.setImageBitmap(bm);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // swaps width and height when they don't match the image orientation
    private void checkImageOrientation(boolean isPortrait) {
        if (isPortrait) {
            if (w > h) {
                // Swap without a temporary: with w 4000 and h 3000 in portrait, sum is 7000, h
                // becomes 4000 and w becomes 3000.
                float sum = w + h;
                h = sum - h;
                w = sum - h;
            }
        } else {
            if (w < h) {
                float sum = w + h;
                h = sum - h;
                w = sum - h;
            }
        }
    }

    /**
     * A cropped image replaces the background as a user image (imageMode 2), clearing the pro
     * flags, the cached bitmap and the filter. Glide skips its memory and disk caches, so the file
     * is read directly. reloadView runs with isLoad false, so existing stickers stay.
     */
    private void handleCropResult(@NonNull Intent result) {

        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            proBackgroundSelected = false;
            proFilterSelected = false;
            bitmap = null;
            uriImage = resultUri.getPath();
            imageMode = 2;
            filterPath = null;

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(resultUri.getPath(), options);

            h = options.outHeight;
            w = options.outWidth;
            Glide.with(this).load(resultUri).apply(new RequestOptions().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            ).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    boolean isPortrait = resource.getIntrinsicWidth() < resource.getIntrinsicHeight();
                    checkImageOrientation(isPortrait);
                    reloadView(ID_RELOAD_IMAGE, false);
                    Glide.with(EditActivity.this).load(resultUri).into(imgBackgroundPhoto);
                    return false;
                }
            }).into(imgPreview);

        } else {
            Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Captures the view once with sticker drawing off and caches the result; later calls return
     * the same bitmap until a background change sets bitmap to null.
     */
    public Bitmap createCurrentBitmap() {
        if (bitmap == null) {
            stickerView.setDrawSticker(false);
            bitmap = stickerView.createBitmap();
            stickerView.setDrawSticker(true);
        }
        return bitmap;
    }


    /*resize mode*/

    private void outputImage() {
        // Records the on-screen size and then starts the first save attempt. A zero width or
        // height means nothing is laid out, and only a toast appears.
        width = stickerView.getWidth();
        height = stickerView.getHeight();
        if (width > 0 && height > 0) {
            String message = getString(R.string.loading);
            loadingDialog.setMessage(message);
            loadingDialog.show();
            if (imageMode != ID_RELOAD_COLOR)
                resizeImage();
            else
                resizeColorImage();
        } else {
            Toast.makeText(getBaseContext(), getString(R.string.save_null_image), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Public entry into the same save flow as the save button, without its permission and pro
     * checks.
     */
    public void startSaveImage() {
        outputImage();
    }

    /**
     * Applies the same factors to each sticker's matrix, then redraws once.
     */
    private void scaleStickers(float scaleW, float scaleH) {
        for (Sticker sticker : stickerView.getStickers()) {
            sticker.scaleMatrix(scaleW, scaleH);
        }
        stickerView.invalidate();
    }

    /**
     * Reverses the enlargement made for currentSize, before the preview opens or a smaller size is
     * tried. With width 1080, height 1350 and currentSize 1920: 1080/1920 = 0.5625, and
     * 1350/(1920*1350/1080) = 1350/2400 = 0.5625.
     */
    private void scaleStickersBack() {
        float scaleW = (float) width / currentSize;
        float scaleH = (float) height / (currentSize * height / width);
        scaleStickers(scaleW, scaleH);
    }

    //resize
    public void resizeImage() {
        // One save attempt at the next width in arrQuality. A snapshot in imgPreview covers the
        // screen while stickerView is hidden and enlarged, with its stickers scaled by the same
        // factor: for width 720, height 900 and currentSize 1080, the output is 1080x1350 and both
        // factors are 1.5. The background is reloaded at the new size, filtered again if needed
        // and saved on a background thread; a failure undoes the scaling and recurses with the
        // next smaller width.
        indexQuality++;
        currentSize = arrQuality[indexQuality];
        String url = imageMode == ID_RELOAD_IMAGE ? idImage : uriImage;
        stickerView.setVisibility(View.INVISIBLE);
        // The snapshot is taken before any resizing, so it shows the composition at screen size.
        imgPreview.setImageBitmap(stickerView.createBitmap());
        imgPreview.setVisibility(View.VISIBLE);
        // The output keeps the on-screen aspect ratio, with its width set to currentSize.
        int measureSHeight = height;
        // Integer division truncates: width 720, height 901 and currentSize 1080 give 1080*901/720
        // = 1351.
        measureSHeight = currentSize * measureSHeight / width;
        int measureSWidth = currentSize;
        float scaleW = (float) measureSWidth / width;
        float scaleH = (float) measureSHeight / height;
        scaleStickers(scaleW, scaleH);
        stickerView.setLayoutParams(new LinearLayout.LayoutParams(measureSWidth, measureSHeight));
        imgBackgroundPhoto.setLayoutParams(new FrameLayout.LayoutParams(measureSWidth, measureSHeight));

        // The nested posts run on later main-thread turns after the new layout params are set, so
        // loading and saving happen after the size change is requested.
        imgBackgroundPhoto.post(new Runnable() {
            @Override
            public void run() {
                stickerView.post(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(EditActivity.this).load(url).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // A failed load counts as a failed save: the next smaller size is
                                // tried, and the not-saved dialog appears after the 480 attempt.
                                if (indexQuality == 3) {
                                    showDialogNotSave();
                                } else {
                                    scaleStickersBack();
                                    resizeImage();
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (filterPath != null) {
                                            try {
                                                // The filter reads its pixels from the bitmap of the
                                                // freshly loaded full-size drawable, not from the
                                                // cached screen capture.
                                                Bitmap bm = ((BitmapDrawable) resource).getBitmap();
                                                gpuImageFilterTools.filterImage(bm, getAssets().open(filterPath));
                                                Bitmap bmFilter = gpuImageFilterTools.getBitmap();
                                                imgBackgroundPhoto.setImageBitmap(bmFilter);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        new AsyncTask<Void, Void, String>() {
                                            @Override
                                            protected String doInBackground(Void... params) {
                                                // The save runs off the main thread, and its path is
                                                // checked back on the main thread, where an existing
                                                // file opens the preview.
                                                String imagePath = stickerView.save(EditActivity.this, FileUtil.getNewFile(EditActivity.this, previewDir));
                                                return imagePath;
                                            }

                                            @Override
                                            protected void onPostExecute(String path) {
                                                super.onPostExecute(path);
                                                if (path != null && new File(path).exists()) {
                                                    openPreviewByBgImage(path);
                                                } else {
                                                    if (indexQuality == 3) {
                                                        showDialogNotSave();
                                                    } else {
                                                        scaleStickersBack();
                                                        resizeImage();
                                                    }
                                                }
                                            }

                                        }.execute();

                                    }
                                }, 500);
                                return false;
                            }
                        }).into(imgBackgroundPhoto);
                    }
                });
            }
        });
    }

    /**
     * Same steps as resizeImage but with no background reload and no filter; success needs only a
     * non-null path.
     */
    public void resizeColorImage() {
        indexQuality++;
        currentSize = arrQuality[indexQuality];
        stickerView.setVisibility(View.INVISIBLE);
        imgPreview.setImageBitmap(stickerView.createBitmap());
        imgPreview.setVisibility(View.VISIBLE);
        int measureSHeight = height;
        measureSHeight = currentSize * measureSHeight / width;
        int measureSWidth = currentSize;
        float scaleW = (float) measureSWidth / width;
        float scaleH = (float) measureSHeight / height;
        scaleStickers(scaleW, scaleH);
        stickerView.setLayoutParams(new LinearLayout.LayoutParams(measureSWidth, measureSHeight));
        imgBackgroundPhoto.setLayoutParams(new FrameLayout.LayoutParams(measureSWidth, measureSHeight));
        Log.e("RESIZE", "resizeColorImage");

        imgBackgroundPhoto.post(new Runnable() {
            @Override
            public void run() {
                stickerView.post(new Runnable() {
                    @Override
                    public void run() {
                        new AsyncTask<Void, Void, String>() {
                            @Override
                            protected String doInBackground(Void... params) {
                                String imagePath = stickerView.save(EditActivity.this, FileUtil.getNewFile(EditActivity.this, previewDir));
                                return imagePath;
                            }

                            @Override
                            protected void onPostExecute(String path) {
                                super.onPostExecute(path);
                                if (path != null) {
                                    openPreviewByBgColor(path);
                                } else {
                                    if (indexQuality == 3) {
                                        showDialogNotSave();
                                    } else {
                                        scaleStickersBack();
                                        resizeColorImage();
                                    }
                                }
                            }
                        }.execute();
                    }
                });
            }
        });

    }

    /**
     * Ends a failed save. It resets indexQuality, cancels the loading dialog and shows a
     * non-cancellable dialog whose OK finishes the activity.
     */
    public void showDialogNotSave() {
        indexQuality = -1;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.not_save).setMessage(R.string.device_not_enough_memory);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        loadingDialog.cancel();

    }

    /**
     * Crop output is compressed as JPEG at quality 100, with the bottom controls shown and
     * free-style cropping turned off.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(false);
        return uCrop.withOptions(options);
    }


}
