/*
 * Lists the user's images from UserImagePresenter and offers a button that opens TemplateActivity.
 * An intent extra says whether a preview screen opened it. In that case leaving by back or moving
 * on to templates finishes it with RESULT_OK; otherwise back finishes it with no result set. The
 * presenter is injected in inject, attached in attachView and detached in detachPresenter, and
 * attachView also applies the font to the title and guide texts.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

public class UserImageActivity extends BaseActivity implements UserImageMvpView {

    @Inject
    UserImagePresenter userImagePresenter;

    @BindView(R.id.btnBack)
    ImageView btnBack;

    @BindView(R.id.layout_title_image)
    RelativeLayout layoutTitleImage;

    @BindView(R.id.txt_title_image)
    TextView txtTitleImage;

    @BindView(R.id.guide)
    TextView txtGuide;

    @BindView(R.id.rcv_user_image)
    RecyclerView rcvUserImage;

    @BindView(R.id.img_move_template)
    ImageView img_move_template;

    ImageAdapter imageAdapter;

    private boolean  fromScreenPreview;
    private String path;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_image;
    }

    /**
     * Returns true when getPackageInfo finds a package with that name, and false when it throws
     * NameNotFoundException.
     */
    private boolean checkAppInstall(String code) {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(code, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException ae) {
            return false;
        }
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void attachView() {
        userImagePresenter.attachView(this);
        createFontType();
    }

    @Override
    protected void detachPresenter() {
        userImagePresenter.detachView();
    }

    /**
     * Loads a typeface from the app's assets and applies it to the two text views, so those views
     * must be bound before it runs.
     */
    private void createFontType() {
        Typeface  typeface = Typeface.createFromAsset(getAssets(), "r0c0i - Linotte Regular.ttf");

        txtTitleImage.setTypeface(typeface);
        txtGuide.setTypeface(typeface);

    }
    private void initRecycle() {

        // Fills the adapter from getUserImage; the presenter must be injected before onCreate
        // reaches this line.
        imageAdapter = new ImageAdapter(userImagePresenter.getUserImage(), this);
        rcvUserImage.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rcvUserImage.setAdapter(imageAdapter);
    }

    @Override
    public void onBackPressed() {
        // Only a launch from the preview sets RESULT_OK before finishing. super.onBackPressed is
        // not called, so back always ends in finish.
        if (fromScreenPreview) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            finish();
        }
    }

    public void finishScreen() {
        Log.e("User Image", "1");
        setResult(Activity.RESULT_OK);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecycle();
        // Read after initRecycle, since the flag only matters for later clicks and back presses;
        // it is false when the extra is missing.
        fromScreenPreview = getIntent().getBooleanExtra("to_user_image_from_preview", false);

        // SRC_ATOP keeps the icon's shape and paints its opaque pixels in the given colour.
        img_move_template.setColorFilter(Color.parseColor("#4a90e2"), PorterDuff.Mode.SRC_ATOP);

    }

    @OnClick({R.id.btnBack, R.id.img_move_template})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;

            case R.id.img_move_template:
                Intent intent = new Intent(this, TemplateActivity.class);
                intent.putExtra("from_user_image", true);
                startActivity(intent);
                // When a preview screen opened it, this screen closes with RESULT_OK right after
                // starting TemplateActivity; otherwise it stays beneath TemplateActivity on the
                // back stack.
                if (fromScreenPreview) {
                    this.finishScreen();
                }
                break;

        }
    }

}
