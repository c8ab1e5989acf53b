/*
 * On touch release, shows a single-choice "Pick Types" dialog listing the activity's optionKeys
 * entry at the stored position, cast to a CharSequence array. Mode 0 and every other mode build
 * the same dialog. They differ only in the number passed to DialogClickHandler, which also
 * receives this listener and the touched view. The touch is never consumed, because every path
 * returns false.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.DialogClickHandler;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

public final class PickTypesTouchListener implements View.OnTouchListener {
    public final int mode;
    public final TravelInputResult activity;
    public final int position;

    public PickTypesTouchListener(TravelInputResult travelInputResult, int position, int mode) {
        this.mode = mode;
        this.activity = travelInputResult;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        int position = this.position;
        TravelInputResult activity = this.activity;
        switch (mode) {
            case 0:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                    dialog.setTitle("Pick Types");

                    // With -1 as the checked index, no item is preselected when the dialog opens.
                    dialog.setSingleChoiceItems((CharSequence[]) activity.optionKeys.get(position), -1, new DialogClickHandler(16, this, view));
                    dialog.create().show();
                }

                return false;
            default:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                    dialog.setTitle("Pick Types");

                    // Every mode other than 0 arrives here and passes 17 in place of the 16 used
                    // above.
                    dialog.setSingleChoiceItems((CharSequence[]) activity.optionKeys.get(position), -1, new DialogClickHandler(17, this, view));
                    dialog.create().show();
                }

                return false;
        }
    }
}
