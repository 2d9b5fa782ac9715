/*
 * Shows the template and colour-background packages in a list, lets the user pick one, and passes
 * the pick on. onCreate loads an ad and wires the back and next buttons. It then loads the package
 * list on a background thread, and initView builds the adapter once that list arrives. The adapter
 * callbacks onClick and unClicked record the chosen type and index and show or hide the next
 * button, while onClickSeemore opens a further picker under request code 97. A pick goes either to
 * a new EditActivity or back to the caller as a "bundle_template" result whose key_type is
 * "template" or "color_background".
 */
package app.dorreto.textphoto2021;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dd.ShadowLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TemplateActivity extends BaseActivity
    implements ThemePackageAdapter.OnListenPackageTheme {

  private static String TAG = "EditActivity";

  @BindView(R.id.btnBack) ImageView btnBack;
  @BindView(R.id.layout_next) LinearLayout btnNext;
  @BindView(R.id.rl_header) RelativeLayout rlHeader;
  @BindView(R.id.rv_template) RecyclerView rv_template;
  @BindView(R.id.shadow_next) ShadowLayout shadowNext;
  @BindView(R.id.title_template) TextView titleTemplate;

  @Inject TemplatePresenter templatePresenter;

  private List<TemplatePackage> listThemePackage;
  /**
   * Index and package type of the last item the adapter reported as selected; the next button
   * reads both to resolve the chosen asset or colour.
   */
  private int count;
  private int typeTemplate;
  private ThemePackageAdapter themePackageAdapter;
  private boolean fromUserImage;
  private AdView mAdView;

  /**
   * True when the selected package holds templates and false for the plain colour package, which
   * decides the branch the next button takes; it starts true.
   */
  private boolean isTemplate = true;

  /**
   * Applies a bold font from the app assets to the header title; onCreate calls it.
   */
  private void createFontText() {

    Typeface typefaceHead = Typeface.createFromAsset(getAssets(), "r0c0iLinotte-Bold.ttf");
    titleTemplate.setTypeface(typefaceHead);
  }

  /**
   * Sets up a vertical list with an adapter over listThemePackage. Only onPostExecute calls this,
   * so the adapter gets the loaded packages rather than the empty list set in onCreate.
   */
  private void initView() {
    rv_template.setLayoutManager(new LinearLayoutManager(this));

    rv_template.setHasFixedSize(true);
    themePackageAdapter = new ThemePackageAdapter(this, listThemePackage, this);
    rv_template.setAdapter(themePackageAdapter);
  }

  @Override
  public void inject(ActivityComponent activityComponent) {
    activityComponent.inject(this);
  }

  @Override
  public void attachView() {
  }

  @Override
  public void detachPresenter() {
  }

  @Override
  public int getLayout() {
    return R.layout.activity_template;
  }

  /**
   * Builds the package list through AppUtils.addListBg on a background thread, then stores it and
   * builds the list on the main thread in onPostExecute. Each call starts a new task and ends with
   * a new adapter.
   */
  public void loadBackgroundList(){

    new AsyncTask<Void, Void, ArrayList<TemplatePackage>>(){
      @Override protected ArrayList<TemplatePackage> doInBackground(Void... voids) {
        return AppUtils.addListBg(TemplateActivity.this.getBaseContext());
      }

      @Override protected void onPostExecute(ArrayList<TemplatePackage> templatePackages) {
        super.onPostExecute(templatePackages);
        listThemePackage = templatePackages;
        initView();
      }
    }.execute();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Handles only a successful return from the see-more picker, matched by request code 97 from
    // onClickSeemore; any other result goes straight to the superclass.
    if (resultCode == RESULT_OK && requestCode == 97) {
      Bundle bundleExtra = data.getBundleExtra("bundle_template");

      // finish() only asks for the activity to close, so the code below still runs and can still
      // set a result.
      if (data.getBooleanExtra("finish_template", false)) {
        finish();
      }
      // The picker's bundle is passed on in the same shape the next button builds. When templateBG
      // is true, it carries a template name and its PRO flag; otherwise it carries a colour int,
      // e.g. color_background 0xFF000000 becomes key_type "color_background" with that same int.
      if (bundleExtra != null) {
        if (bundleExtra.getBoolean("templateBG", false)) {
          String template = bundleExtra.getString("template");
          boolean proItemSelected = bundleExtra.getBoolean("PRO_ITEM_SELECTED");
          // Reusing the intent that started this screen returns its original extras to the caller
          // along with the new bundle.
          Intent intent1 = getIntent();
          Bundle bundle = new Bundle();
          bundle.putString("key_type", "template");
          bundle.putString("template", template);
          bundle.putBoolean("PRO_ITEM_SELECTED", proItemSelected);
          intent1.putExtra("bundle_template", bundle);
          setResult(RESULT_OK, intent1);
          finish();
        } else {
          int color_background = bundleExtra.getInt("color_background");
          Intent intent1 = getIntent();
          Bundle bundle = new Bundle();
          bundle.putString("key_type", "color_background");
          bundle.putInt("color_background", color_background);
          intent1.putExtra("bundle_template", bundle);
          setResult(RESULT_OK, intent1);
          finish();
        }
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onBackPressed() {
    finish();
  }

  /**
   * Stores the selection from the adapter and shows the next button together with its shadow.
   */
  @Override public void onClick(boolean isSelect, int typeTemplate, int count) {
    // type 6 is the plain color background package
    if (typeTemplate == 6)
      isTemplate = false;
    else
      isTemplate = true;
    this.count = count;
    this.typeTemplate = typeTemplate;
    shadowNext.setVisibility(View.VISIBLE);
    btnNext.setVisibility(View.VISIBLE);
  }

  /**
   * Opens SeeMoreActivity for the given package number and passes along whether this screen was
   * opened from a user image; the pick comes back through onActivityResult.
   */
  @Override public void onClickSeemore(int numberTemplate) {
    Intent intent = new Intent(this, SeeMoreActivity.class);
    intent.putExtra("number_template", numberTemplate);
    intent.putExtra("move_seemore", fromUserImage);

    startActivityForResult(intent, 97);
  }

  /**
   * Hides the next button and its shadow when the adapter reports no selection; count and
   * typeTemplate keep their last values.
   */
  @Override public void unClicked() {
    shadowNext.setVisibility(View.GONE);
    btnNext.setVisibility(View.GONE);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Starts loading a banner ad with a default request before the buttons are wired.
    mAdView = findViewById(R.id.adView);
    AdRequest.Builder adRequest = new AdRequest.Builder();
    mAdView.loadAd(adRequest.build());

    Intent intent = getIntent();
    // Read once here and used only as the extra passed on to SeeMoreActivity.
    fromUserImage = intent.getBooleanExtra("from_user_image", false);
    btnBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });
    createFontText();

    btnNext.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        System.gc();
        if (isTemplate) {
          String nameTemplate =
              AppUtils.getAssetsBackground(TemplateActivity.this, typeTemplate, count);
          // No asset matched this type and index, so the screen stays open and nothing is sent.
          if (nameTemplate == null) return;
          // openTemplateEditor is a shared static flag. While it is false, a fresh EditActivity is
          // started and the flag is set to true; when it is true, the pick goes back as a result
          // to whoever started this screen.
          if (!AppConstants.openTemplateEditor) {
            AppConstants.openTemplateEditor = true;
            Intent intent =
                new Intent(TemplateActivity.this, EditActivity.class);
            intent.putExtra("template", nameTemplate);
            intent.putExtra("PRO_ITEM_SELECTED", true);
            startActivity(intent);
            finish();
          } else {
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putString("key_type", "template");
            bundle.putString("template", nameTemplate);
            bundle.putBoolean("PRO_ITEM_SELECTED", true);
            intent.putExtra("bundle_template", bundle);
            setResult(RESULT_OK, intent);
            finish();
          }
        } else {
          if (!AppConstants.openTemplateEditor) {
            Intent intent = new Intent(TemplateActivity.this, EditActivity.class);
            // The colour path uses count as an index into the shared colour list, so count must be
            // within that list's range.
            intent.putExtra("color_background",
                AppConstants.getColorBackgrounds().get(count).getPathColor());
            startActivity(intent);
            finish();
          } else {
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putString("key_type", "color_background");
            bundle.putInt("color_background",
                AppConstants.getColorBackgrounds().get(count).getPathColor());
            intent.putExtra("bundle_template", bundle);
            setResult(RESULT_OK, intent);
            finish();
          }
        }
      }
    });

    // Starts with an empty list so that listThemePackage is not null while the background load is
    // still running.
    listThemePackage = new ArrayList<>();
    loadBackgroundList();
  }
}
