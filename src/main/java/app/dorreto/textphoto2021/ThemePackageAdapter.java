/*
 * Lists template packages. Each row shows a title, a horizontal two-row grid of at most six theme
 * thumbnails through a nested ThemeAdapter, and a see-more link when the package holds more. A
 * thumbnail tap travels from the nested adapter's listener up to OnListenPackageTheme, carrying
 * the row position and the thumbnail position. A new selection rebinds every other row, and each
 * rebind builds a fresh ThemeAdapter whose selection starts empty, so those rows lose any earlier
 * selection.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ThemePackageAdapter extends RecyclerView.Adapter<ThemePackageAdapter.PackageThumbHolder> {

    private Context context;
    /**
     * Package-private and read by the holders by position; the item count follows its size.
     */
    List<TemplatePackage> themePackageList;
    private OnListenPackageTheme onListenPackageTheme;

    /**
     * onClickSeemore receives the row position, onClick receives the row and thumbnail positions,
     * and unClicked fires when the selected thumbnail is tapped again.
     */
    public interface OnListenPackageTheme {
        void onClickSeemore(int position);
        void onClick(boolean isSelect, int position, int positionTheme);
        void unClicked();
    }

    public ThemePackageAdapter(Context context, List<TemplatePackage> themePackageList, OnListenPackageTheme onListenPackageTheme) {
        this.context = context;
        this.themePackageList = themePackageList;
        this.onListenPackageTheme = onListenPackageTheme;
    }

    @Override
    public int getItemCount() {
        return themePackageList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PackageThumbHolder holder, int position) {
        holder.onBind(position);
    }

    @NonNull
    @Override
    public PackageThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_package, parent, false);
        return new PackageThumbHolder(view);
    }

    class PackageThumbHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_item_thumb_package)
        RecyclerView rvItemThumbPackage;

        @BindView(R.id.txtSeemore)
        TextView txtSeemore;


        @BindView(R.id.txt_title)
        TextView txtTitle;

        @BindView(R.id.layout_item)
        LinearLayout layoutItem;

        @BindView(R.id.img_new)
        ImageView img_new;

        private ThemeAdapter themeAdapter;
        private TemplatePackage themePackage;

        PackageThumbHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Two spans in horizontal orientation give two rows that scroll sideways, so six
            // thumbnails fill three columns. This runs once per created holder, while onBind
            // replaces only the adapter.
            rvItemThumbPackage.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
            rvItemThumbPackage.setItemAnimator(new DefaultItemAnimator());
            rvItemThumbPackage.addItemDecoration(new SimpleDividerItemDecoration(AppUtils.dpToPx(5)));
        }

        public void onBind(final int position) {
            themePackage = themePackageList.get(position);
            // ThemeAdapter shows at most six items, so the link appears only when some are hidden:
            // seven items show it, six hide it.
            if (themePackage.getListTemplateItem().size() > 6) {
                txtSeemore.setVisibility(View.VISIBLE);
            } else {
                txtSeemore.setVisibility(View.GONE);
            }

            // Only the first row gets the badge; the else branch resets it for a recycled holder.
            if( position == 0 ){
                img_new.setVisibility( View.VISIBLE);
            }
            else{
                img_new.setVisibility(View.GONE);
            }

            // A new adapter on every bind drops any selection this row held, and that is how
            // rebinding clears the other rows.
            themeAdapter = new ThemeAdapter(context, themePackage.getListTemplateItem());
            rvItemThumbPackage.setAdapter(themeAdapter);
            txtTitle.setText(themePackage.getName());

            themeAdapter.setOnListenItemThumb(new ThemeAdapter.OnListenItemThumb() {
                @Override
                public void onClickItemThumb(boolean isSelect, int positionTheme) {
                    // Runs before ThemeAdapter records the new position, so it clears only the
                    // earlier selection in this row.
                    themeAdapter.resetBackgroundList();

                    // Rebinding every other row replaces their adapters and clears their ticks;
                    // this row is skipped so its new selection stays.
                    for(int i=0; i<themePackageList.size(); i++){
                        if(position != i){
                            notifyItemChanged(i);
                        }
                    }

                    onListenPackageTheme.onClick(isSelect, position, positionTheme);
                }

                @Override
                public void onUnClickItemThumb() {
                    onListenPackageTheme.unClicked();
                }
            });

            // The listener may be null here, and then the tap is ignored.
            txtSeemore.setOnClickListener(v -> {
                if (onListenPackageTheme != null) {
                    onListenPackageTheme.onClickSeemore(position);
                }
            });

        }
    }
}
