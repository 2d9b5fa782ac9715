/*
 * Binds the text-entry screen: four views go into EditTextActivity fields, and a click on
 * btn_more_quotes calls getMoreQuotes through a debouncing listener. unbind clears the fields and
 * the listener, and throws if run twice.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditTextActivity_ViewBinding implements Unbinder {
  private EditTextActivity target;

  private View btnMoreQuotesView;

  public EditTextActivity_ViewBinding(EditTextActivity target) {
    // Uses the decor view so that ids resolve anywhere in the activity's window; the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditTextActivity_ViewBinding(final EditTextActivity target, View source) {
    this.target = target;

    View view;
    target.btnRandom = Utils.findRequiredViewAsType(source, R.id.btnRandom, "field 'btnRandom'", LinearLayout.class);
    target.edtQuote = Utils.findRequiredViewAsType(source, R.id.edtQuote, "field 'edtQuote'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    // Only this view is kept in a field, because it is the one whose listener unbind must remove;
    // the other four are nulled on the activity itself.
    view = Utils.findRequiredView(source, R.id.btn_more_quotes, "method 'getMoreQuotes'");
    btnMoreQuotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getMoreQuotes();
      }
    });
  }

  @Override
  public void unbind() {
    EditTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRandom = null;
    target.edtQuote = null;
    target.tvCancel = null;
    target.tvSave = null;

    btnMoreQuotesView.setOnClickListener(null);
    btnMoreQuotesView = null;
  }
}
