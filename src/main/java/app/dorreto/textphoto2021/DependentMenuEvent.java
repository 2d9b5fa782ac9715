/*
 * Routes the up button of a secondary menu to one of four MoreEvent calls, picked by a type code
 * the owner sets beforehand. setDependentMenu must bind a view holding that button before any
 * click can arrive.
 */
package app.dorreto.textphoto2021;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

public class DependentMenuEvent {

    public static final int TYPE_FONT = 0;
    public static final int TYPE_LINE = 2;
    public static final int TYPE_TYPO = 3;
    public static final int TYPE_BORDER = 4;


    private MoreEvent moreEvent;
    private int currentType;

    @Inject
    public DependentMenuEvent(MoreEvent moreEvent) {
        this.moreEvent = moreEvent;
        // -1 matches no case, so a click before setCurrentType does nothing.
        currentType = -1;
    }

    @OnClick({R.id.btn_up})
    void buttonUpClicked() {
        // Codes other than 0, 2, 3 and 4 fall through and do nothing.
        switch (currentType) {
            case TYPE_FONT:
                moreEvent.showMoreFont();
                break;
            case TYPE_LINE:
                moreEvent.showMoreLineSticker();
                break;
            case TYPE_TYPO:
                moreEvent.showMoreTypoSticker();
                break;
            case TYPE_BORDER:
                moreEvent.showMoreBorderSticker();
                break;
        }
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    public void setDependentMenu(View dependentMenu) {
        ButterKnife.bind(this, dependentMenu);
    }
}
