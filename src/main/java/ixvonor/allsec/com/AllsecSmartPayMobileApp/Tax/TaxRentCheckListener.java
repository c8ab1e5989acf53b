/*
 * Reacts to the four landlord switches of TaxDeclarationRentActivity, one per index: 0, 1, 2, and
 * any other value for the fourth. Turning a switch off hides its section. Turning it on either
 * shows the section directly or calls enableLandlordSection with the name, PAN and address of an
 * earlier landlord plus the target layout and switch. The source landlord is chosen by which of
 * landlordTwoEnabled, landlordThreeEnabled and landlordFourEnabled equal "Y".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputEditText;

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
                // Reads the state from the button itself, which matches isChecked inside this
                // callback; the first section is shown or hidden with no other checks.
                if (compoundButton.isChecked()) {
                    activity.landlordOneLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.landlordOneLayout.setVisibility(View.GONE);
                }
                return;
            case 1:
                if (compoundButton.isChecked()) {
                    // When the first landlord is mandatory ("Y"), the second section opens only
                    // through enableLandlordSection. It gets the first landlord's name, PAN and address,
                    // plus the checkbox to act on.
                    if (activity.landlordTwoEnabled.equals("Y")) {
                        TaxDeclarationRentActivity.enableLandlordSection(activity,
                                activity.landlordOneName.getText().toString(),
                                activity.landlordOnePanInput.getText().toString(),
                                activity.landlordOneAddress.getText().toString(),
                                activity.landlordTwoLayout, activity.landlordTwoSwitch);
                    } else {
                        activity.landlordTwoLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.landlordTwoLayout.setVisibility(View.GONE);
                }
                return;
            case 2:
                if (compoundButton.isChecked()) {
                    String nameText;
                    String panText;
                    TextInputEditText addressInput;
                    // Landlord three's flag "Y" copies from landlord two; otherwise landlord two's
                    // flag "Y" copies from landlord one. For example, three "N" and two "Y" passes
                    // landlord one's name, PAN and address, while both not "Y" shows the section
                    // directly.
                    if (activity.landlordThreeEnabled.equals("Y")) {
                        activity.landlordTwoEnabled.equals("Y");
                        nameText = activity.landlordTwoName.getText().toString();
                        panText = activity.landlordTwoPan.getText().toString();
                        addressInput = activity.landlordTwoAddress;
                    } else {
                        if (!activity.landlordTwoEnabled.equals("Y")) {
                            activity.landlordThreeLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        nameText = activity.landlordOneName.getText().toString();
                        panText = activity.landlordOnePanInput.getText().toString();
                        addressInput = activity.landlordOneAddress;
                    }
                    // The target is always landlordThreeLayout with landlordThreeSwitch, whichever
                    // landlord supplied the details.
                    TaxDeclarationRentActivity.enableLandlordSection(activity, nameText, panText,
                            addressInput.getText().toString(),
                            activity.landlordThreeLayout, activity.landlordThreeSwitch);
                } else {
                    // Only visibility changes here; the section's fields keep their contents.
                    activity.landlordThreeLayout.setVisibility(View.GONE);
                }
                return;
            default:
                if (compoundButton.isChecked()) {
                    String nameText;
                    String panText;
                    TextInputEditText addressInput;
                    // Source for the fourth section: three "Y" with four not "Y" takes landlord
                    // two; three and four not "Y" with two "Y" takes landlord one; four "Y" takes
                    // landlord three. Any remaining case, such as all three flags "N", shows the
                    // section without copying.
                    if (activity.landlordThreeEnabled.equals("Y") && !activity.landlordFourEnabled.equals("Y")) {
                        activity.landlordTwoEnabled.equals("Y");
                        nameText = activity.landlordTwoName.getText().toString();
                        panText = activity.landlordTwoPan.getText().toString();
                        addressInput = activity.landlordTwoAddress;
                    } else if (!activity.landlordThreeEnabled.equals("Y") && !activity.landlordFourEnabled.equals("Y")
                            && activity.landlordTwoEnabled.equals("Y")) {
                        nameText = activity.landlordOneName.getText().toString();
                        panText = activity.landlordOnePanInput.getText().toString();
                        addressInput = activity.landlordOneAddress;
                    } else {
                        if (!activity.landlordFourEnabled.equals("Y")) {
                            activity.landlordFourLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        nameText = activity.landlordThreeName.getText().toString();
                        panText = activity.landlordThreePan.getText().toString();
                        addressInput = activity.landlordThreeAddress;
                    }
                    // The target is landlordFourLayout with landlordFourSwitch, regardless of the
                    // source landlord.
                    TaxDeclarationRentActivity.enableLandlordSection(activity, nameText, panText,
                            addressInput.getText().toString(),
                            activity.landlordFourLayout, activity.landlordFourSwitch);
                } else {
                    activity.landlordFourLayout.setVisibility(View.GONE);
                }
                return;
        }
    }
}
