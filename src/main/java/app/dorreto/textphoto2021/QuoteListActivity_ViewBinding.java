/*
 * Connects QuoteListActivity's listQuote field to the RecyclerView with id list_quote and releases
 * it on unbind. The single-argument constructor searches the activity's window decor view, and
 * findRequiredViewAsType fails if the view is absent or has another type.
 */
package app.dorreto.textphoto2021;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuoteListActivity_ViewBinding implements Unbinder {
    private QuoteListActivity target;

    public QuoteListActivity_ViewBinding(QuoteListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuoteListActivity_ViewBinding(QuoteListActivity target, View source) {
        this.target = target;

        target.listQuote = Utils.findRequiredViewAsType(source, R.id.list_quote, "field 'listQuote'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QuoteListActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listQuote = null;
    }
}
