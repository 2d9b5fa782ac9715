/*
 * Lists font previews in a RecyclerView, one item_font_text row per FontText, and shows the tag
 * image only for fonts flagged new. A tap reports the row position to the OnItemClickListener
 * given at construction, then rebinds every row. The inflater is created once from the context and
 * reused for each new row.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class FontAdatpter extends RecyclerView.Adapter {
    private ArrayList<FontText> fontTexts;
    private Context context;
    private OnItemClickListener listener;
    private LayoutInflater inflater;

    public FontAdatpter(ArrayList<FontText> fontTexts, Context context, OnItemClickListener listener) {
        this.fontTexts = fontTexts;
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return fontTexts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final FontText fontText = fontTexts.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // For a null entry nothing is set, so the recycled row keeps its earlier image, tag and
        // click handler.
        if (fontText != null) {
            viewHolder.imgFont.setImageResource(fontText.getImage());
            viewHolder.imgFont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time; the full rebind that follows
                    // refreshes it for every row.
                    listener.itemClick(position);
                    // Rebinds all rows after the listener runs, so every row reflects any state
                    // the listener changed.
                    notifyDataSetChanged();
                }
            });
            if (fontText.isNew()) {
                viewHolder.imgTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgTag.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_font_text, parent, false));
    }


    /**
     * Receives the adapter position of the tapped font preview.
     */
    interface OnItemClickListener {
        void itemClick(int position);
    }

    /**
     * Caches the preview and tag views so that binding does not look them up again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgFont;
        private ImageView imgTag;

        public ViewHolder(View view) {
            super(view);
            imgFont = view.findViewById(R.id.img_font_preview);
            imgTag = view.findViewById(R.id.img_tag);
        }
    }
}
