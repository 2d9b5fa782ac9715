/*
 * Runs a row of four ornament buttons and one shared panel beneath them. currentItemId records
 * which button is active, filterButton tints that button, and AnimationUtil swaps the adapter
 * shown in the panel. setOrnamentListener builds every adapter, so it has to run before
 * setDependentMenu, which attaches menuStickerAdapter, and before any click or color call.
 * setDependentMenu in turn must run before any click, because every panel change goes through
 * dependentMenu. Sticker picks and line, typography and border clicks leave their results as
 * sticky EventBus events.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindViews;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrnamentMenuEvent implements StickerListener {

    /**
     * Holds the four menu buttons in the order of the ids listed here; filterButton and initViews
     * walk this list, so both must run after binding fills it.
     */
    @BindViews({R.id.layout_sticker, R.id.layout_ornament_line,
            R.id.layout_ornament_typo,
            R.id.layout_ornament_border})
    List<View> views;

    private View dependentMenu;

    private Activity activity;

    private LineAdapter lineAdapter;
    private TypographyAdapter typographyAdapter;
    private BorderAdapter borderAdapter;
    private OrnamentColorAdapter colorAdapter;
    private StickerAdapter stickerAdapter;
    private MenuStickerAdapter menuStickerAdapter;

    /**
     * Category codes that onMenuStickerSelected compares against the type it receives.
     */
    private final int OLD_STICKER = 0;
    private final int XMAS_STICKER = 1;

    /**
     * Holds -1 when no button is active, or the view id of the active button otherwise.
     */
    public int currentItemId = -1;

    @Inject
    public OrnamentMenuEvent(Activity activity) {
        this.activity = activity;
    }

    /**
     * Passes orange to the one view whose id equals currentItemId and -1 to every other view; when
     * currentItemId is -1, all four get -1.
     */
    private void filterButton() {
        for (View v : views) {
            if (v.getId() == currentItemId) {
                ViewUtil.setFilterButton(v, ContextCompat.getColor(activity, R.color.orange));
            } else {
                ViewUtil.setFilterButton(v, -1);
            }
        }
    }

    public void clearSelected() {
        currentItemId = -1;
        filterButton();
    }

    /**
     * currentItemId is reset first, so AnimationUtil receives -1 together with a null adapter.
     */
    public void closeMenu() {
        clearSelected();
        AnimationUtil.setAnimationAdapter(currentItemId, dependentMenu, null);
    }

    /**
     * Turns the active button into a type code. For example, after a border click it returns 3,
     * and with nothing active it returns -1. getOrnamentId performs the reverse mapping.
     */
    public int getOrnamentType() {
        switch (currentItemId) {
            case R.id.layout_ornament_line:
                return 1;
            case R.id.layout_ornament_typo:
                return 2;
            case R.id.layout_ornament_border:
                return 3;
            case R.id.layout_sticker:
                return 0;
            default:
                return -1;
        }
    }

    public void initViews() {
        // The font file is read from the app assets on every call.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "r0c0i - Linotte Regular.ttf");
        for (View v : views) {
            ViewUtil.setTypeface(v, typeface);
        }
    }

    /**
     * Replaces stickerAdapter with a new adapter for the chosen category and shows it in the
     * panel's list_dependent_menu. Later calls to openStickerList and sticker clicks reuse this
     * replacement. An unknown type passes a null list.
     */
    @Override
    public void onMenuStickerSelected(int type) {
        ArrayList<StickerItem> listSticker;
        switch (type) {
            case XMAS_STICKER:
                listSticker = AppConstants.getXmasSticker();
                break;
            case OLD_STICKER:
                listSticker = AppConstants.getImageSticker();
                break;
            default:
                listSticker = null;
        }
        stickerAdapter = new StickerAdapter(activity, listSticker, this);
        RecyclerView rv = dependentMenu.findViewById(R.id.list_dependent_menu);
        rv.setAdapter(stickerAdapter);
    }

    @Override
    public void onStickerSelected(Drawable drawable) {
        ApplySticker applySticker = new ApplySticker(drawable);
        // Posting sticky keeps the latest ApplySticker available to subscribers that register
        // later.
        EventBus.getDefault().postSticky(applySticker);
    }

    @OnClick({R.id.layout_ornament_line,
            R.id.layout_sticker,
            R.id.layout_ornament_typo, R.id.layout_ornament_border})
    public void onViewClicked(View view) {
        // Each branch records the clicked id and animates the panel with that button's adapter.
        // Only the sticker branch uses the sticker-specific animation and posts no MenuType.
        switch (view.getId()) {
            case R.id.layout_ornament_typo:
                currentItemId = R.id.layout_ornament_typo;
                AnimationUtil.setAnimationAdapter(R.id.layout_ornament_typo, dependentMenu, typographyAdapter);
                EventBus.getDefault().postSticky(new MenuType(DependentMenuEvent.TYPE_TYPO));
                break;
            case R.id.layout_ornament_line:
                currentItemId = R.id.layout_ornament_line;
                AnimationUtil.setAnimationAdapter(R.id.layout_ornament_line, dependentMenu, lineAdapter);
                EventBus.getDefault().postSticky(new MenuType(DependentMenuEvent.TYPE_LINE));
                break;
            case R.id.layout_ornament_border:
                currentItemId = R.id.layout_ornament_border;
                AnimationUtil.setAnimationAdapter(R.id.layout_ornament_border, dependentMenu, borderAdapter);
                EventBus.getDefault().postSticky(new MenuType(DependentMenuEvent.TYPE_BORDER));
                break;
            case R.id.layout_sticker:
                currentItemId = R.id.layout_sticker;
                AnimationUtil.setAnimationStickerAdapter(R.id.layout_sticker, dependentMenu, stickerAdapter);
                break;
        }
        filterButton();
    }

    public void openStickerList() {
        // Returning early when the sticker list is already active avoids replaying its animation.
        if (currentItemId == R.id.layout_sticker) {
            return;
        }
        currentItemId = R.id.layout_sticker;
        AnimationUtil.setAnimationStickerAdapter(R.id.layout_sticker, dependentMenu, stickerAdapter);
        filterButton();
    }

    public void setCurrentColor(int position) {
        // Marks the given position as selected and redraws the whole color list. colorAdapter
        // exists only after setOrnamentListener has run.
        colorAdapter.selectedPosition = position;
        colorAdapter.notifyDataSetChanged();
    }

    public void setDependentMenu(View view) {
        this.dependentMenu = view;

        RecyclerView rvMenu = dependentMenu.findViewById(R.id.rv_menu_sticker);
        rvMenu.setAdapter(menuStickerAdapter);
    }

    public void setOrnamentListener(OrnamentListener listener) {
        lineAdapter = new LineAdapter(activity, listener, AppConstants.getLineSticker());
        typographyAdapter = new TypographyAdapter(activity, listener, AppConstants.getTypoSticker());
        borderAdapter = new BorderAdapter(activity, listener, AppConstants.getBorderSticker());
        this.colorAdapter = new OrnamentColorAdapter(AppConstants.getColorText(), activity, listener);
        this.stickerAdapter = new StickerAdapter(activity, AppConstants.getImageSticker(), this);
        this.menuStickerAdapter = new MenuStickerAdapter(activity, AppConstants.getMenuSticker(), this);
    }

    public void showColorList(int type) {
        // Highlights the button for the type, for example type 2 highlights layout_ornament_typo.
        // The panel itself is then given the color adapter with -1 as its id.
        currentItemId = getOrnamentId(type);
        filterButton();
        AnimationUtil.setAnimationAdapter(-1, dependentMenu, colorAdapter);
    }

    // Maps an ornament type (see getOrnamentType) back to its menu button id
    private int getOrnamentId(int type) {
        switch (type) {
            case 2:
                return R.id.layout_ornament_typo;
            case 1:
                return R.id.layout_ornament_line;
            case 3:
                return R.id.layout_ornament_border;
            case 0:
                return R.id.layout_sticker;
            default:
                return -1;
        }
    }
}
