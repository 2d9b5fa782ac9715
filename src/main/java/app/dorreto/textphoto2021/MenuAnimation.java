/*
 * Drives the editor's button row (menuLayout) and the panel (listItem) into which one of four
 * pre-inflated submenus slides. Opening a button slides every button to x 0, fades out the rest
 * and, after delayTime, slides its submenu in. Closing returns each button to the x saved in its
 * ViewInfo tag and empties the panel after the same delay, and reverseButton swaps one open
 * submenu for another. currentButton, currentType and mainMenuShowing record the open menu and
 * change together. setMenuView and the text and ornament event setters must run before any menu
 * opens or closes.
 */
package app.dorreto.textphoto2021;

import android.animation.Animator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

public class MenuAnimation {
    private LinearLayout menuLayout, listItem;
    private View textMenuView, ornamentMenuView, backgroundMenuView, filterMenuView;
    private ProgressDialog noOnlineDialog;
    /**
     * The button whose submenu is open, or null when the row is in its resting layout.
     */
    private View currentButton;
    private Activity activity;
    private TextMenuEvent textEvent;
    private OrnamentMenuEvent ornamentEvent;
    private FilterMenuEvent filterEvent;
    private View dependentMenu;
    /**
     * Type codes for the submenus. setMenuView tags each button with its child index as its type,
     * so these values also fix the child order menuLayout must have: 0 text, 1 background, 2
     * ornament, 3 filter.
     */
    private final int TEXT_MENU = 0;
    private final int BACKGROUND_MENU = 1;
    private final int ORNAMENT_MENU = 2;
    private final int FILTER_MENU = 3, PRO_MENU = 4;
    /**
     * -1 means no submenu is open, and back() then asks EditActivity to show its save dialog
     * instead of closing a menu.
     */
    private int currentType = -1;
    /**
     * Milliseconds for each slide and for the wait before a submenu is swapped in or the panel is
     * emptied. The fade-in in hideButton uses two thirds of it, 300 * 2 / 3 = 200.
     */
    private int delayTime = 300;
    /**
     * Filled in BindViews order, so index 0 is the text button; the show methods pick buttons from
     * this list by index.
     */
    @BindViews(value = {R.id.layout_text, R.id.layout_bg, R.id.layout_ornament, R.id.layout_overlay})
    List<View> views;
    private SharedPreferences sharedPreferences;

    private boolean mainMenuShowing = false;

    @Inject
    public MenuAnimation(Activity activity) {
        this.activity = activity;
        noOnlineDialog = new ProgressDialog(activity);
        Window window = noOnlineDialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        noOnlineDialog.setMessage(activity.getString(R.string.open_internet));
        sharedPreferences = activity.getSharedPreferences("gameSetting", Context.MODE_PRIVATE);
        // Each submenu is inflated once with no parent and reused, being added to and removed from
        // listItem each time it is shown or hidden.
        textMenuView = LayoutInflater.from(activity).inflate(R.layout.layout_text_menu, null);
        backgroundMenuView = LayoutInflater.from(activity).inflate(R.layout.layout_library_menu, null);
        ornamentMenuView = LayoutInflater.from(activity).inflate(R.layout.layout_ornament_menu, null);
        filterMenuView = LayoutInflater.from(activity).inflate(R.layout.layout_filter_menu, null);
    }

    /**
     * Maps a type to its submenu. Any other value, including PRO_MENU, yields null, and callers
     * then skip the slide.
     */
    private View getMenuView(int position) {
        Log.e("MENU_DEBUG","VIEW..."+position);
        switch (position) {
            case TEXT_MENU:
                return textMenuView;
            case BACKGROUND_MENU:
                return backgroundMenuView;
            case ORNAMENT_MENU:

                return ornamentMenuView;
            case FILTER_MENU:

                return filterMenuView;
        }
        return null;
    }

