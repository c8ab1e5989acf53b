/*
 * When a touch on the bound view ends, opens a single-choice "Pick Types" dialog listing the
 * activity's typeOptions, with selectedPos2 pre-checked. The pick is handled by
 * DialogChoiceListener in mode 3.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public final class PickTypesTouchListener implements View.OnTouchListener {

    public final ERS_TRF_Employee_Dynamic_Form_Activity activity;

    public PickTypesTouchListener(ERS_TRF_Employee_Dynamic_Form_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_UP opens the dialog, so one tap shows it once rather than on every down or
        // move event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ERS_TRF_Employee_Dynamic_Form_Activity ctx = activity;
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setTitle("Pick Types");
            ArrayList list = ctx.typeOptions;
            String[] items = (String[]) list.toArray(new String[list.size()]);
            builder.setSingleChoiceItems(items, ctx.selectedPos2, new DialogChoiceListener(3, this));
            builder.create().show();
        }
        // Returning false leaves the event to the view's own touch handling.
        return false;
    }
}
