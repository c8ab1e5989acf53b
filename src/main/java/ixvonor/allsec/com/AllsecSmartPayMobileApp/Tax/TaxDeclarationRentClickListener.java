/*
 * Handles clicks on the rent declaration screen. One listener class serves several views, and the
 * clickType given at construction picks the behavior. Type 0 reads every landlord field from the
 * activity, rejects repeated PAN values, and runs completeness checks for each landlord, gated by
 * the activity's enabled flags. It then either calls submitDeclaration or reports one problem,
 * because the first failing check returns. Types 1 and 2 start a navigation activity chosen by
 * designVersion, and any other type builds a popup that shows landlordDetails. All form state is
 * read from the activity at click time; the listener itself holds only the type and the activity
 * reference.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.datepicker.ScreenSteps;
import app.insurance.response.ButtonClickListener;

/**
 * One instance is created per clickable view; the views differ only in the clickType passed in, so
 * adding a new action means adding a case here and passing a new type from the activity.
 */
public final class TaxDeclarationRentClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick: 0 validates and submits, 1 and 2 navigate, and any
     * other value opens the landlord details popup.
     */
    public final int clickType;
    /**
     * Source of every field read in onClick, and also the context for toasts, intents, the
     * inflater and the dialog.
     */
    public final TaxDeclarationRentActivity activity;

    /**
     * Stores both values without checks, so a null activity surfaces only as a
     * NullPointerException on the first click.
     */
    public TaxDeclarationRentClickListener(TaxDeclarationRentActivity taxDeclarationRentActivity, int clickType) {
        this.clickType = clickType;
        this.activity = taxDeclarationRentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int clickType = this.clickType;
        TaxDeclarationRentActivity taxDeclarationRentActivity = this.activity;
        switch (clickType) {
            case 0:
                // All texts are read once before any check, so every later test and the final
                // submitDeclaration call see the same snapshot of the form.
                String landlordOneName = taxDeclarationRentActivity.landlordOneName.getText().toString();
                String landlordOneAddress = taxDeclarationRentActivity.landlordOneAddress.getText().toString();
                String landlordOnePan = taxDeclarationRentActivity.landlordOnePan.getText().toString();
                // landlordOnePan and landlordOnePanInput are separate fields. The duplicate and
                // validity checks use landlordOnePanInput, while the landlord one completeness
                // check below looks at both.
                String landlordOnePanInput = taxDeclarationRentActivity.landlordOnePanInput.getText().toString();
                String landlordTwoName = taxDeclarationRentActivity.landlordTwoName.getText().toString();
                String landlordTwoAddress = taxDeclarationRentActivity.landlordTwoAddress.getText().toString();
                String landlordTwoPan = taxDeclarationRentActivity.landlordTwoPan.getText().toString();
                String landlordThreeName = taxDeclarationRentActivity.landlordThreeName.getText().toString();
                String landlordThreeAddress = taxDeclarationRentActivity.landlordThreeAddress.getText().toString();
                String landlordThreePan = taxDeclarationRentActivity.landlordThreePan.getText().toString();
                String landlordFourName = taxDeclarationRentActivity.landlordFourName.getText().toString();
                String landlordFourAddress = taxDeclarationRentActivity.landlordFourAddress.getText().toString();
                String landlordFourPan = taxDeclarationRentActivity.landlordFourPan.getText().toString();
                // The checkbox state takes part in no check here; it is only passed to
                // submitDeclaration as its eighth argument.
                boolean isChecked = taxDeclarationRentActivity.bulkCopyCheckBox.isChecked();
                // PAN numbers of different landlords must not repeat
                if (!landlordOnePanInput.isEmpty() || !landlordTwoPan.isEmpty() || !landlordThreePan.isEmpty() || !landlordFourPan.isEmpty()) {
                    // The six branches cover every pair in the order 1-2, 1-3, 1-4, 2-3, 2-4, 3-4,
                    // and only the first match is reported. For example, with one "X", two "",
                    // three "" and four "X", the first two branches fail equals and the third
                    // builds the landlord one and landlord four message. Matching is exact, so
                    // values differing only in case or spacing pass.
                    if (landlordOnePanInput.equals(landlordTwoPan) && !landlordOnePanInput.isEmpty()) {
                        // The message is assembled from the on-screen label texts, so it follows
                        // whatever wording the labels carry.
                        StringBuilder sb = new StringBuilder();
                        sb.append(taxDeclarationRentActivity.landlordOnePanLabel.getText().toString());
                        sb.append(" and ");
                        sb.append(taxDeclarationRentActivity.landlordTwoPanLabel.getText().toString());
                        sb.append(" cannot be the same.");
                        Toast.makeText(taxDeclarationRentActivity, sb.toString(), Toast.LENGTH_LONG).show();
                        return;
                    } else if (landlordOnePanInput.equals(landlordThreePan) && !landlordOnePanInput.isEmpty()) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(taxDeclarationRentActivity.landlordOnePanLabel.getText().toString());
                        sb2.append(" and ");
                        sb2.append(taxDeclarationRentActivity.landlordThreePanLabel.getText().toString());
                        sb2.append(" cannot be the same.");
                        Toast.makeText(taxDeclarationRentActivity, sb2.toString(), Toast.LENGTH_LONG).show();
                        return;
                    } else if (landlordOnePanInput.equals(landlordFourPan) && !landlordOnePanInput.isEmpty()) {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(taxDeclarationRentActivity.landlordOnePanLabel.getText().toString());
                        sb3.append(" and ");
                        sb3.append(taxDeclarationRentActivity.landlordFourPanLabel.getText().toString());
                        sb3.append(" cannot be the same.");
                        Toast.makeText(taxDeclarationRentActivity, sb3.toString(), Toast.LENGTH_LONG).show();
                        return;
                    } else if (landlordTwoPan.equals(landlordThreePan) && !landlordTwoPan.isEmpty()) {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(taxDeclarationRentActivity.landlordTwoPanLabel.getText().toString());
                        sb4.append(" and ");
                        sb4.append(taxDeclarationRentActivity.landlordThreePanLabel.getText().toString());
                        sb4.append(" cannot be the same.");
                        Toast.makeText(taxDeclarationRentActivity, sb4.toString(), Toast.LENGTH_LONG).show();
                        return;
                    } else if (landlordTwoPan.equals(landlordFourPan) && !landlordTwoPan.isEmpty()) {
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append(taxDeclarationRentActivity.landlordTwoPanLabel.getText().toString());
                        sb5.append(" and ");
                        sb5.append(taxDeclarationRentActivity.landlordFourPanLabel.getText().toString());
                        sb5.append(" cannot be the same.");
                        Toast.makeText(taxDeclarationRentActivity, sb5.toString(), Toast.LENGTH_LONG).show();
                        return;
                    } else if (landlordThreePan.equals(landlordFourPan) && !landlordThreePan.isEmpty()) {
                        StringBuilder sb6 = new StringBuilder();
                        sb6.append(taxDeclarationRentActivity.landlordThreePanLabel.getText().toString());
                        sb6.append(" and ");
                        sb6.append(taxDeclarationRentActivity.landlordFourPanLabel.getText().toString());
                        sb6.append(" cannot be the same.");
                        Toast.makeText(taxDeclarationRentActivity, sb6.toString(), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // Landlord two check. When landlordTwoEnabled is not "Y" and landlordThreeEnabled
                // is "Y", name and address are required and use the "Enter " prefix. Otherwise
                // they are checked only once any of landlord two's three fields has text, and use
                // the "Please select " prefix. Flags are compared exactly to "Y", so any other
                // value counts as not enabled.
                if (!taxDeclarationRentActivity.landlordTwoEnabled.equals("Y") && taxDeclarationRentActivity.landlordThreeEnabled.equals("Y")) {
                    // Only an empty name or address produces a message. When both are filled and
                    // only the PAN is empty, this block lets the click continue.
                    if (landlordTwoName.isEmpty() || landlordTwoAddress.isEmpty() || landlordTwoPan.isEmpty()) {
                        if (landlordTwoName.isEmpty()) {
                            UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordThreePanLabel, new StringBuilder("Enter "), taxDeclarationRentActivity, 1);
                            return;
                        }
                        if (landlordTwoAddress.isEmpty()) {
                            UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordThreeAddressLabel, new StringBuilder("Enter "), taxDeclarationRentActivity, 1);
                            return;
                        }
                    }
                } else if (!landlordTwoPan.isEmpty() || !landlordTwoName.isEmpty() || !landlordTwoAddress.isEmpty()) {
                    // Name is tested before address, so with both empty only the name message
                    // appears.
                    if (landlordTwoName.isEmpty()) {
                        UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordThreePanLabel, new StringBuilder("Please select "), taxDeclarationRentActivity, 1);
                        return;
                    }
                    if (landlordTwoAddress.isEmpty()) {
                        UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordThreeAddressLabel, new StringBuilder("Please select "), taxDeclarationRentActivity, 1);
                        return;
                    }
                }
                // Landlord three check. It is required when neither the two nor the three flag is
                // "Y" and the four flag is "Y"; otherwise it is checked only when partly filled.
                // Both paths use the same labels and prefix, so they differ only in when the check
                // applies.
                if (!taxDeclarationRentActivity.landlordTwoEnabled.equals("Y") && !taxDeclarationRentActivity.landlordThreeEnabled.equals("Y") && taxDeclarationRentActivity.landlordFourEnabled.equals("Y")) {
                    if (landlordThreeName.isEmpty() || landlordThreeAddress.isEmpty() || landlordThreePan.isEmpty()) {
                        if (landlordThreeName.isEmpty()) {
                            UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordThreeLabel, new StringBuilder("Enter "), taxDeclarationRentActivity, 1);
                            return;
                        }
                        if (landlordThreeAddress.isEmpty()) {
                            UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordThreeAddressLabel, new StringBuilder("Enter "), taxDeclarationRentActivity, 1);
                            return;
                        }
                    }
                } else if (!landlordThreePan.isEmpty() || !landlordThreeName.isEmpty() || !landlordThreeAddress.isEmpty()) {
                    if (landlordThreeName.isEmpty()) {
                        UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordThreeLabel, new StringBuilder("Enter "), taxDeclarationRentActivity, 1);
                        return;
                    }
                    if (landlordThreeAddress.isEmpty()) {
                        UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordThreeAddressLabel, new StringBuilder("Enter "), taxDeclarationRentActivity, 1);
                        return;
                    }
                }
                // Landlord four check. It is required when none of the three flags is "Y";
                // otherwise it is checked only when any of its three fields has text.
                if (!taxDeclarationRentActivity.landlordTwoEnabled.equals("Y") && !taxDeclarationRentActivity.landlordThreeEnabled.equals("Y") && !taxDeclarationRentActivity.landlordFourEnabled.equals("Y")) {
                    if (landlordFourName.isEmpty() || landlordFourAddress.isEmpty() || landlordFourPan.isEmpty()) {
                        if (landlordFourName.isEmpty()) {
                            UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordFourLabel, new StringBuilder("Enter "), taxDeclarationRentActivity, 1);
                            return;
                        }
                        if (landlordFourAddress.isEmpty()) {
                            UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordFourAddressLabel, new StringBuilder("Enter "), taxDeclarationRentActivity, 1);
                            return;
                        }
                    }
                } else if (!landlordFourPan.isEmpty() || !landlordFourName.isEmpty() || !landlordFourAddress.isEmpty()) {
                    if (landlordFourName.isEmpty()) {
                        UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordFourLabel, new StringBuilder("Enter "), taxDeclarationRentActivity, 1);
                        return;
                    }
                    if (landlordFourAddress.isEmpty()) {
                        UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordFourAddressLabel, new StringBuilder("Enter "), taxDeclarationRentActivity, 1);
                        return;
                    }
                }
                // Landlord one check. An empty address or an empty landlordOnePan each return with
                // a message. When only landlordOnePanInput is empty, nothing is shown here and the
                // flow reaches the branches below. An empty landlordOneName is handled later,
                // after the date test.
                if (landlordOneAddress.isEmpty() || landlordOnePan.isEmpty() || landlordOnePanInput.isEmpty()) {
                    if (landlordOneAddress.isEmpty()) {
                        UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordOneNameLabel, new StringBuilder("Enter "), taxDeclarationRentActivity, 1);
                        return;
                    }
                    if (landlordOnePan.isEmpty()) {
                        UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordOneAddressLabel, new StringBuilder("Enter "), taxDeclarationRentActivity, 1);
                        return;
                    }
                }
                // The exact string "TYPE 2" adds a city requirement, but only while
                // landlordSectionLayout is not GONE. When that layout is GONE, TYPE 2 follows the
                // same rules as every other tax type.
                if (taxDeclarationRentActivity.taxType.equals("TYPE 2")) {
                    if (taxDeclarationRentActivity.landlordSectionLayout.getVisibility() == View.GONE) {
                        // The same test of startDateInput's text against "Month" decides both the
                        // submit branch and the date toast below. Changing one without the other
                        // would leave a click that neither submits nor explains why.
                        if (!taxDeclarationRentActivity.startDateInput.getText().toString().equals("Month") && !landlordOneName.equals("")) {
                            // isLandlordPanValid decides between submitting and
                            // showInvalidPanToasts. Both receive the same four PAN strings, with
                            // landlordOnePanInput standing for landlord one, so the check and its
                            // messages stay in step.
                            if (TaxDeclarationRentActivity.isLandlordPanValid(taxDeclarationRentActivity, landlordOnePanInput, landlordTwoPan, landlordThreePan, landlordFourPan)) {
                                // The fifteen arguments are positional, and most are Strings, so
                                // reordering them would swap fields without a compile error.
                                // isChecked is eighth and selectedCity is ninth.
                                taxDeclarationRentActivity.submitDeclaration(landlordOneName, landlordOneAddress, landlordOnePan, landlordOnePanInput, landlordTwoName, landlordTwoAddress, landlordTwoPan, isChecked, taxDeclarationRentActivity.selectedCity, landlordThreeName, landlordThreeAddress, landlordThreePan, landlordFourName, landlordFourAddress, landlordFourPan);
                                return;
                            } else {
                                TaxDeclarationRentActivity.showInvalidPanToasts(taxDeclarationRentActivity, landlordOnePanInput, landlordTwoPan, landlordThreePan, landlordFourPan);
                                return;
                            }
                        } else if (taxDeclarationRentActivity.startDateInput.getText().toString().equals("Month")) {
                            UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordOneLabel, new StringBuilder("Please select "), taxDeclarationRentActivity, 1);
                            return;
                        } else if (landlordOneName.equals("")) {
                            UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordSectionLabel, new StringBuilder("Please enter the "), taxDeclarationRentActivity, 1);
                            return;
                        } else {
                            return;
                        }
                    } else if (!taxDeclarationRentActivity.startDateInput.getText().toString().equals("Month") && !landlordOneName.equals("") && !taxDeclarationRentActivity.selectedCity.equals("")) {
                        if (TaxDeclarationRentActivity.isLandlordPanValid(taxDeclarationRentActivity, landlordOnePanInput, landlordTwoPan, landlordThreePan, landlordFourPan)) {
                            taxDeclarationRentActivity.submitDeclaration(landlordOneName, landlordOneAddress, landlordOnePan, landlordOnePanInput, landlordTwoName, landlordTwoAddress, landlordTwoPan, isChecked, taxDeclarationRentActivity.selectedCity, landlordThreeName, landlordThreeAddress, landlordThreePan, landlordFourName, landlordFourAddress, landlordFourPan);
                            return;
                        } else {
                            TaxDeclarationRentActivity.showInvalidPanToasts(taxDeclarationRentActivity, landlordOnePanInput, landlordTwoPan, landlordThreePan, landlordFourPan);
                            return;
                        }
                    } else if (taxDeclarationRentActivity.startDateInput.getText().toString().equals("Month")) {
                        UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordOneLabel, new StringBuilder("Please select "), taxDeclarationRentActivity, 1);
                        return;
                    } else if (taxDeclarationRentActivity.selectedCity.equals("")) {
                        UiHelper.showViewTextToast(taxDeclarationRentActivity.panHintLabel, new StringBuilder("Please select "), taxDeclarationRentActivity, 1);
                        return;
                    } else if (landlordOneName.equals("")) {
                        UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordSectionLabel, new StringBuilder("Please enter the "), taxDeclarationRentActivity, 1);
                        return;
                    } else {
                        return;
                    }
                } else if (!taxDeclarationRentActivity.startDateInput.getText().toString().equals("Month") && !landlordOneName.equals("")) {
                    if (TaxDeclarationRentActivity.isLandlordPanValid(taxDeclarationRentActivity, landlordOnePanInput, landlordTwoPan, landlordThreePan, landlordFourPan)) {
                        taxDeclarationRentActivity.submitDeclaration(landlordOneName, landlordOneAddress, landlordOnePan, landlordOnePanInput, landlordTwoName, landlordTwoAddress, landlordTwoPan, isChecked, taxDeclarationRentActivity.selectedCity, landlordThreeName, landlordThreeAddress, landlordThreePan, landlordFourName, landlordFourAddress, landlordFourPan);
                        return;
                    } else {
                        TaxDeclarationRentActivity.showInvalidPanToasts(taxDeclarationRentActivity, landlordOnePanInput, landlordTwoPan, landlordThreePan, landlordFourPan);
                        return;
                    }
                } else if (taxDeclarationRentActivity.startDateInput.getText().toString().equals("Month")) {
                    UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordOneLabel, new StringBuilder("Please select "), taxDeclarationRentActivity, 1);
                    return;
                } else if (landlordOneName.equals("")) {
                    UiHelper.showViewTextToast(taxDeclarationRentActivity.landlordSectionLabel, new StringBuilder("Please enter the "), taxDeclarationRentActivity, 1);
                    return;
                } else {
                    return;
                }
            case 1:
                // Only "V1" and "V" build an intent; any other designVersion returns first, so the
                // null initial value never reaches putExtra.
                Intent intent = null;
                if (taxDeclarationRentActivity.designVersion.equals("V1")) {
                    intent = new Intent(taxDeclarationRentActivity.getApplicationContext(), Menu_Container_Activity.class);
                } else if (!taxDeclarationRentActivity.designVersion.equals("V")) {
                    return;
                } else {
                    intent = new Intent(taxDeclarationRentActivity.getApplicationContext(), SlidingDrawer.class);
                }
                // The "pageno" extra of 8 is set only on this path; case 2 starts its activity
                // with no extras.
                intent.putExtra("pageno", 8);
                taxDeclarationRentActivity.startActivity(intent);
                // overridePendingTransition is called right after startActivity so the custom
                // animations apply to that transition. This listener does not call finish(), so
                // the rent screen is left in place.
                taxDeclarationRentActivity.overridePendingTransition(R.anim.slide_up, R.anim.fadeout_semi);
                return;
            // Same structure as case 1, but "V1" opens SlidingDrawer_New_K instead of
            // Menu_Container_Activity, and no extra is added.
            case 2:
                Intent intent2 = null;
                if (taxDeclarationRentActivity.designVersion.equals("V1")) {
                    intent2 = new Intent(taxDeclarationRentActivity.getApplicationContext(), SlidingDrawer_New_K.class);
                } else if (!taxDeclarationRentActivity.designVersion.equals("V")) {
                    return;
                } else {
                    intent2 = new Intent(taxDeclarationRentActivity.getApplicationContext(), SlidingDrawer.class);
                }
                taxDeclarationRentActivity.startActivity(intent2);
                taxDeclarationRentActivity.overridePendingTransition(R.anim.slide_up, R.anim.fadeout_semi);
                return;
            // Reached for any clickType other than 0, 1 or 2.
            default:
                SharedPreferences sharedPreferences = TaxDeclarationRentActivity.sharedPrefs;
                // The string "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE,
                // and the result is cast to LayoutInflater.
                LayoutInflater layoutInflater = (LayoutInflater) taxDeclarationRentActivity.getSystemService("layout_inflater");
                // Inflated with a null root and attachToRoot false, so the view is detached here
                // and handed to the dialog builder by showTitledDialog.
                View contentView = layoutInflater.inflate(R.layout.custom_landlord_popup, null, false);
                contentView.setPadding(0, 0, 0, 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(taxDeclarationRentActivity);
                ((TextView) contentView.findViewById(R.id.noteText)).setText(taxDeclarationRentActivity.landlordDetails);
                ((WebView) contentView.findViewById(R.id.webView)).loadDataWithBaseURL(null, taxDeclarationRentActivity.landlordDetails, "text/html", "UTF-8", null);
                // The title layout is inflated separately and set as the builder's custom title
                // before showTitledDialog runs.
                View titleView = layoutInflater.inflate(R.layout.custom_title_alert_dialog, null);
                builder.setCustomTitle(titleView);
                ImageView imageView = (ImageView) titleView.findViewById(R.id.title_image);
                // showTitledDialog receives the title TextView, taxValue, the builder and both views, and
                // returns the dialog that the image listener will act on.
                AlertDialog dialog = ScreenSteps.showTitledDialog((TextView) titleView.findViewById(R.id.title), taxDeclarationRentActivity.taxValueText, builder, titleView, contentView);
                // The listener is created after the dialog exists, because it needs the returned
                // dialog along with the activity and the type value 25.
                imageView.setOnClickListener(new ButtonClickListener(25, taxDeclarationRentActivity, dialog));
                return;
        }
    }
}
