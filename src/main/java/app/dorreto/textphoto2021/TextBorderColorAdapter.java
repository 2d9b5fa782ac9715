/*
 * Lists border colors as tinted circles, draws a colored ring around the chosen one and reports
 * taps to the TextStickerListener by position. One selectedPosition, shared by all holders, picks
 * the ringed row. A tap and setSelectedPosition both write it and rebind every row, so the
 * previous ring disappears.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class TextBorderColorAdapter extends RecyclerView.Adapter<TextBorderColorAdapter.BorderHolder> {

    private Context context;
    private TextStickerListener listener;
    private ArrayList<AppColor> colors;
    /**
     * Ring thickness in pixels, read once from a dimension resource and reused by every bind.
     */
    private int circleStrokeWidth;

    /**
     * -1 marks no selection; no row position equals it, so no ring shows.
     */
    public int selectedPosition = -1;

    public TextBorderColorAdapter(ArrayList<AppColor> colors, Context context, TextStickerListener listener) {
        this.colors = colors;
        this.context = context;
        this.listener = listener;
        this.circleStrokeWidth = context.getResources().getDimensionPixelSize(R.dimen.select_color_stroke_width);
    }

    @NonNull
    @Override
    public BorderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BorderHolder(LayoutInflater.from(context).inflate(R.layout.item_color_text_shadow, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BorderHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public void setSelectedPosition(int p_Position) {
        selectedPosition = p_Position;
        notifyDataSetChanged();
    }

    class BorderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_color_text)
        ImageView imgColor;
        @BindView(R.id.img_background)
        ImageView imgBg;

        /**
         * Position from the latest bind; the click handler reports this value.
         */
        int position;

        BorderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBind(int p_Position) {
            position = p_Position;
            AppColor colorObj = colors.get(p_Position);
            // A null entry skips all updates, so the row keeps whatever a recycled holder last
            // showed.
            if (colorObj != null) {
                if (selectedPosition == p_Position)
                    imgBg.setVisibility(View.VISIBLE);
                else
                    imgBg.setVisibility(View.GONE);
                // Entry 0 overrides the check above: its ring is always hidden and it gets a fixed
                // image with no tint, so a selectedPosition of 0 shows no ring anywhere.
                if (p_Position == 0) {
                    imgBg.setVisibility(View.GONE);
                    imgColor.setColorFilter(null);
                    imgColor.setImageResource(R.drawable.ic_black_circle);
                }
                else {
                    imgColor.setColorFilter(context.getResources().getColor(colorObj.getIdColor()), PorterDuff.Mode.SRC_ATOP);

                    // mutate gives this row its own drawable state, so changing the stroke does
                    // not recolor rings in rows sharing the same drawable; e.g. row 4's ring takes
                    // entry 4's color.
                    GradientDrawable gradientDrawable = (GradientDrawable) imgBg.getDrawable().mutate();
                    gradientDrawable.setStroke(circleStrokeWidth,
                            ContextCompat.getColor(context, colors.get(position).getIdColor()));
                }
            }
        }

        @OnClick(R.id.img_color_text)
        void onBorderColorSelected() {
            listener.onTextBorderColorChanged(position);
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }
}
