/*
 * Shows five collapsible grids of background images, each fed by its own BackgroundAdapter over a
 * list loaded through AssetsUtil. onCreateView binds the views, loads the lists, builds the
 * adapters and then sets the title fonts, and each step relies on what the step before it set up.
 * When a tile is picked in one grid, the other four adapters are cleared, so only one tile is
 * highlighted across all grids. The choice goes to backgroundListener with a category code from 1
 * to 5. Tapping a category header shows or hides its grid and flips the arrow icon.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

public class BackgroundFragment extends BaseFragment implements HomeMvpView {
    @BindView(R.id.ic_check_life_style)
    ImageView icCheckLifeStyle;
    @BindView(R.id.ic_check_light)
    ImageView icCheckLight;
    @BindView(R.id.ic_check_love)
    ImageView icCheckLove;
    @BindView(R.id.ic_check_macro)
    ImageView icCheckMacro;
    @BindView(R.id.ic_check_nature)
    ImageView icCheckNature;
    @BindView(R.id.layout_life_style)
    RelativeLayout layoutLifeStyle;
    @BindView(R.id.layout_light)
    RelativeLayout layoutLight;
    @BindView(R.id.layout_love)
    RelativeLayout layoutLove;
    @BindView(R.id.layout_macro)
    RelativeLayout layoutMacro;
    @BindView(R.id.layout_nature)
    RelativeLayout layoutNature;
    @BindView(R.id.rcv_life_style)
    RecyclerView rcvLifeStyle;
    @BindView(R.id.rcv_light)
    RecyclerView rcvLight;
    @BindView(R.id.rcv_love)
    RecyclerView rcvLove;
    @BindView(R.id.rcv_macro)
    RecyclerView rcvMacro;
    @BindView(R.id.rcv_nature)
    RecyclerView rcvNature;
    @BindView(R.id.txt_life_style)
    TextView txtLifeStyle;
    @BindView(R.id.txt_light)
    TextView txtLight;
    @BindView(R.id.txt_love)
    TextView txtLove;
    @BindView(R.id.txt_macro)
    TextView txtMacro;
    @BindView(R.id.txt_nature)
    TextView txtNature;
    /**
     * Returned by ButterKnife.bind. Calling unbind on it nulls the view fields and removes the
     * header click listeners.
     */
    Unbinder unbinder;

    private BackgroundAdapter natureAdapter;
    private BackgroundAdapter macroAdapter;
    private BackgroundAdapter loveAdapter;
    private BackgroundAdapter lifeStyleAdapter;
    private BackgroundAdapter lightAdapter;
    private List<ImageTemplate> natureList;
    private List<ImageTemplate> lifeStyleList;
    private List<ImageTemplate> loveList;
    private List<ImageTemplate> macroList;
    private List<ImageTemplate> lightList;
    private String optionRemote;

    /**
     * Applies one bold asset font to the five category titles. It needs the bound TextViews, so it
     * runs after ButterKnife.bind.
     */
    private void createFontText() {

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "r0c0iLinotte-Bold.ttf");
        txtNature.setTypeface(typeface);
        txtLight.setTypeface(typeface);
        txtLove.setTypeface(typeface);
        txtMacro.setTypeface(typeface);
        txtLifeStyle.setTypeface(typeface);


    }

    /**
     * Fills the five lists. It must run before initRecycleView, because each adapter is built over
     * one of these list references.
     */
    private void initData(Context context) {
        natureList = AssetsUtil.getNatureList(context);
        lifeStyleList = AssetsUtil.getLifeStyleList(context);
        macroList = AssetsUtil.getMacroList(context);
        loveList = AssetsUtil.getLoveList(context);
        lightList = AssetsUtil.getLightList(context);
    }

    /**
     * Builds one adapter per category. Each listener reads the other adapters from their fields
     * when a tap happens, so all five must be assigned before any tile can be tapped. The category
     * codes passed on are nature 1, life style 2, macro 3, love 4 and light 5.
     */
    private void initRecycleView() {
        natureAdapter = new BackgroundAdapter(natureList, getContext(), new BackgroundAdapter.ItemEventListener() {
            @Override
            public void onItemSelected(boolean isItem,int option) {
                // Clears the other four grids. This adapter records its own new position right
                // after this callback returns, so it is left alone here.
                macroAdapter.resetBackgroundList();
                loveAdapter.resetBackgroundList();
                lightAdapter.resetBackgroundList();
                lifeStyleAdapter.resetBackgroundList();
                // The outer listener is set separately through setBackgroundListener, so it may
                // still be null here.
                if (backgroundListener != null) {
                    backgroundListener.onItemBackgroundSelected(isItem, 1,option);
                }
            }

            @Override
            public void onItemUnselected() {
                // Unselecting only happens in the grid that held the selection, so no other
                // adapter needs clearing.
                if (backgroundListener != null) {
                    backgroundListener.onItemBackgroundUnselected();
                }
            }
        });

        // Same pattern as the nature adapter, reporting code 2 and clearing the other four grids.
        lifeStyleAdapter = new BackgroundAdapter(lifeStyleList, getContext(), new BackgroundAdapter.ItemEventListener() {
            @Override
            public void onItemSelected(boolean isItem,int option) {
                natureAdapter.resetBackgroundList();
                macroAdapter.resetBackgroundList();
                loveAdapter.resetBackgroundList();
                lightAdapter.resetBackgroundList();
                if (backgroundListener != null) {
                    backgroundListener.onItemBackgroundSelected(isItem, 2,option);
                }
            }

            @Override
            public void onItemUnselected() {
                if (backgroundListener != null) {
                    backgroundListener.onItemBackgroundUnselected();
                }
            }
        });

        // Same pattern, reporting code 3.
        macroAdapter = new BackgroundAdapter(macroList, getContext(), new BackgroundAdapter.ItemEventListener() {
            @Override
            public void onItemSelected(boolean isItem,int option) {
                natureAdapter.resetBackgroundList();
                loveAdapter.resetBackgroundList();
                lightAdapter.resetBackgroundList();
                lifeStyleAdapter.resetBackgroundList();
                if (backgroundListener != null) {
                    backgroundListener.onItemBackgroundSelected(isItem, 3,option);
                }
            }

            @Override
            public void onItemUnselected() {
                if (backgroundListener != null) {
                    backgroundListener.onItemBackgroundUnselected();
                }
            }
        });

        // Same pattern, reporting code 4; the order in which the others are cleared does not
        // matter.
        loveAdapter = new BackgroundAdapter(loveList, getContext(), new BackgroundAdapter.ItemEventListener() {
            @Override
            public void onItemSelected(boolean isItem,int option) {
                natureAdapter.resetBackgroundList();
                lightAdapter.resetBackgroundList();
                lifeStyleAdapter.resetBackgroundList();
                macroAdapter.resetBackgroundList();
                if (backgroundListener != null) {
                    backgroundListener.onItemBackgroundSelected(isItem, 4,option);
                }
            }

            @Override
            public void onItemUnselected() {
                if (backgroundListener != null) {
                    backgroundListener.onItemBackgroundUnselected();
                }
            }
        });
        // Same pattern, reporting code 5.
        lightAdapter = new BackgroundAdapter(lightList, getContext(), new BackgroundAdapter.ItemEventListener() {
            @Override
            public void onItemSelected(boolean isItem,int option) {
                natureAdapter.resetBackgroundList();
                macroAdapter.resetBackgroundList();
                loveAdapter.resetBackgroundList();
                lifeStyleAdapter.resetBackgroundList();
                if (backgroundListener != null) {
                    backgroundListener.onItemBackgroundSelected(isItem, 5,option);
                }
            }

            @Override
            public void onItemUnselected() {
                if (backgroundListener != null) {
                    backgroundListener.onItemBackgroundUnselected();
                }
            }
        });
        // Three columns match the one-third-width cells the adapter sets. setHasFixedSize tells
        // RecyclerView that changes to the adapter's content do not change its own size.
        rcvNature.setAdapter(natureAdapter);
        rcvNature.setHasFixedSize(true);
        rcvNature.setLayoutManager(new GridLayoutManager(getContext(), 3));

        rcvLifeStyle.setAdapter(lifeStyleAdapter);
        rcvLifeStyle.setHasFixedSize(true);
        rcvLifeStyle.setLayoutManager(new GridLayoutManager(getContext(), 3));

        rcvLove.setAdapter(loveAdapter);
        rcvLove.setHasFixedSize(true);
        rcvLove.setLayoutManager(new GridLayoutManager(getContext(), 3));

        rcvMacro.setAdapter(macroAdapter);
        rcvMacro.setHasFixedSize(true);
        rcvMacro.setLayoutManager(new GridLayoutManager(getContext(), 3));

        rcvLight.setAdapter(lightAdapter);
        rcvLight.setHasFixedSize(true);
        rcvLight.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    private void loadAds() {
        getContext();
    }

    @Override
    public void attachView() {

    }

    @Override
    public void detachPresenter() {

    }

    /**
     * Hands this fragment to the dependency component for field injection.
     */
    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_background;
    }

    /**
     * super.onCreateView supplies the root view. The bindings must exist before the data and
     * adapter steps below use the RecyclerViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initData(container.getContext());
        initRecycleView();
        // The ad step runs only when the stored billing state is false.
        if (!AppPreference.getInstance(getContext()).getStateBilling()) {
            loadAds();
        }
        createFontText();
        return view;
    }

    /**
     * Each header toggles its own grid. A visible grid goes GONE with the ic_right arrow. A grid
     * in any other state becomes VISIBLE with ic_down, so an INVISIBLE grid also opens.
     */
    @OnClick({R.id.layout_life_style, R.id.layout_light, R.id.layout_love, R.id.layout_macro, R.id.layout_nature})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_life_style:
                if (rcvLifeStyle.getVisibility() == View.VISIBLE) {
                    rcvLifeStyle.setVisibility(View.GONE);
                    icCheckLifeStyle.setImageResource(R.drawable.ic_right);
                } else {
                    rcvLifeStyle.setVisibility(View.VISIBLE);
                    icCheckLifeStyle.setImageResource(R.drawable.ic_down);
                }
                break;
            case R.id.layout_light:
                if (rcvLight.getVisibility() == View.VISIBLE) {
                    rcvLight.setVisibility(View.GONE);
                    icCheckLight.setImageResource(R.drawable.ic_right);
                } else {
                    rcvLight.setVisibility(View.VISIBLE);
                    icCheckLight.setImageResource(R.drawable.ic_down);
                }
                break;
            case R.id.layout_love:
                if (rcvLove.getVisibility() == View.VISIBLE) {
                    rcvLove.setVisibility(View.GONE);
                    icCheckLove.setImageResource(R.drawable.ic_right);
                } else {
                    rcvLove.setVisibility(View.VISIBLE);
                    icCheckLove.setImageResource(R.drawable.ic_down);
                }
                break;
            case R.id.layout_macro:
                if (rcvMacro.getVisibility() == View.VISIBLE) {
                    rcvMacro.setVisibility(View.GONE);
                    icCheckMacro.setImageResource(R.drawable.ic_right);
                } else {
                    rcvMacro.setVisibility(View.VISIBLE);
                    icCheckMacro.setImageResource(R.drawable.ic_down);
                }
                break;
            case R.id.layout_nature:
                if (rcvNature.getVisibility() == View.VISIBLE) {
                    rcvNature.setVisibility(View.GONE);
                    icCheckNature.setImageResource(R.drawable.ic_right);
                } else {
                    rcvNature.setVisibility(View.VISIBLE);
                    icCheckNature.setImageResource(R.drawable.ic_down);
                }
                break;
        }
    }

    /**
     * Clears any selection in all five grids without notifying backgroundListener. The null checks
     * let it be called before onCreateView has built the adapters.
     */
    public void resetBackgroundList(){
        if(natureAdapter!=null){
            natureAdapter.resetBackgroundList();
        }
        if(macroAdapter!=null){
            macroAdapter.resetBackgroundList();
        }
        if(loveAdapter!=null){
            loveAdapter.resetBackgroundList();
        }
        if(lifeStyleAdapter!=null){
            lifeStyleAdapter.resetBackgroundList();
        }
        if(lightAdapter!=null){
            lightAdapter.resetBackgroundList();
        }
    }
    /**
     * This nested interface is separate from the top-level BackgroundListener, and inside this
     * class the short name refers to it. optionType is the category code from 1 to 5, and option
     * is the tile position within that category.
     */
    public interface BackgroundListener {
        void onItemBackgroundSelected(boolean isItem,int optionType,int option);
        void onItemBackgroundUnselected();
    }
    private BackgroundListener backgroundListener;
    public void setBackgroundListener(BackgroundListener listener) {
        this.backgroundListener = listener;
    }

    /**
     * Only stores the value; no view is changed here.
     */
    @Override
    public void updateUIByRemote(String option) {
        optionRemote=option;

    }
}
