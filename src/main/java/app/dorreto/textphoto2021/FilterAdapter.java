/*
 * Shows each filter group as one RecyclerView row whose header, when tapped, slides that group's
 * thumbnail strip open or shut. Data comes in as a list of groups of Filter objects. Each row's
 * onBind inflates one thumbnail view per filter, and both thumbnail taps and group toggles are
 * reported through the FilterListener passed to setListener. Open or closed state is kept per
 * group index in itemsStatus, which all holders share, so a recycled row rebuilds its strip and
 * restores its visibility from that array. setListener must run before any tap, because the clicks
 * and the delayed animation steps call the listener.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ExpandHolder> {

    private Activity context;
    private List<List<Filter>> filters;
    /**
     * Header labels indexed by group position. The first letter of each also prefixes that group's
     * filter names: group 1, filter 3 shows "N3".
     */
    private String groupNames[] = {"Portrait", "Nature", "Classic"};
    private FilterListener listener;
    /**
     * Private store named "ads_filter". This adapter only writes a flag to it, keyed by group
     * index.
     */
    private SharedPreferences preferences;
    private List<GroupFilter> listIap;
    /**
     * Expanded flag per group index, true while that group's strip is open. expandFilter sets it,
     * closeExpandFilter clears it, and onBind reads it.
     */
    private boolean itemsStatus[] = new boolean[]{false, false, false, false, false, false};

    public FilterAdapter(Activity context, List<List<Filter>> filters, List<GroupFilter> listIap) {
        this.context = context;
        this.filters = filters;
        this.preferences = context.getSharedPreferences("ads_filter", Context.MODE_PRIVATE);
        this.listIap = listIap;
    }

    @NonNull
    @Override
    public ExpandHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExpandHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ExpandHolder holder, final int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        // One row per filter group, so the count is the size of the outer list.
        return filters.size();
    }

    class ExpandHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_bg)
        LinearLayout layoutbg;
        @BindView(R.id.group_view)
        RelativeLayout groupView;
        @BindView(R.id.img_groupview)
        ImageView imgGroupView;
        @BindView(R.id.list_filter)
        LinearLayout listFilter;
        @BindView(R.id.txt_group_item_name)
        TextView txtGroupName;
        int position = 0;
        /**
         * Header width in pixels, captured after the first layout. It is zero until then, so a tap
         * before layout passes zero distances to the animations.
         */
        int itemSize;

        ExpandHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBind(final int groupPosition) {
            position = groupPosition;
            setBackgroundGroupView(groupPosition, imgGroupView);
            //get width of each item in filter menu
            groupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    groupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    itemSize = groupView.getWidth();
                }
            });
            // Thumbnails in the group, including the unfiltered entry that the loader puts first.
            // Multiplied by itemSize it gives the strip's slide distance; for example, 6 filters
            // at 120 px give 720 px.
            final int filterCount = filters.get(groupPosition).size();
            if (groupPosition == 0) {
                layoutbg.setBackground(context.getResources().getDrawable(R.drawable.bg_filter));
                txtGroupName.setBackground(context.getResources().getDrawable(R.drawable.bg_txt_filter1));
            } else if (groupPosition == 1) {
                layoutbg.setBackground(context.getResources().getDrawable(R.drawable.bg_filter_2));
                txtGroupName.setBackground(context.getResources().getDrawable(R.drawable.bg_txt_filter2));
            } else if (groupPosition == groupNames.length - 1) {
                layoutbg.setBackground(context.getResources().getDrawable(R.drawable.bg_filter_3));
                txtGroupName.setBackground(context.getResources().getDrawable(R.drawable.bg_txt_filter3));
            }
            txtGroupName.setText(groupNames[groupPosition]);
            // The background panel starts hidden. The expand and collapse animations are what make
            // it visible.
            layoutbg.setVisibility(View.GONE);
            groupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The shared flag for this group decides the direction, so each tap toggles
                    // between expanding and collapsing.
                    if (!itemsStatus[groupPosition]) {
                        expandFilter(groupPosition, layoutbg, groupView, listFilter, txtGroupName,
                                filterCount * itemSize, itemSize);
                    } else {
                        closeExpandFilter(txtGroupName, listFilter, groupView, itemSize,
                                layoutbg, groupPosition, filterCount * itemSize);
                    }
                    // Reserves the header's current width plus 8 px as right padding on the strip
                    // after every toggle.
                    listFilter.setPadding(0, 0, groupView.getWidth() + 8, 0);
                }
            });
            // A recycled holder still carries the previous group's thumbnails, so the strip is
            // emptied before it is refilled.
            listFilter.removeAllViews();
            addViewForFilterGroup(groupPosition, filterCount, listFilter);
            // Restores the strip's visibility from the shared flag, so a group that was open stays
            // open after its row is rebound.
            if (itemsStatus[groupPosition]) {
                listFilter.setVisibility(View.VISIBLE);
            } else {
                listFilter.setVisibility(View.GONE);

            }

        }
    }

    /**
     * Inflates one thumbnail view per filter of group i and appends them to listFilter in list
     * order. Index 0 is labelled Default; every other index gets the group's initial followed by
     * the index.
     */
    private void addViewForFilterGroup(final int i, int filterCount, LinearLayout listFilter) {
        for (int j = 0; j < filterCount; j++) {
            final Filter filter = filters.get(i).get(j);
            // Inflating with a null parent drops the layout_* attributes of the item's root, so
            // addView gives the view the LinearLayout's default parameters.
            View view = LayoutInflater.from(context).inflate(R.layout.item_filter, null);
            ImageView img = view.findViewById(R.id.img_filter_preview);
            img.setImageBitmap(filter.getFilterThumb());
            TextView txtName = view.findViewById(R.id.txt_filter_preview_name);
            if (j == 0) {
                txtName.setText("Default");
            } else {
                txtName.setText(groupNames[i].substring(0, 1) + j);

            }

            // Writes true under the group index as key, for example "1" for group 1. The same
            // write repeats once per filter in the group.
            preferences.edit().putBoolean(String.valueOf(i), true).apply();

            // The pro badge is hidden on every thumbnail.
            view.findViewById(R.id.txt_pro).setVisibility(View.GONE);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // every group is unlocked, so no filter is reported as pro
                    boolean isOpen = true;
                    // With isOpen fixed at true this is false for every filter, so the log branch
                    // below is not taken.
                    boolean isPro = i != 0 && !isOpen;

                    if (isPro) {
                        Log.i("AIKO", "isOpen: " + isOpen);
                    }
                    // Passes the filter's asset path. The first entry of each group carries the
                    // empty path the loader gives the unfiltered image.
                    listener.onFilterSelected(isPro, filter.getFilterPath());
                }
            });
            listFilter.addView(view);
        }
    }

    /**
     * Collapse. After 50 ms, layoutbg goes just below the header and is shown. listFilter
     * slides left by offset and is hidden after 200 ms, when the group is reported.
     */
    public void closeExpandFilter(final TextView txtGroupName, final LinearLayout listFilter,
                                  final RelativeLayout groupView, final int itemWidth,
                                  final LinearLayout layoutbg, final int index, final int offset) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rests the label at the header's bottom edge: y = header top + header height −
                // label height. For a header at 0 that is 200 tall with a 40 px label, y is 160.
                txtGroupName.animate().y(groupView.getY() + groupView.getHeight() - txtGroupName.getHeight()).setDuration(190).start();
                // Places the panel at header bottom plus label height; with the same numbers, 240.
                layoutbg.animate().y(groupView.getY() + groupView.getHeight() + txtGroupName.getHeight()).setDuration(200).start();
                layoutbg.setVisibility(View.VISIBLE);
            }
        }, 50);
        // The flag is cleared at once rather than after the delays, so a tap during the animation
        // starts an expand.
        itemsStatus[index] = false;
        // Moves the strip left by its full width (filter count × header width), off to the left of
        // its parent.
        listFilter.animate().x(-offset).setDuration(300).start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reports the collapse after 200 ms, when the slide is mostly done, and hides the
                // strip at the same moment.
                listener.updateItem(index, index * itemWidth);
                listFilter.setVisibility(View.GONE);
            }
        }, 200);
    }

    /**
     * Expand. layoutbg starts five header heights below and rises to the header's y after 150
     * ms. listFilter jumps to -startOffset, then slides to x = itemWidth.
     */
    public void expandFilter(final int index, final LinearLayout layoutbg, final RelativeLayout groupView,
                             final LinearLayout listFilter, final TextView txtGroupName, final int startOffset, final int itemWidth) {
        // Marked open before any animation starts, so a tap while the delayed steps are pending
        // collapses the group.
        itemsStatus[index] = true;

        // Pre-positions the hidden panel five header heights down, for example at 1000 for a
        // header at 0 that is 200 tall, using the animator's default duration.
        layoutbg.animate().y(groupView.getY() + groupView.getHeight() * 5).start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutbg.setVisibility(View.VISIBLE);
                layoutbg.animate().y(groupView.getY()).setDuration(240).start();
            }
        }, 150);
        // Moves the strip a full strip width to the left so that it can slide in from there.
        listFilter.animate().x(-startOffset).start();
        // Targets the label's current y, which replaces any y animation still running on it from a
        // collapse.
        txtGroupName.animate().y(txtGroupName.getY()).start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Moves the label halfway between the header's top and its own y; 0 and 160 give
                // 80.
                txtGroupName.animate().y((groupView.getY() + txtGroupName.getY()) / 2).setDuration(280).start();
                listFilter.setVisibility(View.VISIBLE);
                // The strip slides right to stop one header width in from the left, beside the
                // header.
                listFilter.animate().x(itemWidth).setDuration(250).start();
                // Reported with the reveal so the list can scroll the opened row into place.
                listener.updateItem(index, index * itemWidth);
            }
        }, 150);
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the group's artwork with Glide, bypassing both the memory and disk caches. Only
     * positions 0 to 2 have artwork.
     */
    private void setBackgroundGroupView(int groupPosition, ImageView imgView) {

        if (groupPosition == 0) {
            Glide.with(context)
                    .load(R.drawable.bg_filter_portrait)
                    .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(imgView);
        } else if (groupPosition == 1) {
            Glide.with(context)
                    .load(R.drawable.bg_filter_nature)
                    .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(imgView);
        } else if (groupPosition == 2) {
            Glide.with(context)
                    .load(R.drawable.bg_filter_classic)
                    .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(imgView);
        }
    }


}
