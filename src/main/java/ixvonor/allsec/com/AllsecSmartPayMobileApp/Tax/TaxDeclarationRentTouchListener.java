package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.DialogClickHandler;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

// Opens the month picker (case 0) or the city picker (any other case) when the field is released.
public final class TaxDeclarationRentTouchListener implements View.OnTouchListener {
    public final int caseIndex;
    public final TaxDeclarationRentActivity activity;

    public TaxDeclarationRentTouchListener(TaxDeclarationRentActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The pickers list the activity's current selectedLandlords or selectedCities at the moment
        // of the tap, so they reflect the last parsed response.
        switch (caseIndex) {

            case 0: {
                // Acting only on ACTION_UP opens one dialog per tap instead of one for each touch
                // event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.confirmDialogBuilder = new AlertDialog.Builder(activity);
                    activity.confirmDialogBuilder.setTitle("Pick a Month");

                    // Passing -1 leaves no item preselected.
                    activity.confirmDialogBuilder.setSingleChoiceItems((CharSequence[]) activity.selectedLandlords.toArray(new String[activity.selectedLandlords.size()]), -1, new DialogClickHandler(27,this));
                    activity.confirmDialogBuilder.create().show();
                }
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
            default: {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.errorDialogBuilder = new AlertDialog.Builder(activity);
                    activity.errorDialogBuilder.setTitle("Pick a City");
                    // The city picker shows the city codes from selectedCities; the matching names
                    // are at the same index in declarationDetails.
                    activity.errorDialogBuilder.setSingleChoiceItems((CharSequence[]) activity.selectedCities.toArray(new String[activity.selectedCities.size()]), -1, new DialogClickHandler(28,this));
                    activity.errorDialogBuilder.create().show();
                }
                return false;
            }
        }
    }
}
