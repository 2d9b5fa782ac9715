/*
 * Drives EditActivity's filter menu. loadFilterList renders every asset filter onto a reduced copy
 * of the current image off the main thread, then hands the grouped results to a new FilterAdapter
 * in the bound RecyclerView. The class also acts as that adapter's FilterListener: it forwards
 * picks to the activity and scrolls the list when a group opens or closes. The bound views must be
 * filled by the view binding before loadFilterList, and initViews must run before a group tap,
 * because updateItem uses manager.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FilterMenuEvent implements FilterListener {
    private EditActivity activity;
    private FilterAdapter filterAdapter;
    private GPUImageFilterTools gpuImageFilterTools;
    private LinearLayoutManager manager;
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    private static final int FILTER_GROUP_NUMBER = 3;
    /**
     * Asset folders scanned in group order, one per group; the order matches the adapter's group
     * labels.
     */
    private String[] filterDir = new String[]{"filters/a", "filters/b", "filters/c"};
    private boolean purchasePro;
    private List<GroupFilter> listProductIdIAP;
    @BindView(R.id.loading_bar)
    ProgressBar loadingBar;
    /**
     * −1 means unset. In that case getResizedBitmap falls back to the source bitmap's own size.
     */
    private int bmHeight = -1;
    private int bmWidth = -1;
    private boolean purchaseFilterB;
    private boolean purchaseFilterC;


    @Inject
    public FilterMenuEvent(Activity activity) {
        // The cast throws ClassCastException unless the activity is an EditActivity.
        this.activity = (EditActivity) activity;
        this.gpuImageFilterTools = new GPUImageFilterTools(activity);
        this.listProductIdIAP = new ArrayList<>();
        // A single GroupFilter, built with true, is the list handed to the adapter.
        GroupFilter group = new GroupFilter(true);
        listProductIdIAP.add(group);
    }


    /**
     * Scales the copy by 1/size while copying a bmWidth × bmHeight region from the origin. With
     * size 5, a 1000 × 800 source becomes 200 × 160.
     */
    private Bitmap getResizedBitmap(Bitmap srcBmp, int size) {
        float scale = 1f / size;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        if (bmWidth <= 0) bmWidth = srcBmp.getWidth();
        if (bmHeight <= 0) bmHeight = srcBmp.getHeight();
        return Bitmap.createBitmap(srcBmp, 0, 0, bmWidth, bmHeight, matrix, false);
    }

    public void initViews() {
        manager = (LinearLayoutManager) rvFilter.getLayoutManager();
    }

    public void loadFilterList() {
        // Shows the spinner and hides the list until the adapter is attached in onPostExecute.
        loadingBar.setVisibility(View.VISIBLE);
        rvFilter.setVisibility(View.INVISIBLE);
        final List<List<Filter>> filters = new ArrayList<>();
        // The bitmap is captured on the calling thread before the background task starts.
        final Bitmap bitmap = activity.createCurrentBitmap();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Setting the size from this bitmap makes the resize cover the whole image.
                bmWidth = bitmap.getWidth();
                bmHeight = bitmap.getHeight();
                Bitmap resized = getResizedBitmap(bitmap, 5);
                for (int i = 0; i < FILTER_GROUP_NUMBER; i++) {
                    List<Filter> list = new ArrayList<>();
                    try {
                        String[] filterPaths = activity.getAssets().list(filterDir[i]);
                        if (filterPaths != null) {
                            for (String path : filterPaths) {
                                path = filterDir[i] + "/" + path;
                                // filterImage must run before getBitmap, which then returns the
                                // result of this filter.
                                gpuImageFilterTools.filterImage(resized, activity.getAssets().open(path));

                                list.add(new Filter(gpuImageFilterTools.getBitmap(), path));
                            }
                            // Puts the full-size unfiltered bitmap first with an empty path, so
                            // the adapter's index 0 becomes the Default entry.
                            list.add(0, new Filter(bitmap, ""));
                            // A group is added only when its listing and every open succeed; an
                            // IOException leaves that group out.
                            filters.add(list);
                        }
                    } catch (IOException e) {
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                loadingBar.setVisibility(View.GONE);
                rvFilter.setVisibility(View.VISIBLE);
                // Runs on the main thread, so building and attaching the adapter here is allowed.
                filterAdapter = new FilterAdapter(activity, filters, listProductIdIAP);
                filterAdapter.setListener(FilterMenuEvent.this);
                rvFilter.setAdapter(filterAdapter);
            }
        }.execute();
    }


    @Override
    public void onFilterSelected(boolean isProFilter, final String filterPath) {
        activity.onFilterSelected(isProFilter, filterPath);
    }

    public void refreshFilterList() {
        // Only works after loadFilterList has finished and created the adapter.
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateItem(final int index, final int w) {
        // Index 0 smooth-scrolls back to the first row. Any other index waits 100 ms for layout,
        // then scrolls by that row's left offset so it lines up with the list's left edge.
        if (index != 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rvFilter.smoothScrollBy(manager.findViewByPosition(index).getLeft(), 0);
                }
            }, 100);
        } else {
            manager.smoothScrollToPosition(rvFilter, new RecyclerView.State(), 0);
        }

    }

}
