package app.dorreto.textphoto2021;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Grid of the plain colour backgrounds of AppConstants.getColorBackgrounds(). A tap reports the
 * colour resource id of that item, the value EditActivity takes as "color_background".
 */
public class ColorFragment extends BaseFragment {

    private RecyclerView rvColor;
    private SeeMoreAdapter colorAdapter;
    private ArrayList<TemplateItem> colorList;

    /**
     * Hears the colour picked in this fragment; selecting the picked colour again unselects it.
     */
    public interface ColorListener {
        void onItemColorSelected(int colorBackground);

        void onItemColorUnselected();
    }

    private ColorListener colorListener;

    public void setColorListener(ColorListener listener) {
        this.colorListener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_color;
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void attachView() {

    }

    @Override
    public void detachPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        rvColor = view.findViewById(R.id.rv_color);
        colorList = AppConstants.getColorBackgrounds();
        rvColor.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvColor.addItemDecoration(new SimpleDividerItemDecoration(AppUtils.dpToPx(5)));
        // The adapter sizes its cells from the hosting activity's screen width.
        colorAdapter = new SeeMoreAdapter(getActivity(), colorList);
        colorAdapter.setOnListenItemThumb(new SeeMoreAdapter.OnListenItemThumb() {
            @Override
            public void onClickItemThumb(boolean isClicked, int position) {
                // If no colorListener has been set, the event is dropped.
                if (colorListener != null) {
                    colorListener.onItemColorSelected(colorList.get(position).getPathColor());
                }
            }

            @Override
            public void onUnClickItemThumb() {
                if (colorListener != null) {
                    colorListener.onItemColorUnselected();
                }
            }
        });
        rvColor.setAdapter(colorAdapter);
        return view;
    }
}
