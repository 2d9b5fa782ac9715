/*
 * Drives the text-editing toolbar. Each toolbar button either fills the shared dependentMenu with
 * one of five list adapters or swaps in one of five inflated sub-menus, and the pressed button is
 * then highlighted. The views list must be bound, and setDependentMenu and setTextStickerEvents
 * called, before clicks, clearSelected or setCurrentTextSticker, because those read the adapters
 * and helper objects that setTextStickerEvents creates.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TextMenuEvent {
    private Activity activity;
    private View dependentMenu;
    /**
     * Id of the pressed toolbar button, or -1 when none is pressed; filterButton highlights the
     * button whose id matches.
     */
    public int currentItemId = -1;

    private View alignMenu;
    private View styleMenu;
    private View opacityMenu;
    private View sizeMenu;
    private View strokeMenu;

    private TextFontAdapter fontAdapter;
    private TextColorAdapter colorAdapter;
    private TextBorderColorAdapter borderColorAdapter;
    private TextShadowColorAdapter shadowAdapter;
    private TextNeonColorAdapter neonAdapter;

    private TextAlignEvent textAlignEvent;
    private TextStyleEvent textStyleEvent;
    private TextOpacityEvent textOpacityEvent;
    private TextSizeEvent textSizeEvent;
    private TextStrokeEvent textStrokeEvent;

    /**
     * Filled by ButterKnife binding. filterButton and initViews both iterate it, so it must be
     * bound before either runs.
     */
    @BindViews({R.id.btn_font, R.id.btn_color, R.id.btn_shadow, R.id.btn_neon, R.id.btn_align,
            R.id.btn_style, R.id.btn_opacity, R.id.btn_size, R.id.btn_stroke, R.id.btn_stroke_color
    })
    List<View> views;

    @Inject
    public TextMenuEvent(Activity activity) {
        this.activity = activity;

        alignMenu = LayoutInflater.from(activity).inflate(R.layout.layout_text_align_menu, null);
        styleMenu = LayoutInflater.from(activity).inflate(R.layout.layout_text_style_menu, null);
        // Opacity, size and stroke each inflate their own copy of the same bar layout, so each
        // helper binds to separate views.
        opacityMenu = LayoutInflater.from(activity).inflate(R.layout.layout_text_bar_menu, null);
        sizeMenu = LayoutInflater.from(activity).inflate(R.layout.layout_text_bar_menu, null);
        strokeMenu = LayoutInflater.from(activity).inflate(R.layout.layout_text_bar_menu, null);
    }

    /**
     * Tints the button whose id equals currentItemId orange and resets every other button with -1.
     * When currentItemId is -1, no button matches, so all of them are reset.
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

    /**
     * Also clears the align and style helpers, which must already exist through
     * setTextStickerEvents.
     */
    public void clearSelected() {
        currentItemId = -1;
        filterButton();
        textAlignEvent.clearSelected();
        textStyleEvent.clearSelected();
    }

    public void closeMenu() {
        clearSelected();
        // clearSelected has already set currentItemId to -1, so this call receives -1 with a null
        // adapter.
        AnimationUtil.setAnimationAdapter(currentItemId, dependentMenu, null);
    }

    public void initViews() {
        // The font is loaded from the app's assets on each call and applied to every toolbar
        // button.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "r0c0i - Linotte Regular.ttf");
        for (View v : views) {
            ViewUtil.setTypeface(v, typeface);
        }
    }

    @OnClick({R.id.btn_font, R.id.btn_color, R.id.btn_shadow, R.id.btn_neon, R.id.btn_align,
            R.id.btn_style, R.id.btn_opacity, R.id.btn_size, R.id.btn_stroke, R.id.btn_stroke_color
    })
    public void onViewClicked(View view) {
        // Adapter-backed buttons go through setAnimationAdapter with their own id; sub-menu
        // buttons go through addAnimationView with a view built in the constructor. E.g. tapping
        // btn_size sets currentItemId to btn_size and shows sizeMenu, and filterButton then turns
        // only that button orange.
        switch (view.getId()) {
            case R.id.btn_font:
                currentItemId = R.id.btn_font;
                AnimationUtil.setAnimationAdapter(R.id.btn_font, dependentMenu, fontAdapter);

                // Only the font button posts a sticky MenuType, so subscribers that register later
                // still receive the latest type.
                EventBus.getDefault().postSticky(new MenuType(DependentMenuEvent.TYPE_FONT));
                break;
            case R.id.btn_color:
                currentItemId = R.id.btn_color;
                AnimationUtil.setAnimationAdapter(R.id.btn_color, dependentMenu, colorAdapter);
                break;
            case R.id.btn_shadow:
                currentItemId = R.id.btn_shadow;
                AnimationUtil.setAnimationAdapter(R.id.btn_shadow, dependentMenu, shadowAdapter);
                break;
            case R.id.btn_neon:
                currentItemId = R.id.btn_neon;
                AnimationUtil.setAnimationAdapter(R.id.btn_neon, dependentMenu, neonAdapter);
                break;
            case R.id.btn_align:
                currentItemId = R.id.btn_align;
                AnimationUtil.addAnimationView(dependentMenu, alignMenu);
                break;
            case R.id.btn_style:
                currentItemId = R.id.btn_style;
                AnimationUtil.addAnimationView(dependentMenu, styleMenu);
                break;
            case R.id.btn_opacity:
                currentItemId = R.id.btn_opacity;
                AnimationUtil.addAnimationView(dependentMenu, opacityMenu);
                break;
            case R.id.btn_size:
                currentItemId = R.id.btn_size;
                AnimationUtil.addAnimationView(dependentMenu, sizeMenu);
                break;
            case R.id.btn_stroke:
                currentItemId = R.id.btn_stroke;
                AnimationUtil.addAnimationView(dependentMenu, strokeMenu);
                break;
            case R.id.btn_stroke_color:
                currentItemId = R.id.btn_stroke_color;
                AnimationUtil.setAnimationAdapter(R.id.btn_stroke_color, dependentMenu, borderColorAdapter);
                break;
            default:
                currentItemId = -1;
                break;
        }
        filterButton();
    }

    public void setCurrentTextSticker(TextSticker sticker) {
        // Each sticker value is used as a row position in the matching adapter, e.g. a current
        // typeface of 3 ticks the fourth font, and each setSelectedPosition rebinds that whole
        // list.
        fontAdapter.setSelectedPosition(sticker.getCurrentTypeface());
        colorAdapter.setSelectedPosition(sticker.getCurrentTextColor());
        shadowAdapter.setSelectedPosition(sticker.getShadowColorPosition());
        neonAdapter.setSelectedPosition(sticker.getNeonColorPosition());
        borderColorAdapter.setSelectedPosition(sticker.getBorderColor());
        textOpacityEvent.setOpacity(sticker.getOpacity());
        textAlignEvent.setTextAlign(sticker.getTextAlign());
        textStyleEvent.setTextStyle(sticker.getTextStyle());
    }

    public void setDependentMenu(View dependentMenu) {
        this.dependentMenu = dependentMenu;
    }

    /**
     * Builds the five menu helpers on the views inflated in the constructor, then the five
     * adapters, all sharing one listener; shadow and neon read the same color list from
     * getColorTextShadow.
     */
    public void setTextStickerEvents(TextStickerListener listener) {
        textAlignEvent = new TextAlignEvent(activity, listener);
        textAlignEvent.bindMenu(alignMenu);

        textStyleEvent = new TextStyleEvent(activity, listener);
        textStyleEvent.bindMenu(styleMenu);

        textOpacityEvent = new TextOpacityEvent(activity, listener);
        textOpacityEvent.bindMenu(opacityMenu);

        textSizeEvent = new TextSizeEvent(activity, listener);
        textSizeEvent.bindMenu(sizeMenu);

        textStrokeEvent = new TextStrokeEvent(activity, listener);
        textStrokeEvent.bindMenu(strokeMenu);

        fontAdapter = new TextFontAdapter(AppConstants.getImageFont(), activity, listener);
        colorAdapter = new TextColorAdapter(AppConstants.getColorText(), activity, listener);
        shadowAdapter = new TextShadowColorAdapter(AppConstants.getColorTextShadow(), activity, listener);
        borderColorAdapter = new TextBorderColorAdapter(AppConstants.getColorTextBorder(), activity, listener);
        neonAdapter = new TextNeonColorAdapter(AppConstants.getColorTextShadow(), activity, listener);
    }
}
