/*
 * Shows every background in one template group as a three-column grid and passes the chosen one on
 * to the editor. onCreate reads the group number from the intent, loads its items on a background
 * thread and sets the title. The adapter's callbacks record the picked position in count and show
 * or hide the next button. Pressing next either starts EditActivity with the chosen asset path or
 * color, or, when AppConstants.openTemplateEditor is already true, returns the choice to the
 * caller in a "bundle_template" result.
 */
package app.dorreto.textphoto2021;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd.ShadowLayout;

import java.util.ArrayList;

public class SeeMoreActivity extends BaseActivity implements SeeMoreAdapter.OnListenItemThumb {
    @BindView(R.id.title_template)
    TextView titleTemplate;
    @BindView(R.id.rv_template)
    RecyclerView rvTemplate;
    @BindView(R.id.layout_next)
    LinearLayout layoutNext;
    @BindView(R.id.shadow_next)
    ShadowLayout shadowNext;
    private String TAG = "SeemoreActivity";
    private SeeMoreAdapter seeMoreAdapter;

    /**
     * Position picked in the grid; it stays -1 until onClickItemThumb stores one.
     */
    private int count = -1;
    /**
     * Starts true; onClickItemThumb sets it false for group 6, which switches moveEditActivity to
     * its color branch.
     */
    private boolean isTemplate = true;
    private int numberTemplate = 0;
    /**
     * Set from the "move_seemore" extra; when true, leaving for the editor also marks the result
     * with finish_template.
     */
    private boolean fromUserImage;

    @Override
    protected int getLayout() {
        return R.layout.activity_see_more;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_more);
        ButterKnife.bind(this);
        // Group number used to load the items, choose the title and resolve the picked asset; 0 if
        // the extra is absent.
        numberTemplate = getIntent().getIntExtra("number_template", 0);
        loadBackgroundList();
        fromUserImage = getIntent().getBooleanExtra("move_seemore", false);
        titleTemplate.setText(AppUtils.getName(this, numberTemplate));
    }


    /**
     * Builds the grid once the items arrive: three columns, a 5 dp divider, and this activity as
     * the adapter's selection listener.
     */
    private void initView(ArrayList<TemplateItem> list) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        rvTemplate.setLayoutManager(gridLayoutManager);
        rvTemplate.setItemAnimator(new DefaultItemAnimator());
        SimpleDividerItemDecoration dividerItemDecoration = new SimpleDividerItemDecoration(AppUtils.dpToPx(5));
        rvTemplate.addItemDecoration(dividerItemDecoration);
        seeMoreAdapter = new SeeMoreAdapter(this, list);
        rvTemplate.setAdapter(seeMoreAdapter);
        seeMoreAdapter.setOnListenItemThumb(this);
    }

    private void moveEditActivity() {
        System.gc();
        if (isTemplate) {
            // Resolves the asset path for the picked position in this group; when it is null,
            // nothing happens and the screen stays open.
            String bgPackage = AppUtils.getAssetsBackground(this, numberTemplate, count);
            if (bgPackage != null) {
                // On the first entry this marks the editor as open and launches it with the
                // template path; later entries return the path to the caller as a result.
                if (!AppConstants.openTemplateEditor) {
                    AppConstants.openTemplateEditor = true;
                    Intent intent = new Intent(this, EditActivity.class);
                    intent.putExtra("template", bgPackage);
                    intent.putExtra("PRO_ITEM_SELECTED", true);
                    startActivity(intent);
                    // finishTemplate only sets the result; the finish call below still closes this
                    // screen.
                    if (fromUserImage) {
                        finishTemplate();
                    }
                    finish();
                    return;
                } else {
                    // The incoming intent is reused as the result, with the choice packed into a
                    // bundle whose key_type tells which key holds it.
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("templateBG", isTemplate);
                    bundle.putString("key_type", "template");
                    bundle.putString("template", bgPackage);
                    bundle.putBoolean("PRO_ITEM_SELECTED", true);
                    intent.putExtra("bundle_template", bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
            }
        } else {
            // Color branch: the picked position indexes AppConstants.getColorBackgrounds(), so
            // count must be within that list's range.
            if (!AppConstants.openTemplateEditor) {
                Intent intent = new Intent(this, EditActivity.class);
                intent.putExtra("color_background", AppConstants.getColorBackgrounds().get(count).getPathColor());
                startActivity(intent);
                if (fromUserImage) {
                    finishTemplate();
                }
                finish();
                return;
            } else {
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("templateBG", isTemplate);
                bundle.putString("key_type", "color_background");
                bundle.putInt("color_background", AppConstants.getColorBackgrounds().get(count).getPathColor());
                intent.putExtra("bundle_template", bundle);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
        }
    }

    /**
     * Sets RESULT_OK with finish_template true on the incoming intent; it does not close this
     * activity itself.
     */
    public void finishTemplate() {
        Intent intent = getIntent();
        intent.putExtra("finish_template", true);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    /**
     * Loads the group's TemplatePackage off the main thread, then builds the grid in
     * onPostExecute, which runs on the main thread; the grid stays empty until then.
     */
    public void loadBackgroundList() {
        new AsyncTask<Void, Void, TemplatePackage>() {
            @Override
            protected TemplatePackage doInBackground(Void... voids) {
                return AppUtils.getListDetailBg(getBaseContext(), numberTemplate);
            }

            @Override
            protected void onPostExecute(TemplatePackage templatePackage) {
                super.onPostExecute(templatePackage);
                initView(templatePackage.getListTemplateItem());
            }
        }.execute();
    }

    @Override
    public void onClickItemThumb(boolean isClicked, int position) {
        if (numberTemplate == 6) {
            isTemplate = false;
        }
        // count is stored before the next button is shown, so moveEditActivity reads the position
        // that was just picked.
        count = position;
        shadowNext.setVisibility(View.VISIBLE);
        layoutNext.setVisibility(View.VISIBLE);
    }

    /**
     * Called when the selected item is tapped again; it hides the next button but leaves count
     * unchanged.
     */
    @Override
    public void onUnClickItemThumb() {
        shadowNext.setVisibility(View.GONE);
        layoutNext.setVisibility(View.GONE);
    }

    /**
     * Back closes without a result; next hands the current pick to moveEditActivity.
     */
    @OnClick({R.id.btnBack, R.id.layout_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.layout_next:
                moveEditActivity();
                break;
        }
    }
}