    /**
     * Fades every TextView child to full alpha and every ImageView child to zero over 300 ms;
     * showBackIcon below applies the opposite alphas. Other child types are left untouched.
     */
    private void hideBackIcon(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof TextView) {
                child.animate().alpha(1).setDuration(300).start();
            } else if (child instanceof ImageView) {
                child.animate().alpha(0).setDuration(300).start();
            }
        }
    }

    private void showBackIcon(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof TextView) {
                child.animate().alpha(0).setDuration(300).start();
            } else if (child instanceof ImageView) {
                child.animate().alpha(1).setDuration(300).start();
            }
        }
    }

    private void toggleMenu(View view ) {

        if (mainMenuShowing) {
            hideButton(view);
        } else {
            showButton(view);
        }
        mainMenuShowing = !mainMenuShowing;
    }

    /**
     * A text or ornament submenu with an item open (currentItemId not -1) closes just that item;
     * otherwise the whole menu closes. With no menu open, the save dialog appears.
     */
    public void back() {
        switch (currentType) {
            case TEXT_MENU:
                if (textEvent.currentItemId == -1) {
                    closeMenu();
                } else {
                    textEvent.closeMenu();
                }
                break;
            case ORNAMENT_MENU:
                if (ornamentEvent.currentItemId == -1) {
                    closeMenu();
                } else {
                    ornamentEvent.closeMenu();
                }
                break;
            case BACKGROUND_MENU:
            case FILTER_MENU:
                closeMenu();
                break;
            default:
                ((EditActivity) activity).showDialogSave();
                break;
        }
    }

    public void closeMenu() {
        if (currentButton != null) {
            toggleMenu(currentButton);
        }
    }

    /**
     * Closes only when type matches the ornament event's current type, so a request about a list
     * that is not showing leaves the menu open.
     */
    public void closeOrnamentMenu(int type) {
        int adapterType = ornamentEvent.getOrnamentType();
        if (type == adapterType) {
            closeMenu();
        }
    }

    public void closeTextMenu() {
        if (currentType == TEXT_MENU) {
            closeMenu();

        }
    }

    /**
     * Resets the state to closed first, then moves every ViewGroup child back to its saved x and
     * fades it in over 200 ms. Only the passed button's submenu slides out, and the panel is
     * emptied after delayTime so the slide can finish.
     */
    public void hideButton(final View view) {
        currentButton = null;
        currentType = -1;
        AnimationUtil.setAnimationAdapter(-1, dependentMenu, null);
        // Both events must already be set through setTextEvent and setOrnamentEvent, or these
        // calls fail on null.
        textEvent.clearSelected();
        ornamentEvent.clearSelected();
        for (int i = 0; i < menuLayout.getChildCount(); i++) {
            final View child = menuLayout.getChildAt(i);
            if (child instanceof ViewGroup) {
                ViewInfo viewInfo = (ViewInfo) child.getTag();
                ViewGroup group = (ViewGroup) child;


                if (group.getChildAt(0) instanceof ViewGroup) {

                    ViewGroup innerGroup = (ViewGroup) group.getChildAt(0);
                    innerGroup.getChildAt(0).setVisibility(View.INVISIBLE);
                    hideBackIcon((RelativeLayout) ((ViewGroup) innerGroup.getChildAt(1)).getChildAt(1));
                }
                child.animate().x(viewInfo.getX()).setDuration(delayTime).start();

                // animate() returns the view's single ViewPropertyAnimator. Setting this listener
                // therefore replaces the one showButton installed, whose end handler would
                // otherwise hide the button again after it fades in.
                child.animate().alpha(1).setDuration(delayTime * 2 / 3).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        child.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).start();
                if (child.equals(view)) {
                    final View innerView = getMenuView(viewInfo.getType());
                    if (innerView != null) {
                        innerView.animate().x(-innerView.getWidth()).setDuration(delayTime).start();
                    }

                    // Waits for the 300 ms slide-out to end before emptying the panel, which also
                    // removes the spacer added by showButton.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listItem.removeAllViews();

                        }
                    }, delayTime);

                }
            }
        }
    }

    /**
     * While a menu is open the other buttons are faded out and set INVISIBLE, so a click normally
     * comes from the open button; toggleMenu then closes it, and hideButton resets currentType to
     * -1.
     */
    @OnClick({R.id.layout_ornament, R.id.layout_overlay, R.id.layout_bg, R.id.layout_text})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.layout_text:
                currentType = TEXT_MENU;
                toggleMenu(view);
                break;
            case R.id.layout_bg:
                currentType = BACKGROUND_MENU;
                toggleMenu(view);
                break;
            case R.id.layout_ornament:
                currentType = ORNAMENT_MENU;
                toggleMenu(view);
                break;



            case R.id.layout_overlay:
                // The filter menu is refused while EditActivity's stickerView has zero width or
                // height, which is the case until it is laid out. The click is then ignored with
                // no change of state.
                int width = ((EditActivity) activity).stickerView.getWidth();
                int height = ((EditActivity) activity).stickerView.getHeight();
                if (width == 0 || height == 0) {
                    return;
                }
                currentType = FILTER_MENU;
                toggleMenu( view);
                filterEvent.loadFilterList();
                break;

        }
    }

    /**
     * Switches an open menu to view without closing the row. The old button is hidden, view is
     * shown in its place and the old submenu slides out; after delayTime the panel is refilled
     * with view's submenu, which slides in to view's width. currentButton must be non-null, since
     * its tag is read first. currentButton and currentType switch at once, before the delayed
     * swap, and mainMenuShowing stays true.
     */
    public void reverseButton(View view) {
        final View menuView;
        ViewInfo viewInfo = (ViewInfo) currentButton.getTag();

        final ViewGroup innerGroup = (ViewGroup) ((ViewGroup) view).getChildAt(0);
        View iconView = innerGroup.getChildAt(0);
        showBackIcon((RelativeLayout) ((ViewGroup) innerGroup.getChildAt(1)).getChildAt(1));
        currentButton.setVisibility(View.INVISIBLE);
        iconView.setVisibility(View.VISIBLE);
        view.setAlpha(1);
        view.setVisibility(View.VISIBLE);
        menuView = getMenuView(viewInfo.getType());
        Log.i("MENU_TAG", "Tag: " + viewInfo.getType());
        if (menuView != null) {
            menuView.animate().x(-menuView.getWidth()).setDuration(delayTime).start();
        }

        new Handler().postDelayed(new Runnable() {
            public final void run() {
                // Inside the delayed task the tag is read from the new button, so the submenu and
                // its target x belong to view, not to the button that was open.
                ViewInfo viewInfo = (ViewInfo) view.getTag();

                final View menuView = getMenuView(viewInfo.getType());
                if (menuView != null) {
                    // removeAllViews also drops the spacer, so here the submenu becomes the
                    // panel's only child.
                    listItem.removeAllViews();
                    listItem.addView(menuView);
                    menuView.setX(-menuView.getWidth());
                    menuView.post(new Runnable() {
                        @Override
                        public void run() {

                            menuView.animate().x(viewInfo.getWidth()).setDuration(delayTime).start();
                        }
                    });
                }
            }
        }, delayTime);
        currentButton = view;
        currentType = getMenuType(view.getId());
    }

    public void setBackgroundEvent(BackgroundMenuEvent event) {
        ButterKnife.bind(event, backgroundMenuView);
        event.initViews();
    }

    public void setCurrentTextSticker(TextSticker textSticker) {
        textEvent.setCurrentTextSticker(textSticker);
    }

    public void setDependentMenu(View view) {
        this.dependentMenu = view;
    }

    public void setFilterEvent(FilterMenuEvent event) {
        ButterKnife.bind(event, filterMenuView);
        this.filterEvent = event;
    }

    public void setMenuView(View view) {
        listItem = (LinearLayout) view.findViewById(R.id.layout_list_item);
        this.menuLayout = (LinearLayout) view.findViewById(R.id.menu_layout);

        ButterKnife.bind(this, view);
        // Store each button's type, position and width once the layout has been measured
        menuLayout.post(new Runnable() {

            public void run() {



                for (int i = 0; i < menuLayout.getChildCount(); i++) {
                    View child = menuLayout.getChildAt(i);
                    ViewInfo viewInfo = new ViewInfo();
                    viewInfo.setType(i);
                    viewInfo.setX(child.getX());
                    viewInfo.setWidth(child.getWidth());
                    child.setTag(viewInfo);

                }
            }
        });

    }


    public void setOrnamentEvent(OrnamentMenuEvent ornamentEvent) {
        ButterKnife.bind(ornamentEvent, ornamentMenuView);
        ornamentEvent.initViews();
        this.ornamentEvent = ornamentEvent;
    }

    public void setTextEvent(TextMenuEvent textEvent) {
        ButterKnife.bind(textEvent, textMenuView);
        textEvent.initViews();
        this.textEvent = textEvent;
    }


    /**
     * Every button slides to x 0; the others fade to zero alpha over delayTime and become
     * INVISIBLE when the fade ends. showBackIcon runs on the chosen button at once. The panel is
     * rebuilt as a spacer plus the submenu, which is parked at minus its width with zero alpha;
     * after delayTime it is made opaque and slid to x equal to the button's width. For example, a
     * 120 px button sends the submenu to x 120.
     */
    public void showButton(final View view) {
        this.currentButton = view;
        for (int i = 0; i < this.menuLayout.getChildCount(); i++) {
            final View child = this.menuLayout.getChildAt(i);
            if (child instanceof ViewGroup) {
                child.animate().x(0.0F).setDuration(this.delayTime).start();
                if (!child.equals(view)) {
                    child.animate().alpha(0.0F).setDuration(this.delayTime).setListener(new Animator.AnimatorListener() {
                        public void onAnimationCancel(Animator animator) {
                        }

                        public void onAnimationEnd(Animator animator) {
                            child.setVisibility(View.INVISIBLE);
                        }

                        public void onAnimationRepeat(Animator animator) {
                        }

                        public void onAnimationStart(Animator animator) {
                        }
                    }).start();
                } else {
                    view.setAlpha(1.0F);
                    final ViewInfo viewInfo = (ViewInfo) view.getTag();
                    final ViewGroup innerGroup = (ViewGroup) ((ViewGroup) view).getChildAt(0);
                    final View iconView = innerGroup.getChildAt(0);
                    final ViewGroup iconViewGroup = (RelativeLayout) ((ViewGroup) innerGroup.getChildAt(1)).getChildAt(1);
                    showBackIcon(iconViewGroup);
                    View divider = new View(this.activity);
                    // The spacer is as wide as the button and fills the height.
                    divider.setLayoutParams(new ViewGroup.LayoutParams((int) viewInfo.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
                    this.listItem.removeAllViews();
                    this.listItem.addView(divider);
                    final View menuView = getMenuView(viewInfo.getType());
                    if (menuView != null) {
                        this.listItem.addView(menuView);
                        menuView.setAlpha(0.0F);
                        // This jump uses the default duration and happens while alpha is zero, so
                        // it is not seen.
                        menuView.animate().x(-menuView.getWidth()).start();
                    }
                    new Handler().postDelayed(new Runnable() {
                        public final void run() {
                            if (menuView != null) {
                                menuView.setAlpha(1.0F);
                                menuView.animate().x(viewInfo.getWidth()).setDuration(delayTime).start();
                                iconView.setVisibility(View.VISIBLE);
                            }
                        }
                    }, this.delayTime);
                }
            }
        }
    }

    public void showOrnamentColorList(final int type) {
        // views index 2 is the ornament button.
        this.currentType = ORNAMENT_MENU;
        // With nothing open, the ornament button opens normally. With another menu open, the
        // submenus are swapped and the list call waits 350 ms, just past reverseButton's 300 ms
        // swap, so the ornament submenu is already in the panel. With the ornament menu open, the
        // list shows at once.
        if (currentButton == null) {
            toggleMenu(views.get(2));
            ornamentEvent.showColorList(type);
        } else {
            if (!currentButton.equals(views.get(2))) {
                reverseButton(views.get(2));
                new Handler().postDelayed(new Runnable() {
                    public final void run() {
                        ornamentEvent.showColorList(type);
                    }
                }, 350);
            } else {
                ornamentEvent.showColorList(type);
            }
        }

    }

    /**
     * Follows the same three cases as showOrnamentColorList, ending in the sticker list instead.
     */
    public void showOrnamentSticker() {
        this.currentType = ORNAMENT_MENU;
        if (currentButton == null) {
            toggleMenu(views.get(2));
            ornamentEvent.openStickerList();
        } else {
            if (!currentButton.equals(views.get(2))) {
                reverseButton(views.get(2));
                new Handler().postDelayed(new Runnable() {
                    public final void run() {
                        ornamentEvent.openStickerList();
                    }
                }, 350);
            } else {
                ornamentEvent.openStickerList();
            }
        }
    }

    /**
     * Opens the text menu the same way, and does nothing if it is already open. Both opening paths
     * reset ornamentEvent.currentItemId to -1. When switching from another menu,
     * textEvent.closeMenu also runs, with no delay.
     */
    public void showTextMenu() {
        currentType = TEXT_MENU;
        if (currentButton == null) {
            toggleMenu(views.get(0));
            ornamentEvent.currentItemId = -1;
        } else {
            if (!currentButton.equals(views.get(0))) {
                reverseButton(views.get(0));
                textEvent.closeMenu();
                ornamentEvent.currentItemId = -1;
            }

        }
    }

    /**
     * Maps a button's ID to its type code, or -1 for any other ID. reverseButton uses this, while
     * the submenu itself is chosen by the tag's index.
     */
    private int getMenuType(int itemId) {
        switch (itemId) {
            case R.id.layout_bg:
                return BACKGROUND_MENU;
            case R.id.layout_ornament:
                return ORNAMENT_MENU;
            case R.id.layout_overlay:
                return FILTER_MENU;
            case R.id.layout_text:
                return TEXT_MENU;
        }
        return -1;
    }

}
