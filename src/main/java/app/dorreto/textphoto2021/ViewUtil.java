package app.dorreto.textphoto2021;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Styles a menu button: the button may be a single view or a group holding its icon and label.
 */
public class ViewUtil {

    /**
     * Sets the typeface on every TextView in the button.
     */
    public static void setTypeface(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTypeface(group.getChildAt(i), typeface);
            }
        }
    }

    /**
     * Tints the button's icons and labels with color; -1 clears the tint and gives the labels back
     * the text colour they had before the first tint.
     */
    public static void setFilterButton(View view, int color) {
        if (view instanceof ImageView) {
            if (color == -1) {
                ((ImageView) view).clearColorFilter();
            } else {
                ((ImageView) view).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // The layout's own colours are kept on the view the first time it is styled.
            ColorStateList original = (ColorStateList) textView.getTag(R.id.tag_text_color);
            if (original == null) {
                original = textView.getTextColors();
                textView.setTag(R.id.tag_text_color, original);
            }
            textView.setTextColor(color == -1 ? original : ColorStateList.valueOf(color));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setFilterButton(group.getChildAt(i), color);
            }
        }
    }
}
