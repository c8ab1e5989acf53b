/*
 * Turns JSON replies from the home screen's network calls into changes on a SlidingDrawer_New
 * screen: saved preferences, menu and quick-link lists, visible views and dialogs. One instance
 * serves one call, and the mode given to the constructor picks which reply shape onResponse parses
 * and how onError reports a failure. Every branch first reads a response code and acts only on
 * "200". Otherwise it shows the server's message and calls userLogout when the redirect screen is
 * "Login". The drawer is the shared state: the handler writes its preference editor, lists and
 * views, then calls back into it (role_Concept, data_After_Role, display_Bottom_Navigation_Layout
 * and others) to continue the flow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import common.AppConstants;
import app.employee.RedirectionModel;
import app.attachment.DialogActionListener;
import app.model4.QuickLinkModel;
import app.network2.ApiClient;
import app.profile.model.MenuModel;
import app.profile.model.ProfileGroup;
import app.profile.model.ProfileRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements selectedValues.ResponseListener2 {
    /**
     * Screen whose preferences, lists and views every branch reads and writes; it is also the
     * Context used for every toast and dialog built here.
     */
    public final SlidingDrawer_New drawer;
    /**
     * Selects the branch: 0 is the role reply, 1 global access, 2 menu and quick links, 3 the
     * request-details message, and any other value the unread-count reply. onError switches on it
     * too.
     */
    public final int mode;
    public ResponseHandler(SlidingDrawer_New slidingDrawer, int i) {

        this.mode = i;  this.drawer = slidingDrawer;}

    /**
     * Mode 1 reply. On code 200 it copies the first row of GlobalAccess.Table into preferences and
     * the drawer, then continues with role_Concept. If Table is absent or empty it instead shows a
     * non-cancelable dialog with the ValidationMessage from Table1. Keys here are capitalised,
     * unlike the camel-case keys of modes 0 and 2, and getJSONObject or getString throws
     * JSONException when one is missing.
     */
    private void handleGlobalAccess(JSONObject jSONObject) throws JSONException {
        JSONObject jSONObject22 = jSONObject.getJSONObject("AuthenticationResponse");
        String string4 = jSONObject22.getString("ResponseCode");
        String string5 = jSONObject22.getString("ResponseMessage");
        String string6 = jSONObject22.getString("RedirectScreen");
        if (string4.equals("200")) {
            JSONObject jSONObject5 = jSONObject.getJSONObject("GlobalAccess");
            // Starts empty, so a missing Table leaves length 0 and routes to the validation dialog
            // below.
            JSONArray jSONArray = new JSONArray();
            // Stays empty unless Table1 has a row. If Table is missing altogether, Table1 is never
            // read and the dialog shows an empty message.
            String str = "";
            if (jSONObject5.has("Table")) {
                jSONArray = jSONObject5.getJSONArray("Table");
                if (jSONArray.length() > 0) {
                    JSONObject jSONObject3 = jSONArray.getJSONObject(0);
                    String str9 = androidx.lifecycle.JsonFieldHelper.getTrimmedString(jSONObject3, "CountryName", "CountryCode");
                    String str10 = jSONObject3.getString("CountryId").trim();
                    // A fresh editor is kept on the drawer, and the puts below take effect
                    // together at the single apply() call.
                    drawer.prefsEditor = SlidingDrawer_New.preferences.edit();
                    // globalCountryCode and COMPANYCODE get the same value from getTrimmedString,
                    // while companyId comes from the trimmed CountryId.
                    drawer.prefsEditor.putString("globalCountryCode", str9);
                    drawer.prefsEditor.putString("companyId", str10);
                    drawer.prefsEditor.putString("COMPANYCODE", str9);
                    drawer.prefsEditor.putString("GlobalAccess", jSONObject5.toString());
                    drawer.companyId = str10;
                    // EmployeeId is optional. An empty value still updates the drawer field but
                    // leaves any previously saved employeeId preference untouched.
                    if (jSONObject3.has("EmployeeId")) {
                        drawer.employeeId = jSONObject3.getString("EmployeeId");
                        if (!drawer.employeeId.equals("")) {
                            drawer.prefsEditor.putString("employeeId", drawer.employeeId);
                        }
                    }
                    drawer.prefsEditor.apply();
                }
                // Checked whenever Table exists, even when it is empty, so the validation message
                // is ready for the empty-Table dialog.
                if (jSONObject5.has("Table1")) {
                    JSONArray jSONArray4 = jSONObject5.getJSONArray("Table1");
                    if (jSONArray4.length() > 0) {
                        str = jSONArray4.getJSONObject(0).getString("ValidationMessage");
                    }
                }
            }

            // An empty or missing Table shows the message and skips the role step. Otherwise
            // role_Concept continues with companyId already set on the drawer.
            if (jSONArray.length() == 0) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(drawer);
                builder.setMessage(str);
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DialogClickHandler(6, this));
                builder.create().show();
            } else {
                drawer.role_Concept();
            }
        } else {
            Toast.makeText(drawer, string5, Toast.LENGTH_LONG).show();
            if (string6.equals("Login")) {
                new SlidingDrawer().userLogout(drawer);
            }
        }
    }

    /**
     * Reports a failed call as a long toast of the first argument; the second argument is not
     * read. Modes 0 and 1 toast on the activity, mode 2 on the application context, and modes 3
     * and above show nothing.
     */
    @Override
    public final void onError(String str, String str2) {
        int mode = this.mode;
        Context context = this.drawer;
        switch (mode) {
            case 0:
            case 1:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches the reply by mode. In modes other than 2, a JSONException from a missing key
     * escapes to the caller. Mode 2 catches every exception itself, so its client-logo step still
     * runs.
     */
    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {

        int mode = this.mode;
        SlidingDrawer_New slidingDrawer = this.drawer;
        switch (mode) {
            // Role reply. The trimmed valuefeiled of the first role row is saved as the role
            // preference. data_After_Role is called on every 200 reply, even when the role array
            // is empty and nothing was saved.
            case 0: {
                JSONObject jSONObject2 = jSONObject.getJSONObject("authenticationResponse");
                String string = jSONObject2.getString("responseCode");
                String string2 = jSONObject2.getString("responseMessage");
                String string3 = jSONObject2.getString("redirectScreen");

                if (string.equals("200")) {
                    JSONArray jSONArray = jSONObject.getJSONArray("role");
                    if (jSONArray.length() > 0) {
                        JSONObject jSONObject3 = jSONArray.getJSONObject(0);
                        String str = jSONObject3.getString("valuefeiled").trim();
                        slidingDrawer.prefsEditor = SlidingDrawer_New.preferences.edit();
                        slidingDrawer.prefsEditor.putString("role", str);
                        slidingDrawer.prefsEditor.apply();
                    }
                    drawer.data_After_Role();
                } else {
                    Toast.makeText(drawer, string2, Toast.LENGTH_LONG).show();
                    if (string3.equals("Login")) {
                        new SlidingDrawer().userLogout(drawer);
                    }
                }
                return;
            }

            case 1:
                handleGlobalAccess(jSONObject);
                return;

            // Menu reply. Builds homeEntries (redirection rows), menuGroups (a three-level menu)
            // and voiceItems (quick links). It then applies the mandatory-redirection rules to the
            // menu, logo and floating button, and finally shows the redirection alert.
            case 2: {
                try {
                    JSONObject jSONObject2 = jSONObject.getJSONObject("authenticationResponse");
                    String string8 = jSONObject2.getString("responseCode");
                    String string9 = jSONObject2.getString("responseMessage");
                    String string10 = jSONObject2.getString("redirectScreen");
                    if (string8.equals("200")) {
                        // Cleared before parsing so a repeated reply replaces the lists rather
                        // than appending. If menu or quickLinks is missing, the lists stay empty
                        // and the catch below takes over.
                        slidingDrawer.menuGroups.clear();
                        slidingDrawer.voiceItems.clear();
                        slidingDrawer.homeEntries.clear();

                        // Both arrays are required; getJSONArray throws when either key is absent.
                        JSONArray jSONArray6 = jSONObject.getJSONArray("menu");
                        JSONArray jSONArray5 = jSONObject.getJSONArray("quickLinks");

                        // redirectionPage and its table are optional. In each row,
                        // redirectionPage, redirectionAlert and note are required, the other
                        // fields default to empty, and mandatory defaults to "Y", which selects
                        // the restricted menu further down.
                        if (jSONObject.has("redirectionPage")) {
                            JSONObject jSONObject4 = jSONObject.getJSONObject("redirectionPage");
                            if (jSONObject4.has("table")) {
                                JSONArray jSONArray7 = jSONObject4.getJSONArray("table");
                                for (int i = 0; i < jSONArray7.length(); i++) {
                                    JSONObject jSONObject3 = jSONArray7.getJSONObject(i);
                                    String string11 = jSONObject3.getString("redirectionPage");
                                    String string12 = jSONObject3.getString("redirectionAlert");
                                    String string13 = jSONObject3.getString("note");
                                    String str12 = jSONObject3.has("disciplinaryForm") ? jSONObject3.getString("disciplinaryForm") : "";
                                    String string14 = jSONObject3.has("headerName") ? jSONObject3.getString("headerName") : "";
                                    String string15 = jSONObject3.has("insuranceForm") ? jSONObject3.getString("insuranceForm") : "";
                                    String string16 = jSONObject3.has("mandatory") ? jSONObject3.getString("mandatory") : "Y";
                                    slidingDrawer.homeEntries.add(new RedirectionModel(string11, string12, string13, str12, string14, string15, string16));
                                }
                            }
                        }
                        // First pass: each menu item becomes a MenuModel holding ProfileGroups,
                        // each of which holds ProfileRecords. Top-level fields are trimmed and
                        // deeper ones are not, and at every level the text "null" is turned into
                        // an empty string.
                        for (int i3 = 0; i3 < jSONArray6.length(); i3 += 1) {
                            JSONObject jSONObject6 = jSONArray6.getJSONObject(i3);
                            String str12 = jSONObject6.getString("id").trim();
                            String str9 = jSONObject6.getString("description").trim();
                            String str10 = jSONObject6.getString("pagename").trim();
                            String str11 = jSONObject6.getString("icon").trim();
                            if (str12.equals("null")) {
                                str12 = "";
                            }
                            if (str9.equals("null")) {
                                str9 = "";
                            }
                            if (str10.equals("null")) {
                                str10 = "";
                            }
                            if (str11.equals("null")) {
                                str11 = "";
                            }
                            ArrayList subItems = new ArrayList();
                            JSONArray jSONArray10 = jSONObject6.getJSONArray("subMenu");
                            for (int i4 = 0; i4 < jSONArray10.length(); i4 += 1) {
                                JSONObject jSONObject8 = jSONArray10.getJSONObject(i4);
                                String str17 = jSONObject8.getString("id");
                                String str18 = jSONObject8.getString("description");
                                String str19 = jSONObject8.getString("pagename");
                                String str20 = jSONObject8.getString("icon");
                                if (str17.equals("null")) {
                                    str17 = "";
                                }
                                if (str18.equals("null")) {
                                    str18 = "";
                                }
                                if (str19.equals("null")) {
                                    str19 = "";
                                }
                                if (str20.equals("null")) {
                                    str20 = "";
                                }
                                JSONArray jSONArray11 = jSONObject8.getJSONArray("subMenu");
                                ArrayList arrayList = new ArrayList();
                                for (int i5 = 0; i5 < jSONArray11.length(); i5 += 1) {
                                    JSONObject jSONObject7 = jSONArray11.getJSONObject(i5);
                                    String str21 = jSONObject7.getString("id");
                                    String str22 = jSONObject7.getString("description");
                                    String string7 = jSONObject7.getString("pagename");
                                    String str2 = jSONObject7.getString("icon");
                                    if (str21.equals("null")) {
                                        str21 = "";
                                    }
                                    if (str22.equals("null")) {
                                        str22 = "";
                                    }
                                    if (string7.equals("null")) {
                                        string7 = "";
                                    }
                                    if (str2.equals("null")) {
                                        str2 = "";
                                    }
                                    // The description of an AMSRequest page is saved as
                                    // leavepagename. With several such pages the last one read
                                    // wins, since each apply() overwrites the key.
                                    if (string7.equals("AMSRequest")) {
                                        drawer.prefsEditor = SlidingDrawer_New.preferences.edit();
                                        drawer.prefsEditor.putString("leavepagename", str22);
                                        drawer.prefsEditor.apply();
                                    }
                                    arrayList.add(new ProfileRecord(str21, str22, string7, str2));
                                }
                                // A second-level group is kept only if it has at least one
                                // third-level item, so a group with an empty subMenu is dropped
                                // from menuGroups.
                                if (arrayList.size() > 0) {
                                    subItems.add(new ProfileGroup(str17, str18, str19, str20, arrayList));
                                }
                            }
                            slidingDrawer.menuGroups.add(new MenuModel(str12, str9, str10, str11, subItems));
                        }
                        // Quick links become QuickLinkModel entries of trimmed description, page
                        // name and icon. An empty voiceItems list later decides whether the
                        // floating button is hidden.
                        for (int i2 = 0; i2 < jSONArray5.length(); i2 += 1) {
                            JSONObject jSONObject6 = jSONArray5.getJSONObject(i2);
                            jSONObject6.getString("id");
                            String str7 = jSONObject6.getString("description").trim();
                            String string7 = jSONObject6.getString("pagename").trim();
                            String str = jSONObject6.getString("icon").trim();
                            if (str7.equals("null")) {
                                str7 = "";
                            }
                            if (string7.equals("null")) {
                                string7 = "";
                            }
                            if (str.equals("null")) {
                                str = "";
                            }
                            slidingDrawer.voiceItems.add(new QuickLinkModel(str7, string7, str));
                        }
                        // Each note row overwrites infoText2, so the last row's text stays. The
                        // view is made visible for a non-empty note and is not hidden here.
                        if (jSONObject.has("homePageNote")) {
                            JSONObject jSONObject9 = jSONObject.getJSONObject("homePageNote");
                            if (jSONObject9.has("table")) {
                                JSONArray jSONArray12 = jSONObject9.getJSONArray("table");
                                for (int i = 0; i < jSONArray12.length(); i++) {
                                    String note = jSONArray12.getJSONObject(i).getString("note");
                                    if (note.equals("null")) {
                                        note = "";
                                    }
                                    slidingDrawer.infoText2.setText(note);
                                    if (!note.equals("")) {
                                        slidingDrawer.infoText2.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        // The first redirection row decides the mode, and with no rows it is "Y".
                        // Rows present with "Y" gives the restricted menu with logo hidden and
                        // button hidden. No rows gives the logo shown, with the button shown only
                        // if quick links exist. Rows present with any other flag shows logo and
                        // button together, or hides both when there are no quick links.
                        String mandatory;
                        if (slidingDrawer.homeEntries.size() > 0) {
                            mandatory = slidingDrawer.homeEntries.get(0).mandatory;
                        } else {
                            mandatory = "Y";
                        }
                        if (mandatory.equals("Y")) {
                            if (slidingDrawer.homeEntries.size() > 0) {
                                slidingDrawer.infoText1.setVisibility(View.VISIBLE);
                                slidingDrawer.floatingButton.hide();
                                slidingDrawer.menuGroups.clear();
                                slidingDrawer.logoView.setVisibility(View.GONE);
                                // Target of the first redirection row; the rebuild below re-reads
                                // the same menu array after menuGroups was cleared and matches
                                // pagename against this value or Profile.
                                String str = slidingDrawer.homeEntries.get(0).redirectionPage;
                                // Mandatory redirection: the menu keeps only the target page and Profile
                                for (int i6 = 0; i6 < jSONArray6.length(); i6 += 1) {
                                    JSONObject jSONObject6 = jSONArray6.getJSONObject(i6);
                                    String str12 = jSONObject6.getString("id").trim();
                                    String str9 = jSONObject6.getString("description").trim();
                                    String str10 = jSONObject6.getString("pagename").trim();
                                    String str11 = jSONObject6.getString("icon").trim();
                                    if (str12.equals("null")) {
                                        str12 = "";
                                    }
                                    if (str9.equals("null")) {
                                        str9 = "";
                                    }
                                    if (str10.equals("null")) {
                                        str10 = "";
                                    }
                                    if (str11.equals("null")) {
                                        str11 = "";
                                    }
                                    if (str10.equals(str) || str10.equals("Profile")) {
                                        // Unlike the first pass, every second-level group is kept
                                        // here even when its own subMenu is empty, and the
                                        // AMSRequest preference is not written again. Several
                                        // matching items are each added.
                                        ArrayList subItems = new ArrayList();
                                        JSONArray jSONArray10 = jSONObject6.getJSONArray("subMenu");
                                        for (int i7 = 0; i7 < jSONArray10.length(); i7 += 1) {
                                            JSONObject jSONObject8 = jSONArray10.getJSONObject(i7);
                                            String str17 = jSONObject8.getString("id");
                                            String str18 = jSONObject8.getString("description");
                                            String str19 = jSONObject8.getString("pagename");
                                            String str20 = jSONObject8.getString("icon");
                                            if (str17.equals("null")) {
                                                str17 = "";
                                            }
                                            if (str18.equals("null")) {
                                                str18 = "";
                                            }
                                            if (str19.equals("null")) {
                                                str19 = "";
                                            }
                                            if (str20.equals("null")) {
                                                str20 = "";
                                            }
                                            JSONArray jSONArray11 = jSONObject8.getJSONArray("subMenu");
                                            ArrayList arrayList = new ArrayList();
                                            for (int i4 = 0; i4 < jSONArray11.length(); i4 += 1) {
                                                JSONObject jSONObject7 = jSONArray11.getJSONObject(i4);
                                                String str21 = jSONObject7.getString("id");
                                                String str22 = jSONObject7.getString("description");
                                                String string7 = jSONObject7.getString("pagename");
                                                String str2 = jSONObject7.getString("icon");
                                                if (str21.equals("null")) {
                                                    str21 = "";
                                                }
                                                if (str22.equals("null")) {
                                                    str22 = "";
                                                }
                                                if (string7.equals("null")) {
                                                    string7 = "";
                                                }
                                                if (str2.equals("null")) {
                                                    str2 = "";
                                                }
                                                arrayList.add(new ProfileRecord(str21, str22, string7, str2));
                                            }
                                            subItems.add(new ProfileGroup(str17, str18, str19, str20, arrayList));
                                        }
                                        slidingDrawer.menuGroups.add(new MenuModel(str12, str9, str10, str11, subItems));
                                    }
                                }
                            } else {
                                slidingDrawer.logoView.setVisibility(View.VISIBLE);
                                if (slidingDrawer.voiceItems.size() == 0) {
                                    slidingDrawer.floatingButton.hide();
                                } else {
                                    slidingDrawer.floatingButton.show();
                                }
                            }
                        } else if (slidingDrawer.voiceItems.size() == 0) {
                            slidingDrawer.logoView.setVisibility(View.GONE);
                            slidingDrawer.floatingButton.hide();
                        } else {
                            slidingDrawer.logoView.setVisibility(View.VISIBLE);
                            slidingDrawer.floatingButton.show();
                        }
                        // Both run after menuGroups and voiceItems hold their final content for
                        // this reply, including the restricted menu.
                        slidingDrawer.display_Bottom_Navigation_Layout();
                        slidingDrawer.prepareVoiceSearch_Options_V1();
                        // Only the first redirection row is acted on. Its page selects the tab,
                        // its alert, header name and insurance form feed the dialog, and the
                        // Cancel listener also receives the mandatory flag.
                        if (slidingDrawer.homeEntries.size() > 0) {
                            String page = slidingDrawer.homeEntries.get(0).redirectionPage;
                            String alert = slidingDrawer.homeEntries.get(0).redirectionAlert;
                            String note = slidingDrawer.homeEntries.get(0).note;
                            String disciplinaryForm = slidingDrawer.homeEntries.get(0).disciplinaryForm;
                            String headerName = slidingDrawer.homeEntries.get(0).headerName;
                            String insuranceForm = slidingDrawer.homeEntries.get(0).insuranceForm;
                            slidingDrawer.activate_Selected_Tab(page);
                            // The builder is prepared for every row, but create() and show()
                            // happen only under the conditions below. setCancelable(false) leaves
                            // Ok or Cancel as the only ways out.
                            AlertDialog.Builder builder = new AlertDialog.Builder(slidingDrawer);
                            builder.setCancelable(false);
                            builder.setMessage(alert);
                            builder.setInverseBackgroundForced(true);
                            builder.setPositiveButton("Ok", new DialogActionClickListener(slidingDrawer, page, headerName, insuranceForm, 0));
                            builder.setNegativeButton("Cancel", new DialogActionListener(15, slidingDrawer, mandatory));
                            // For the Disciplinary page the form link is split on "?". For
                            // example, "../FlexibleForm/FormDataEntry.aspx?id=7" yields that path
                            // and the query "id=7", which is passed as temp_value. A link without
                            // "?" gives an empty query, and any other path opens nothing. This
                            // launch happens before, and independently of, the alert dialog.
                            if (page.equals("Disciplinary")) {
                                String[] parts = disciplinaryForm.split("\\?");
                                if (parts[0].equals("../FlexibleForm/FormDataEntry.aspx")) {
                                    String query = parts.length > 1 ? parts[1] : "";
                                    Intent intent = new Intent(slidingDrawer, DisciplinaryActivity.class);
                                    intent.putExtra("link_description", page);
                                    intent.putExtra("temp_value", query);
                                    slidingDrawer.startActivity(intent);
                                    slidingDrawer.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                            }
                            // An empty alert gets no dialog. A "Y" row gets one whenever
                            // alertDialog is still null. An "N" row gets one only while the
                            // hasnonmandatoryalert preference is "true", which is the default when
                            // unset, and any other flag shows none. Holding the dialog on the
                            // drawer keeps a second reply from opening another one.
                            if (!alert.equals("")) {
                                String hasNonMandatoryAlert = SlidingDrawer_New.preferences.getString("hasnonmandatoryalert", "true");
                                if (mandatory.equals("Y")) {
                                    if (slidingDrawer.alertDialog == null) {
                                        slidingDrawer.alertDialog = builder.create();
                                        slidingDrawer.alertDialog.show();
                                        slidingDrawer.infoText1.setText(note);
                                        slidingDrawer.infoText1.setVisibility(View.VISIBLE);
                                    }
                                } else if (mandatory.equals("N") && hasNonMandatoryAlert.equals("true") && slidingDrawer.alertDialog == null) {
                                    slidingDrawer.alertDialog = builder.create();
                                    slidingDrawer.alertDialog.show();
                                    slidingDrawer.infoText1.setText(note);
                                    slidingDrawer.infoText1.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if (slidingDrawer.acknowledgementCode.equals("447")) {
                            slidingDrawer.checkAcknowledgementMessage();
                        }
                    } else {
                        Toast.makeText(slidingDrawer, string9, Toast.LENGTH_LONG).show();
                        if (string10.equals("Login")) {
                            new SlidingDrawer().userLogout(slidingDrawer);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs for every mode-2 reply, whatever its code or parse result: the client logo
                // view follows enableClientLogo.
                if (slidingDrawer.enableClientLogo.equals("Y")) {
                    slidingDrawer.clientLogoView.setVisibility(View.VISIBLE);
                } else {
                    slidingDrawer.clientLogoView.setVisibility(View.GONE);
                }
                // The logo is requested only when it is enabled and clientLogoDownload is "N".
                // Each accumulate on this fresh object adds a new key, so each key holds a single
                // value. The reply to the post goes to a ResponseDispatcher created with mode 5.
                if (slidingDrawer.enableClientLogo.equals("Y") && slidingDrawer.clientLogoDownload.equals("N")) {
                    String string7 = AppConstants.baseUrl + AppConstants.clientLogoUrl;
                    JSONObject jSONObject5 = new JSONObject();
                    try {
                        jSONObject5.accumulate("moduleId", "4");
                        jSONObject5.accumulate("employeeId", slidingDrawer.employeeId);
                        jSONObject5.accumulate("userCode", slidingDrawer.mobileUserId);
                        jSONObject5.accumulate("companyId", slidingDrawer.companyId);
                        jSONObject5.accumulate("SessionKey", slidingDrawer.sessionKey);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    drawer.getString(R.string.ver_res);
                    new ApiClient(drawer).postUserPin(string7, jSONObject5, new ResponseDispatcher(5, drawer));
                }
                return;
            }

            // Request-details reply. The first Table row's DisplayMessage is shown in the
            // getverifysuccessmessage layout, with the checkbox hidden and the resend button
            // relabelled OK. The dialog is cancellable and is shown only if drawer.dialog is
            // unset. The button listeners are attached to the new views either way, and OK carries
            // the row's Code.
            case 3: {
                JSONObject jSONObject7 = jSONObject.getJSONObject("AuthenticationResponse");
                String string14 = jSONObject7.getString("ResponseCode");
                String string15 = jSONObject7.getString("ResponseMessage");
                String string16 = jSONObject7.getString("RedirectScreen");
                if (string14.equals("200")) {
                    JSONObject jSONObject8 = jSONObject.getJSONObject("RequestDetails");
                    if (jSONObject8.has("Table")) {
                        JSONArray jSONArray12 = jSONObject8.getJSONArray("Table");
                        if (jSONArray12.length() > 0) {
                            JSONObject jSONObject9 = jSONArray12.getJSONObject(0);
                            String string17 = jSONObject9.getString("Code");
                            String string18 = jSONObject9.getString("DisplayMessage");
                            View inflate = drawer.getLayoutInflater().inflate(R.layout.getverifysuccessmessage, null);
                            inflate.setPadding(0, 0, 0, 0);
                            TextView textView = (TextView) inflate.findViewById(R.id.txtUserId);
                            CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.check_verfymobile);
                            checkBox.setVisibility(View.GONE);
                            Button button = (Button) inflate.findViewById(R.id.btn_resend);
                            button.setText("OK");
                            View button2 = (Button) inflate.findViewById(R.id.btn_cancel);
                            textView.setText(string18);
                            androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(drawer);
                            builder2.setView(inflate);
                            builder2.setCancelable(true);
                            if (drawer.dialog == null) {
                                drawer.dialog = builder2.show();
                            }
                            button.setOnClickListener(new TabSelectClickListener(drawer, string17, 1));
                            button2.setOnClickListener(new DrawerClickListener2(drawer, 5));
                        }
                    }
                } else {
                    Toast.makeText(drawer, string15, Toast.LENGTH_LONG).show();
                    if (string16.equals("Login")) {
                        new SlidingDrawer().userLogout(drawer);
                    }
                }
                break;
            }
            // Unread-count reply for modes above 3. UNREAD_COUNT, ARCHIVE_COUNT and READ_COUNT
            // must all be present or getString throws. The test is on text: "5" shows both badges
            // with 5, while "0" hides both. A missing or empty Table changes nothing.
            default: {
                JSONObject jSONObject9 = jSONObject.getJSONObject("AuthenticationResponse");
                String string19 = jSONObject9.getString("ResponseCode");
                String string20 = jSONObject9.getString("ResponseMessage");
                String string21 = jSONObject9.getString("RedirectScreen");
                if (string19.equals("200")) {
                    JSONObject jSONObject10 = jSONObject.getJSONObject("RequestDetails");
                    if (jSONObject10.has("Table")) {
                        JSONArray jSONArray15 = jSONObject10.getJSONArray("Table");
                        if (jSONArray15.length() > 0) {
                            JSONObject jSONObject11 = jSONArray15.getJSONObject(0);
                            String string22 = jSONObject11.getString("UNREAD_COUNT");
                            String string23 = jSONObject11.getString("ARCHIVE_COUNT");
                            String string24 = jSONObject11.getString("READ_COUNT");
                            if (!string22.equals("0")) {
                                slidingDrawer.titleText.setVisibility(View.VISIBLE);
                                slidingDrawer.subtitleText.setVisibility(View.VISIBLE);
                                slidingDrawer.titleText.setText(string22);
                                slidingDrawer.subtitleText.setText(string22);
                                break;
                            } else {
                                slidingDrawer.titleText.setVisibility(View.GONE);
                                slidingDrawer.subtitleText.setVisibility(View.GONE);
                                break;
                            }
                        }
                        break;
                    }
                    break;
                } else {
                    Toast.makeText(drawer, string20, Toast.LENGTH_LONG).show();
                    if (string21.equals("Login")) {
                        new SlidingDrawer().userLogout(drawer);
                        break;
                    }
                }
                break;
            }
        }
    }
}
