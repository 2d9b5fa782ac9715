/*
 * Shows a list of neon colors as tappable swatches and remembers one selected index. Each holder
 * keeps the index it was last bound to. A tap reports that index to the TextStickerListener,
 * stores it in selectedPosition, and rebinds every row so that only the selected row shows its
 * ring. Indexes 0 and 1 are fixed entries drawn with their own icons and never show the ring;
 * every other index tints both the swatch and the ring with its entry's color resource.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class TextNeonColorAdapter extends RecyclerView.Adapter<TextNeonColorAdapter.NeonHolder> {
    private ArrayList<AppColor> colors;
    private Context context;
    /**
     * -1 selects no row. A tap or setSelectedPosition changes it, and any value outside 2 to
     * size-1 leaves every ring hidden.
     */
    public int selectedPosition = -1;
    private TextStickerListener listener;
    private int circleStrokeWidth;

    class NeonHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_background)
        ImageView imgBg;
        @BindView(R.id.img_color_text)
        ImageView imgColor;
        int position;

        @OnClick(R.id.img_color_text)
        void onNeonColorSelected() {
            // The listener runs before the selection is stored and before the rebind, so anything
            // it reads from selectedPosition is still the old value. Example: tapping row 3 while
            // row 5 is selected calls onTextNeonChanged(3) and sets selectedPosition to 3; the
            // rebind then hides row 5's ring and shows row 3's.
            TextNeonColorAdapter.this.listener.onTextNeonChanged(this.position);
            TextNeonColorAdapter.this.selectedPosition = this.position;
            TextNeonColorAdapter.this.notifyDataSetChanged();
        }

        NeonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBind(int position) {
            this.position = position;
            AppColor color = TextNeonColorAdapter.this.colors.get(position);
            // A null entry leaves the recycled row's views exactly as they were.
            if (color != null) {
                if (TextNeonColorAdapter.this.selectedPosition == position) {
                    this.imgBg.setVisibility(View.VISIBLE);
                } else {
                    this.imgBg.setVisibility(View.GONE);
                }
                // These branches run after the selection check and hide the ring again, so rows 0
                // and 1 never show it, even when selected.
                if (position == 0) {
                    this.imgBg.setVisibility(View.GONE);
                    this.imgColor.setColorFilter(null);
                    this.imgColor.setImageResource(R.drawable.ic_none);
                } else if (position == 1) {
                    this.imgBg.setVisibility(View.GONE);
                    this.imgColor.setColorFilter(null);
                    this.imgColor.setImageResource(R.drawable.ic_black_circle);
                } else {
                    this.imgColor.setColorFilter(TextNeonColorAdapter.this.context.getResources().getColor(color.getIdColor()), PorterDuff.Mode.SRC_ATOP);
                    // mutate gives this row's ring drawable its own state. Without it, setting the
                    // stroke would also recolor the rings of other rows loaded from the same
                    // resource.
                    GradientDrawable shape = (GradientDrawable) this.imgBg.getDrawable().mutate();
                    shape.setStroke(TextNeonColorAdapter.this.circleStrokeWidth, ContextCompat.getColor(TextNeonColorAdapter.this.context, TextNeonColorAdapter.this.colors.get(position).getIdColor()));
                }
            }
        }
    }

    public TextNeonColorAdapter(ArrayList<AppColor> colors, Context context, TextStickerListener listener) {
        this.colors = colors;
        this.context = context;
        this.listener = listener;
        // Read once as a pixel size, and used as the ring stroke width for every row.
        this.circleStrokeWidth = context.getResources().getDimensionPixelSize(R.dimen.select_color_stroke_width);
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public void onBindViewHolder(NeonHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public NeonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NeonHolder(LayoutInflater.from(this.context).inflate(R.layout.item_color_text_shadow, parent, false));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
