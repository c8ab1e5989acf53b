/*
 * Forwards a button click to SurveyActivity.onNavigationButtonClick with the button's label. Every
 * action value, listed or not, makes the same call, so action does not change what happens.
 */
package app.survey;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class SurveyFieldClickListener implements View.OnClickListener {

    public final int action;
    public final SurveyActivity activity;
    public final Button textView;

    public SurveyFieldClickListener(SurveyActivity activity, Button textView, int faction) {
        this.action = faction;
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        SurveyActivity act = activity;
        TextView tv = textView;
        int faction = action;
        switch (faction) {
            case 0:
                // The label is read at click time, so text changed after the listener was attached
                // is what gets passed.
                SurveyActivity.onNavigationButtonClick(act, tv.getText().toString());
                break;
            case 1:
                SurveyActivity.onNavigationButtonClick(act, tv.getText().toString());
                break;
            case 2:
                SurveyActivity.onNavigationButtonClick(act, tv.getText().toString());
                break;
            case 3:
                SurveyActivity.onNavigationButtonClick(act, tv.getText().toString());
                break;
            default:
                SurveyActivity.onNavigationButtonClick(act, tv.getText().toString());
                break;
        }
    }
}
