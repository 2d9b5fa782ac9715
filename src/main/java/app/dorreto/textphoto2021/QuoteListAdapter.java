/*
 * Shows each quote's text in an item_quote row; tapping a row passes that text to the listener's
 * onQuoteCopy. The list is held as passed, not copied.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One row per quote showing its text; a tap hands that text to the listener.
 */
public class QuoteListAdapter extends RecyclerView.Adapter<QuoteListAdapter.QuoteHolder> {
    private Context context;
    private ArrayList<Quote> quotes;
    private QuoteListener listener;

    public QuoteListAdapter(Context context, ArrayList<Quote> quotes, QuoteListener listener) {
        this.context = context;
        this.quotes = quotes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public QuoteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new QuoteHolder(LayoutInflater.from(context).inflate(R.layout.item_quote, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuoteHolder holder, int position) {
        String content = quotes.get(position).getContent();
        holder.txtQuote.setText(content);
        // The listener is set again on every bind, so a recycled row hands on the text of the
        // quote it now shows.
        holder.itemView.setOnClickListener(v -> listener.onQuoteCopy(content));
    }

    @Override
    public int getItemCount() {
        // Counts the held list, so quotes added to it show only after the adapter is notified.
        return quotes.size();
    }

    static class QuoteHolder extends RecyclerView.ViewHolder {
        TextView txtQuote;

        QuoteHolder(View itemView) {
            super(itemView);
            txtQuote = itemView.findViewById(R.id.txt_quote);
        }
    }
}
