package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.TextInputUtils;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputEditText;

/**
 * One listener serves the four landlord checkboxes: index 0 to 2 picks the first to third, and any
 * other index is the fourth.
 */
public final class TaxRentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TaxDeclarationRentActivity activity;
    public final int index;

    public TaxRentCheckListener(TaxDeclarationRentActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TaxDeclarationRentActivity activity = this.activity;
        switch (this.index) {
            case 0:
                // Reads the button's current state instead of the isChecked argument. Both report
                // the same change.
                if (compoundButton.isChecked()) {
                    activity.firstLandlordLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.firstLandlordLayout.setVisibility(View.GONE);
                }
                return;
            case 1:
                if (compoundButton.isChecked()) {
                    // When the first landlord is mandatory ("Y"), the second section opens only
                    // through validateAndShow. It gets the first landlord's name, PAN and address,
                    // plus the checkbox to act on.
                    if (activity.firstLandlordMandatory.equals("Y")) {
                        TaxDeclarationRentActivity.validateAndShow(activity,
                                TextInputUtils.getText(activity.firstLandlordName),
                                TextInputUtils.getText(activity.firstLandlordPan),
                                TextInputUtils.getText(activity.firstLandlordAddress),
                                activity.secondLandlordLayout, activity.secondLandlordCheck);
                    } else {
                        activity.secondLandlordLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.secondLandlordLayout.setVisibility(View.GONE);
                }
                return;
            case 2:
                if (compoundButton.isChecked()) {
                    String nameText;
                    String panText;
                    TextInputEditText addressInput;
                    // For the third section, the nearest earlier mandatory landlord is validated:
                    // the second if it is "Y", otherwise the first. If neither is "Y", the section
                    // opens directly.
                    if (activity.secondLandlordMandatory.equals("Y")) {
                        activity.firstLandlordMandatory.equals("Y");
                        nameText = TextInputUtils.getText(activity.secondLandlordName);
                        panText = TextInputUtils.getText(activity.secondLandlordPan);
                        addressInput = activity.secondLandlordAddress;
                    } else {
                        if (!activity.firstLandlordMandatory.equals("Y")) {
                            activity.thirdLandlordLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        nameText = TextInputUtils.getText(activity.firstLandlordName);
                        panText = TextInputUtils.getText(activity.firstLandlordPan);
                        addressInput = activity.firstLandlordAddress;
                    }
                    TaxDeclarationRentActivity.validateAndShow(activity, nameText, panText,
                            TextInputUtils.getText(addressInput),
                            activity.thirdLandlordLayout, activity.thirdLandlordCheck);
                } else {
                    activity.thirdLandlordLayout.setVisibility(View.GONE);
                }
                return;
            default:
                if (compoundButton.isChecked()) {
                    String nameText;
                    String panText;
                    TextInputEditText addressInput;
                    // For the fourth section: the second landlord is validated when it is
                    // mandatory and the third is not. The first is validated when only the first
                    // is mandatory, and the third whenever the third is mandatory. With no
                    // mandatory flag set, the section opens directly.
                    if (activity.secondLandlordMandatory.equals("Y") && !activity.thirdLandlordMandatory.equals("Y")) {
                        activity.firstLandlordMandatory.equals("Y");
                        nameText = TextInputUtils.getText(activity.secondLandlordName);
                        panText = TextInputUtils.getText(activity.secondLandlordPan);
                        addressInput = activity.secondLandlordAddress;
                    } else if (!activity.secondLandlordMandatory.equals("Y") && !activity.thirdLandlordMandatory.equals("Y")
                            && activity.firstLandlordMandatory.equals("Y")) {
                        nameText = TextInputUtils.getText(activity.firstLandlordName);
                        panText = TextInputUtils.getText(activity.firstLandlordPan);
                        addressInput = activity.firstLandlordAddress;
                    } else {
                        if (!activity.thirdLandlordMandatory.equals("Y")) {
                            activity.fourthLandlordLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        nameText = TextInputUtils.getText(activity.thirdLandlordName);
                        panText = TextInputUtils.getText(activity.thirdLandlordPan);
                        addressInput = activity.thirdLandlordAddress;
                    }
                    TaxDeclarationRentActivity.validateAndShow(activity, nameText, panText,
                            TextInputUtils.getText(addressInput),
                            activity.fourthLandlordLayout, activity.fourthLandlordCheck);
                } else {
                    // Unchecking only hides the section. Values already typed into it are left in
                    // place.
                    activity.fourthLandlordLayout.setVisibility(View.GONE);
                }
                return;
        }
    }
}
