/*
 * Shows a row of AppColor swatches and tracks which one is selected. Each bind tints the swatch
 * with the entry's color and colors a ring around it, showing the ring only for the selected
 * position. A tap reports the color resource id to the OrnamentListener, records the position and
 * redraws every row. resetSelected clears the selection so no ring shows.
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

public class OrnamentColorAdapter extends RecyclerView.Adapter<OrnamentColorAdapter.ColorHolder> {
    /**
     * -1 means nothing is selected. The field is public, so callers can read or set it directly.
     */
    public int selectedPosition = -1;
    private ArrayList<AppColor> colors;
    private Context context;
    private OrnamentListener listener;
    private int circleStrokeWidth;

    public OrnamentColorAdapter(ArrayList<AppColor> trendsTextColor, Context context, OrnamentListener listener) {
        this.colors = trendsTextColor;
        this.context = context;
        this.listener = listener;
        // The stroke width is read once, in pixels, so every bind can reuse it for the ring.
        circleStrokeWidth = context.getResources().getDimensionPixelSize(R.dimen.select_color_stroke_width);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(ColorHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorHolder(LayoutInflater.from(context).inflate(R.layout.item_color_text, parent, false));
    }

    public void resetSelected() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    class ColorHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_color_text)
        ImageView imgColor;
        @BindView(R.id.img_background)
        ImageView imgBg;
        int position;

        ColorHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void onBind(int position) {
            this.position = position;
            AppColor color = colors.get(position);
            if (color != null) {
                if (selectedPosition == position) {
                    imgBg.setVisibility(View.VISIBLE);
                } else {
                    imgBg.setVisibility(View.GONE);
                }
                // Position 0 always hides the ring and shows a fixed, untinted black circle,
                // overriding the selection check above. Tapping it still reports its color but
                // never shows a ring.
                if (position == 0) {
                    imgBg.setVisibility(View.GONE);
                    imgColor.setColorFilter(null);
                    imgColor.setImageResource(R.drawable.ic_black_circle);
                } else {
                    imgColor.setColorFilter(context.getResources().getColor(color.getIdColor()), PorterDuff.Mode.SRC_ATOP);
                    // mutate gives this view its own copy of the drawable, so changing the stroke
                    // does not alter other rows that share the same resource.
                    GradientDrawable gradientDrawable = (GradientDrawable) imgBg.getDrawable().mutate();
                    gradientDrawable.setStroke(circleStrokeWidth, ContextCompat.getColor(context, colors.get(position).getIdColor()));
                }
            }
        }

        @OnClick(R.id.img_color_text)
        void onColorChanged() {
            // The listener receives a color resource id, not a resolved color value.
            // notifyDataSetChanged then redraws all rows, so the previous ring disappears.
            listener.onOrnamentColorChanged(colors.get(position).getIdColor());
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }
}
