/*
 * On click, shows a popup with the given help text below the clicked view. Every variant runs the
 * same steps.
 */
package app.survey;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * This class is an implementation of the View.OnClickListener interface.
 */
public final class PopupHelpListener implements View.OnClickListener {

    public final int variant;
    public final SurveyActivity activity;
    public final String text;

    public PopupHelpListener(SurveyActivity surveyActivity, String str, int i) {
        this.variant = i;
        this.activity = surveyActivity;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        View view2;
        switch (variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
        // The layout is inflated with no parent because the PopupWindow hosts it, not a view tree.
        view2 = activity.getLayoutInflater().inflate(R.layout.help_text_popupwindow, null);
        TextView tv  = (TextView) view2.findViewById(R.id.text_textView_HelpTextPopup);
        tv.setText(text);

        PopupWindow localPopupWindow = new PopupWindow(activity);
        localPopupWindow.setContentView(view2);
        // -2 is WRAP_CONTENT, so the popup sizes itself to the text in both directions.
        localPopupWindow.setWidth(-2);
        localPopupWindow.setHeight(-2);
        localPopupWindow.setOutsideTouchable(true);
        localPopupWindow.setFocusable(true);
        // A transparent background together with outside-touchable and focusable lets a touch
        // outside the popup close it.
        localPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The zero offsets place the popup directly below the anchor view, aligned by the given
        // gravity.
        localPopupWindow.showAsDropDown(view, 0, 0, 17);
        break;
    }
}
}
