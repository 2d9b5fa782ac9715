/*
 * Swaps the content of a sliding sub-menu panel with a drop-and-return animation. Each public
 * method reads the panel's resting y and height from the ViewInfo held in its tag. It slides the
 * panel down by its own height over 150 ms. After 200 ms, once that slide has finished, it
 * replaces the content and slides the panel back to the resting y. The panel's tag must hold a
 * ViewInfo before any call.
 */
package app.dorreto.textphoto2021;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class AnimationUtil {
    /**
     * Shows one custom view: group_view is cleared, made visible and given updateView as its only
     * child.
     */
    public static void addAnimationView(View mSubMenuView, View updateView) {
        ViewInfo viewInfo = (ViewInfo) mSubMenuView.getTag();
        mSubMenuView.animate().y(viewInfo.getY()+viewInfo.getHeight()).setDuration(150).start();
        // new Handler() binds to the calling thread's Looper, so call these methods from a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup viewGroup = mSubMenuView.findViewById(R.id.group_view);
                viewGroup.removeAllViews();
                viewGroup.setVisibility(View.VISIBLE);
                viewGroup.addView(updateView);
                mSubMenuView.animate().y(viewInfo.getY()).setDuration(150).start();
            }
        },200);
    }
    /**
     * The border, line, font and typography menus show the up button; every other menu id hides it
     * with GONE, which also frees its space.
     */
    private static void checkMenuType(int menuId,View mSubMenuView){
       switch (menuId){
           case R.id.layout_ornament_border:
           case R.id.layout_ornament_line:
           case R.id.btn_font:
           case R.id.layout_ornament_typo:
               mSubMenuView.findViewById(R.id.btn_up).setVisibility(View.VISIBLE);
               break;
           default:mSubMenuView.findViewById(R.id.btn_up).setVisibility(View.GONE);
       }
    }
    /**
     * Gives list_dependent_menu the new adapter and hides both the sticker list and group_view;
     * INVISIBLE keeps their layout space.
     */
    public static void setAnimationAdapter(int menuId,View mSubMenuView, RecyclerView.Adapter adapter) {
        ViewInfo viewInfo = (ViewInfo) mSubMenuView.getTag();
        mSubMenuView.animate().y(viewInfo.getY()+viewInfo.getHeight()).setDuration(150).start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkMenuType(menuId,mSubMenuView);

                mSubMenuView.findViewById(R.id.rv_menu_sticker).setVisibility(View.INVISIBLE);
                mSubMenuView.findViewById(R.id.group_view).setVisibility(View.INVISIBLE);

                RecyclerView recyclerView = mSubMenuView.findViewById(R.id.list_dependent_menu);
                recyclerView.setAdapter(adapter);
                mSubMenuView.animate().y(viewInfo.getY()).setDuration(150).start();
            }
        },200);
    }
    /**
     * Same steps as setAnimationAdapter, except rv_menu_sticker is made visible instead of hidden.
     */
    public static void setAnimationStickerAdapter(int menuId,View mSubMenuView, RecyclerView.Adapter adapter) {
        ViewInfo viewInfo = (ViewInfo) mSubMenuView.getTag();
        mSubMenuView.animate().y(viewInfo.getY()+viewInfo.getHeight()).setDuration(150).start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkMenuType(menuId,mSubMenuView);
                mSubMenuView.findViewById(R.id.group_view).setVisibility(View.INVISIBLE);
                mSubMenuView.findViewById(R.id.rv_menu_sticker).setVisibility(View.VISIBLE);
                RecyclerView recyclerView = mSubMenuView.findViewById(R.id.list_dependent_menu);
                recyclerView.setAdapter(adapter);
                mSubMenuView.animate().y(viewInfo.getY()).setDuration(150).start();
            }
        },200);
    }
}
