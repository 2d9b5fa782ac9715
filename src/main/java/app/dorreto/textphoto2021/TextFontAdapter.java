/*
 * Lists font previews as images, ticks the chosen font and shows a tag on entries flagged as new.
 * A tap reports its position to the TextStickerListener through onFontChanged, stores it in the
 * shared selectedPosition and rebinds all rows so that only one tick shows. setSelectedPosition
 * applies a choice made from outside in the same way.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class TextFontAdapter extends RecyclerView.Adapter<TextFontAdapter.FontHolder> {

    private ArrayList<FontText> fontTexts;
    private Context context;
    /**
     * Created once from the context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    private TextStickerListener listener;

    /**
     * -1 matches no row, so no tick is shown until a font is chosen.
     */
    public int selectedPosition = -1;

    public TextFontAdapter(ArrayList<FontText> fontTexts, Context context, TextStickerListener listener) {
        this.fontTexts = fontTexts;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public FontHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontHolder(inflater.inflate(R.layout.item_font_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FontHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return fontTexts.size();
    }

    public void setSelectedPosition(int p_Position) {
        selectedPosition = p_Position;
        notifyDataSetChanged();
    }

    class FontHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_font_preview)
        ImageView imgFont;
        @BindView(R.id.img_tag)
        ImageView imgTag;
        @BindView(R.id.img_tick)
        ImageView imgTick;

        /**
         * Position from the latest bind; onFontSelected reports it.
         */
        int position;

        FontHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBind(int p_Position) {
            position = p_Position;
            FontText fontText = fontTexts.get(p_Position);
            // A null entry leaves the row as the recycled holder left it.
            if (fontText != null) {
                // E.g. with selectedPosition 5, only the row bound at 5 shows the tick and every
                // other row hides it.
                if (selectedPosition == p_Position)
                    imgTick.setVisibility(View.VISIBLE);
                else
                    imgTick.setVisibility(View.GONE);

                imgFont.setImageResource(fontText.getImage());
                // The tag follows the entry's isNew flag on every bind, so recycled rows do not
                // keep a stale tag.
                if (fontText.isNew())
                    imgTag.setVisibility(View.VISIBLE);
                else
                    imgTag.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.img_font_preview)
        void onFontSelected() {
            listener.onFontChanged(position);
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

}
