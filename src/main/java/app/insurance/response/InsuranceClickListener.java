package app.insurance.response;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import java.util.ArrayList;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class InsuranceClickListener implements View.OnClickListener {
    public final InsuranceActivity activity;
    /**
     * Selects the branch in onClick: 0 or 1 navigate, 2 validates and saves, any other value
     * clears the form.
     */
    public final int type;

    public InsuranceClickListener(InsuranceActivity insuranceActivity, int i) {
        this.type = i;
        this.activity = insuranceActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        Intent intent;
        switch (this.type) {
            case 0:
                // The target class follows dashboardVersion: "V1" opens SlidingDrawer_New_K and
                // "V" opens SlidingDrawer. Any other value, including the same letters in another
                // case, makes the click do nothing.
                if (this.activity.dashboardVersion.equals("V1")) {
                    intent = new Intent(this.activity.getApplicationContext(), (Class<?>) SlidingDrawer_New_K.class);
                } else if (!this.activity.dashboardVersion.equals("V")) {
                    return;
                } else {
                    intent = new Intent(this.activity.getApplicationContext(), (Class<?>) SlidingDrawer.class);
                }
                this.activity.startActivity(intent);
                // The slide animation is set straight after startActivity so it applies to this
                // launch.
                this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            // Behaves exactly like type 0; both types reach the same dashboard navigation.
            case 1:
                if (this.activity.dashboardVersion.equals("V1")) {
                    intent = new Intent(this.activity.getApplicationContext(), (Class<?>) SlidingDrawer_New_K.class);
                } else if (!this.activity.dashboardVersion.equals("V")) {
                    return;
                } else {
                    intent = new Intent(this.activity.getApplicationContext(), (Class<?>) SlidingDrawer.class);
                }
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            case 2:
                // The draft button is disabled and the spinner shown before validation so a second
                // tap cannot start another save; every failure branch below undoes both.
                this.activity.draftButton.setEnabled(false);
                this.activity.draftButton.setClickable(false);
                this.activity.progressDialog.show();
                ProgressBar progressBar = (ProgressBar) this.activity.progressDialog.findViewById(android.R.id.progress);
                // Tints the progress dialog's spinner with the theme's colorPrimaryDark, looked up
                // after show so the dialog's content exists.
                progressBar.getIndeterminateDrawable().setColorFilter(ThemeUtils.resolveColorAttr(this.activity, R.attr.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                // Validates the fields section by section and stops at the first invalid one
                int i2 = 0;
                while (true) {
                    // z is reset to true for each section and turns false at the first failing
                    // field. The outer loop checks it to stop, and it then decides whether
                    // saveForm runs. With no sections, z stays true and the form is saved at once.
                    z = true;
                    if (i2 >= this.activity.sectionList.size()) {
                        break;
                    }
                    ArrayList arrayList = ((forms.FormSection) this.activity.sectionList.get(i2)).fields;
                    int i4 = 0;
                    while (i4 < arrayList.size()) {
                        // The limit -1 keeps empty trailing parts, so blank settings still hold
                        // their positions. Every definition must split into at least 32 parts, or
                        // the reads below throw ArrayIndexOutOfBoundsException. Only four parts
                        // are used here: index 2 is the label shown in messages, 3 the control
                        // type, 6 the required flag when "1", and 12 the format kind.
                        String[] strArrSplit = ((forms.FieldItem) arrayList.get(i4)).definition.split("\\\u00a5", -1);
                        String str = strArrSplit[0];
                        String str2 = strArrSplit[1];
                        String str3 = strArrSplit[2];
                        String str4 = strArrSplit[3];
                        String str5 = strArrSplit[4];
                        String str6 = strArrSplit[5];
                        String str7 = strArrSplit[6];
                        String str8 = strArrSplit[7];
                        String str9 = strArrSplit[8];
                        String str10 = strArrSplit[9];
                        String str11 = strArrSplit[10];
                        String str12 = strArrSplit[11];
                        String str13 = strArrSplit[12];
                        String str14 = strArrSplit[13];
                        String str15 = strArrSplit[14];
                        String str16 = strArrSplit[15];
                        String str17 = strArrSplit[16];
                        String str18 = strArrSplit[17];
                        String str19 = strArrSplit[18];
                        String str20 = strArrSplit[19];
                        String str21 = strArrSplit[20];
                        String str22 = strArrSplit[21];
                        String str23 = strArrSplit[22];
                        String str24 = strArrSplit[23];
                        String str25 = strArrSplit[24];
                        String str26 = strArrSplit[25];
                        String str27 = strArrSplit[26];
                        String str28 = strArrSplit[27];
                        String str29 = strArrSplit[28];
                        String str30 = strArrSplit[29];
                        String str31 = strArrSplit[30];
                        String str32 = strArrSplit[31];
                        // The view for field i4 of section i2; its position must match the field's
                        // position in that section's field list.
                        View view2 = (View) ((ArrayList) this.activity.sectionViews.get(i2)).get(i4);
                        // Text boxes: a required field fails when empty, and one whose format kind
                        // is EMAIL or MOBILE also fails when isValidFormat rejects it. The format
                        // check sits inside the required check, so an optional field is never
                        // format-checked, even when filled. Example: label "Email" with required
                        // "1" and empty text shows "Please enter Email".
                        if (str4.equals("TEXTBOX")) {
                            if (view2 instanceof EditText) {
                                String strL = ((EditText) view2).getText().toString();
                                if (str7.equals("1")) {
                                    if (strL.equals("")) {
                                        InsuranceActivity insuranceActivity = this.activity;
                                        StringBuilder sb = new StringBuilder("Please enter ");
                                        sb.append(str3);
                                        // Each failure restores the button and hides the spinner
                                        // before breaking, because the save path that would follow
                                        // never runs.
                                        insuranceActivity.showAlert(sb.toString());
                                        this.activity.draftButton.setEnabled(true);
                                        this.activity.draftButton.setClickable(true);
                                        this.activity.progressDialog.dismiss();
                                        z = false;
                                        break;
                                    }
                                    if ((str13.equals("EMAIL") || str13.equals("MOBILE")) && !InsuranceActivity.isValidFormat(strL, str13)) {
                                        InsuranceActivity insuranceActivity2 = this.activity;
                                        StringBuilder sb2 = new StringBuilder("Invalid format (");
                                        sb2.append(str3);
                                        sb2.append(")");
                                        insuranceActivity2.showAlert(sb2.toString());
                                        this.activity.draftButton.setEnabled(true);
                                        this.activity.draftButton.setClickable(true);
                                        this.activity.progressDialog.dismiss();
                                        z = false;
                                        break;
                                    }
                                }
                            }
                        } else if (str4.equals("TEXTAREA")) {
                            if (view2 instanceof EditText) {
                                String strL2 = ((EditText) view2).getText().toString();
                                if (str7.equals("1")) {
                                    if (strL2.equals("")) {
                                        InsuranceActivity insuranceActivity3 = this.activity;
                                        StringBuilder sb3 = new StringBuilder("Please enter ");
                                        sb3.append(str3);
                                        insuranceActivity3.showAlert(sb3.toString());
                                        this.activity.draftButton.setEnabled(true);
                                        this.activity.draftButton.setClickable(true);
                                        this.activity.progressDialog.dismiss();
                                        z = false;
                                        break;
                                    } else if ((str13.equals("EMAIL") || str13.equals("MOBILE")) && !InsuranceActivity.isValidFormat(strL2, str13)) {
                                        InsuranceActivity insuranceActivity4 = this.activity;
                                        StringBuilder sb4 = new StringBuilder("Invalid format (");
                                        sb4.append(str3);
                                        sb4.append(")");
                                        insuranceActivity4.showAlert(sb4.toString());
                                        this.activity.draftButton.setEnabled(true);
                                        this.activity.draftButton.setClickable(true);
                                        this.activity.progressDialog.dismiss();
                                        z = false;
                                        break;
                                    }
                                }
                            }
                        } else if (str4.equals("DROPDOWNLIST")) {
                            if (view2 instanceof EditText) {
                                String strL3 = ((EditText) view2).getText().toString();
                                if (str7.equals("1") && (strL3.equals("--") || strL3.equals(""))) {
                                    InsuranceActivity insuranceActivity5 = this.activity;
                                    StringBuilder sb5 = new StringBuilder("Please select ");
                                    sb5.append(str3);
                                    insuranceActivity5.showAlert(sb5.toString());
                                    this.activity.draftButton.setEnabled(true);
                                    this.activity.draftButton.setClickable(true);
                                    this.activity.progressDialog.dismiss();
                                    z = false;
                                    break;
                                }
                            }
                        } else if (!str4.equals("DATEPICKER") && !str4.equals("DROPDOWNLIST:DB") && !str4.equals("AUTOCOMPLEDTEXT:DB")) {
                            // For file fields, the row view is searched for its file-name text,
                            // and a failure is reported with a Toast rather than showAlert.
                            if (str4.equals("FILEUPLOAD")) {
                                String strM = ((TextView) ((View) ((ArrayList) this.activity.sectionViews.get(i2)).get(i4)).findViewById(R.id.txt_browsefilenameviewfile)).getText().toString();
                                if (str7.equals("1") && strM.equals("")) {
                                    Toast.makeText(this.activity, "Please select " + str3, Toast.LENGTH_SHORT).show();
                                    this.activity.draftButton.setEnabled(true);
                                    this.activity.draftButton.setClickable(true);
                                    this.activity.progressDialog.dismiss();
                                    z = false;
                                    break;
                                }
                            } else if (str4.equals("FILEDOWNLOAD")) {
                                String strM2 = ((TextView) ((View) ((ArrayList) this.activity.sectionViews.get(i2)).get(i4)).findViewById(R.id.txt_browsecaptionviewfile)).getText().toString();
                                if (str7.equals("1") && strM2.equals("")) {
                                    Toast.makeText(this.activity, "Please select " + str3, Toast.LENGTH_SHORT).show();
                                    this.activity.draftButton.setEnabled(true);
                                    this.activity.draftButton.setClickable(true);
                                    this.activity.progressDialog.dismiss();
                                    z = false;
                                    break;
                                }
                            }
                        } else if (view2 instanceof EditText) {
                            String strL4 = ((EditText) view2).getText().toString();
                            if (str7.equals("1") && strL4.equals("")) {
                                InsuranceActivity insuranceActivity6 = this.activity;
                                StringBuilder sb6 = new StringBuilder("Please select ");
                                sb6.append(str3);
                                insuranceActivity6.showAlert(sb6.toString());
                                this.activity.draftButton.setEnabled(true);
                                this.activity.draftButton.setClickable(true);
                                this.activity.progressDialog.dismiss();
                                z = false;
                                break;
                            }
                        }
                        // Reached when the field passed or had nothing to check. Types outside the
                        // listed ones always pass, as do listed ones whose view is not an
                        // EditText.
                        i4++;
                    }
                    // A failure must end the outer loop here, because the next pass would reset z
                    // to true and then let the save run.
                    if (!z) {
                        break;
                    } else {
                        i2++;
                    }
                }
                // On success the button stays disabled and the spinner visible while saveForm runs
                // with actionType "save".
                if (z) {
                    this.activity.actionType = "save";
                    this.activity.saveForm();
                    return;
                }
                return;
            default:
                // Resets requestId to "0" and blanks every EditText along with its stored entry in
                // fieldValues, so view text and stored value stay in step; fields shown by other
                // view kinds keep their state.
                this.activity.requestId = "0";
                for (int i5 = 0; i5 < this.activity.sectionList.size(); i5++) {
                    ArrayList arrayList2 = ((forms.FormSection) this.activity.sectionList.get(i5)).fields;
                    for (int i6 = 0; i6 < arrayList2.size(); i6++) {
                        String[] strArrSplit2 = ((forms.FieldItem) arrayList2.get(i6)).definition.split("\\\u00a5", -1);
                        if (((ArrayList) this.activity.sectionViews.get(i5)).get(i6) instanceof EditText) {
                            ((EditText) ((ArrayList) this.activity.sectionViews.get(i5)).get(i6)).setText("");
                            ((ArrayList) this.activity.fieldValues.get(i5)).set(i6, "");
                        }
                    }
                }
                return;
        }
    }
}
