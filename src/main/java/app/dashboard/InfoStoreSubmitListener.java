/*
 * Handles clicks on an InfoStoreDeclarations screen, branching on the action code set at
 * construction. Code 0 opens a menu page carrying pageno 8, using Menu_Container_Activity for
 * design "V1" and SlidingDrawer for "V". Code 1 opens the sliding drawer screen for the design
 * version. Any other code walks the form: each section's FieldRecord list is paired with the view
 * list at the same index in activity.employeeList, and each record is split into its control
 * attributes. The text of the matching EditText is collected as a JSON object, and a blank
 * required field with the "W" flag shows a toast and stops the walk.
 */
package app.dashboard;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreDeclarations;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InfoStoreSubmitListener implements View.OnClickListener {

    public final InfoStoreDeclarations activity;
    /**
     * Chooses the onClick branch: 0 and 1 navigate away, and every other value runs the form walk.
     */
    public final int action;

    public InfoStoreSubmitListener(InfoStoreDeclarations activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch (this.action) {
            case 0:
                // Only the exact strings "V1" and "V" navigate; any other design version returns
                // without doing anything, and a null one throws because equals is called on it.
                if (activity.appDesignVersion.equals("V1")) {
                    Intent menu_page = new Intent(activity.getApplicationContext(), Menu_Container_Activity.class);
                    // Both design versions get the same pageno extra; only the target activity
                    // differs.
                    menu_page.putExtra("pageno", 8);
                    activity.startActivity(menu_page);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    return;
                } else if (activity.appDesignVersion.equals("V")) {
                    Intent menu_page = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                    menu_page.putExtra("pageno", 8);
                    activity.startActivity(menu_page);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    return;
                } else {
                    return;
                }
            case 1:
                // Unlike code 0, this passes no extra and sends "V1" to SlidingDrawer_New_K
                // instead of the menu container.
                if (activity.appDesignVersion.equals("V1")) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class));
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    return;
                } else if (activity.appDesignVersion.equals("V")) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), SlidingDrawer.class));
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    return;
                } else {
                    return;
                }
            default:


                // prefs is read from a static field of InfoStoreDeclarations, not from the
                // activity instance held by this listener.
                final SharedPreferences prefs = InfoStoreDeclarations.prefs;
                // Gets one JSONObject per control visited, in section then item order; unhandled
                // control types, non-EditText views and allowed blanks add an empty object rather
                // than being skipped.
                JSONArray platform = new JSONArray();
                // Set to false only just before the labelled break that leaves both loops, marking
                // that the walk stopped on a blank required field.
                boolean empty_value = true;
                // The label lets a failed required check exit the item loop and the section loop
                // in one step.
                outer_loop:
                for (int i_sec = 0; i_sec < activity.sections.size(); i_sec++) {
                    // Each element of sections is cast to Section, and its items must line up
                    // one-to-one with the views at the same section index in employeeList.
                    ArrayList<FieldRecord> items = ((Section) activity.sections.get(i_sec)).items;
                    for (int i_item = 0; i_item < items.size(); i_item++) {
                        // Each record holds the control's attributes separated by '¥'
                        String[] values = items.get(i_item).data.split("\\¥", -1);
                        // The -1 limit keeps trailing empty fields, so "a¥b¥" splits into three
                        // entries rather than two and blank trailing attributes keep their index.
                        // A record with fewer than 51 fields throws ArrayIndexOutOfBoundsException
                        // at the first missing index read here.
                        String contentVal = values[0];
                        String ctrlName = values[1];
                        String ctrlDesc = values[2];
                        String ctrlType = values[3];
                        String maxlength = values[4];
                        String minlength = values[5];
                        String empty = values[6];
                        String spcharencryptreq = values[7];
                        String datatypefmt = values[8];
                        String date_fmt = values[9];
                        String grammatical_label = values[10];
                        String dbvalue = values[11];
                        String txtstyle = values[12];
                        String fldstyleid = values[13];

                        String ctrlWidth = values[14];
                        String ctrlHeight = values[15];
                        String posx = values[16];
                        String posy = values[17];
                        String max_value = values[18];
                        String min_value = values[19];
                        String regexvalidation = values[20];
                        String ctrlstmtqry = values[21];
                        String ctrllovvalue = values[22];

                        String fontSize = values[23];
                        String fontColor = values[24];
                        String ctrlhint = values[25];
                        String alphaNumHyphen = values[26];
                        String alphaNumUnderscore = values[27];
                        String alphaNumDotSpace = values[28];
                        String autoIncrement = values[29];
                        String multilingual = values[30];
                        String alphaNumLowerUpper =values[31];
                        String numericDecimal = values[32];

                        String alphaNumLowerUpperSpace = values[33];
                        String alphaNumLowerUpperSpecial = values[34];
                        String capsReq = values[35];
                        String alphaNumCommaHyphen = values[36];
                        String swipeReq = values[37];
                        String sectionControlValues = values[38];
                        String controlValidation = values[39];
                        String orderId = values[40];
                        String growDown = values[41];
                        String growRight = values[42];
                        String controlId = values[43];
                        String droplength = values[44];
                        String allowedFormates = values[45];
                        String allowedActions = values[46];
                        String promptMessage = values[47];
                        String numericLength = values[48];
                        String extraAttribute = values[49];
                        String trailingAttribute = values[50];

                        // The 52nd field is optional: with exactly 51 fields dynTableName stays
                        // empty instead of the read failing.
                        String dynTableName = "";
                        if (values.length >= 52) {
                            dynTableName = values[51];
                        }

                        // employeeList at the section index is cast to a list of views and read at
                        // the item index. It therefore needs at least as many views as the section
                        // has items, or get throws IndexOutOfBoundsException.
                        View currentChild = ((ArrayList<View>) activity.employeeList.get(i_sec)).get(i_item);
                        // A fresh object is made for each item, so keys never pile up across
                        // controls and accumulate simply sets each key once.
                        JSONObject record = new JSONObject();
                        // Control types are matched exactly and case-sensitively; any type other
                        // than these four leaves record empty.
                        if (ctrlType.equals("TEXTBOX")) {
                            // A view that is not an EditText is not read, yet its empty record is
                            // still added below.
                            if (currentChild instanceof EditText) {
                                EditText temp = ((EditText) currentChild);
                                // getText().toString() gives "" for an empty box, which is the
                                // value the blank checks compare against.
                                String tempValue = temp.getText().toString();
                                // A minlength of "Y" switches on the blank check; with any other
                                // value the text is recorded as it is, even when blank.
                                if (minlength.equals("Y")) {
                                    if (!tempValue.equals("")) {
                                        try {
                                            // The controlId key takes the numericLength attribute
                                            // (values[48]), while controlName and controlValue
                                            // take the control name and the typed text.
                                            record.accumulate("controlId", numericLength);
                                            record.accumulate("controlName", ctrlName);
                                            record.accumulate("controlValue", tempValue);
                                        } catch (JSONException ex) {
                                            // The exception is only printed, so the record keeps
                                            // any keys added before it and is still put into
                                            // platform.
                                            ex.printStackTrace();
                                        }
                                    } else {
                                        // An empty flag of "W" makes the blank block submission: a
                                        // toast names the control, and the labelled break leaves
                                        // this record and all later ones out of platform. Any
                                        // other flag lets the blank through as an empty record.
                                        if (empty.equals("W")) {

                                            Toast.makeText(activity, "Please Enter"
                                                    + ctrlName, Toast.LENGTH_SHORT)
                                                    .show();
                                            empty_value = false;
                                            break outer_loop;
                                        } else {
                                            empty_value = true;
                                        }
                                    }
                                } else {
                                    // Not required: the text is recorded even when empty, giving
                                    // controlValue "" for a blank box.
                                    try {
                                        record.accumulate("controlId", numericLength);
                                        record.accumulate("controlName", ctrlName);
                                        record.accumulate("controlValue", tempValue);
                                    } catch (JSONException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        } else if (ctrlType.equals("DROPDOWNLIST")) {
                            // Drop-down values are read as the text shown in an EditText, under
                            // the same required and empty rules as text boxes.
                            if (currentChild instanceof EditText) {
                                EditText temp = ((EditText) currentChild);
                                String tempValue = temp.getText().toString();
                                if (minlength.equals("Y")) {
                                    if (!tempValue.equals("")) {
                                        try {
                                            record.accumulate("controlId", numericLength);
                                            record.accumulate("controlName", ctrlName);
                                            record.accumulate("controlValue", tempValue);
                                        } catch (JSONException ex) {
                                            ex.printStackTrace();
                                        }
                                    } else {
                                        // Same blocking rule as for text boxes: flag "W" stops the
                                        // whole walk at this control.
                                        if (empty.equals("W")) {
                                            Toast.makeText(activity, "Please Enter"
                                                            + ctrlName,
                                                    Toast.LENGTH_SHORT).show();
                                            empty_value = false;
                                            break outer_loop;
                                        } else {
                                            empty_value = true;
                                        }
                                    }
                                } else {
                                    // Optional drop-down: its text is recorded whether it is blank
                                    // or not.
                                    try {
                                        record.accumulate("controlId", numericLength);
                                        record.accumulate("controlName", ctrlName);
                                        record.accumulate("controlValue", tempValue);
                                    } catch (JSONException ex) {
                                        ex.printStackTrace();
                                    }
                                }

                            }
                        } else if (ctrlType.equals("DATE")) {
                            // The date is taken as typed; date_fmt and datatypefmt are not applied
                            // to it here.
                            if (currentChild instanceof EditText) {
                                EditText temp = ((EditText) currentChild);
                                String tempValue = temp.getText().toString();
                                if (minlength.equals("Y")) {
                                    if (!tempValue.equals("")) {
                                        try {
                                            record.accumulate("controlId", numericLength);
                                            record.accumulate("controlName", ctrlName);
                                            record.accumulate("controlValue", tempValue);
                                        } catch (JSONException ex) {
                                            ex.printStackTrace();
                                        }
                                    } else {
                                        // For dates the same "W" flag applies, so a blank required
                                        // date shows the toast and stops the walk.
                                        if (empty.equals("W")) {
                                            Toast.makeText(activity, "Please Enter"
                                                            + ctrlName,
                                                    Toast.LENGTH_SHORT).show();
                                            empty_value = false;
                                            break outer_loop;
                                        } else {
                                            empty_value = true;
                                        }

                                    }
                                } else {
                                    try {
                                        record.accumulate("controlId", numericLength);
                                        record.accumulate("controlName", ctrlName);
                                        record.accumulate("controlValue", tempValue);
                                    } catch (JSONException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        } else if (ctrlType.equals("DROPDOWNLIST:DB")) {
                            // Exact matching keeps this type out of the plain DROPDOWNLIST branch
                            // above; it is handled the same way.
                            if (currentChild instanceof EditText) {
                                EditText temp = ((EditText) currentChild);
                                String tempValue = temp.getText().toString();
                                if (minlength.equals("Y")) {
                                    if (!tempValue.equals("")) {
                                        try {
                                            record.accumulate("controlId", numericLength);
                                            record.accumulate("controlName", ctrlName);
                                            record.accumulate("controlValue", tempValue);
                                        } catch (JSONException ex) {
                                            ex.printStackTrace();
                                        }
                                    } else {
                                        // A blank required value here also ends the walk before
                                        // this record is added.
                                        if (empty.equals("W")) {
                                            Toast.makeText(activity, "Please Enter"
                                                    + ctrlName, Toast.LENGTH_SHORT)
                                                    .show();
                                            empty_value = false;
                                            break outer_loop;
                                        } else {
                                            empty_value = true;
                                        }

                                    }
                                } else {
                                    try {
                                        record.accumulate("controlId", numericLength);
                                        record.accumulate("controlName", ctrlName);
                                        record.accumulate("controlValue", tempValue);
                                    } catch (JSONException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }
                        // Runs for every item the walk does not stop on, including items whose
                        // record stayed empty.
                        platform.put(record);
                    }
                    if (!empty_value) {
                        break;
                    }
                }


        }
    }

}
