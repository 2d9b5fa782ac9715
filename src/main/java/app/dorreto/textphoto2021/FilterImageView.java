/*
 * An AppCompatImageView with no added behaviour. Its three constructors pass straight to the
 * parent, so it can be created in code or inflated from XML, with or without a default style
 * attribute.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class FilterImageView extends AppCompatImageView {
    public FilterImageView(Context context) {
        super(context);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
