/*
 * Receives replies to the dynamic claim form's network calls, and the mode picks which reply is
 * expected. Mode 0 handles a dropdown's selected value, mode 1 a distance lookup, mode 2 server
 * formulas with validation rules, and any other mode a claim save result. Form fields are found by
 * splitting each row's pipe-separated attributeProperty and comparing its pieces with the
 * attribute name or id. A matched position j then indexes the activity's parallel lists: formRows
 * with inputViews, or headerFormRows with headerInputViews and headerSelectedValues. Mode 0 moves
 * a sequential chain of dropdown requests forward through dropdownIndex, and mode 2 clears
 * formulaSent and can start the actual save.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.reimbursement.model.FormField;
import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ERSDynamicFormResponseListener implements selectedValues.ResponseCallback {
   public final int mode;
   public final ERSDynamicFormActivity activity;
   /**
    * The form attribute this reply belongs to. In mode 2, the value "save" also means the formula
    * refresh was part of a save.
    */
   public final String attributeName;

   public ERSDynamicFormResponseListener(ERSDynamicFormActivity activity, String attributeName, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.attributeName = attributeName;
   }

   /**
    * Mode 0 toasts against the activity and mode 1 stays silent. Mode 2 and all other modes toast
    * against the application context.
    */
   @Override
   public void onError(String message, String details) {
      Context context = this.activity;
      switch (this.mode) {
         case 0:
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            return;
         case 1:
            break;
         case 2:
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            break;
         default:
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            return;
      }
   }

   @Override
   public void onResponse(JSONObject response) throws JSONException {
      String attributeName = this.attributeName;
      ERSDynamicFormActivity activity = this.activity;
      switch (this.mode) {
         case 0: {
            JSONObject authResponse = response.getJSONObject("authenticationResponse");
            String responseCode = authResponse.getString("responseCode").trim();
            String responseMessage = authResponse.getString("responseMessage").trim();
            String redirectScreen = authResponse.getString("redirectScreen").trim();
            // A success writes the selected value into every header field whose index-1 piece
            // equals attributeName.
            if (responseCode.equals("200")) {
               JSONArray validationInfo = response.getJSONObject("dDlList").getJSONArray("validationInfo");

               for (int i = 0; i < validationInfo.length(); ++i) {
                  JSONObject item = validationInfo.getJSONObject(i);
                  String selectedValue = item.getString("selectedValue");
                  String selectedText = item.getString("selectedText");

                  for (int j = 0; j < activity.headerFormRows.size(); ++j) {
                     // Index 9 is read, so the property must split into at least ten pieces.
                     // String.split drops trailing empty pieces, which counts against that
                     // minimum.
                     String[] parts = ((FormField) activity.headerFormRows.get(j)).attributeProperty.split("\\|");
                     String fieldName = parts[1];
                     String attributeId = parts[9];
                     if (fieldName.equals(attributeName)) {
                        // headerSelectedValues keeps the value at position j, while an EditText at
                        // that position only displays the text. A non-EditText view therefore gets
                        // the value without any visible change.
                        activity.headerSelectedValues.set(j, selectedValue);
                        if (activity.headerInputViews.get(j) instanceof EditText) {
                           ((EditText) activity.headerInputViews.get(j)).setText(selectedText);
                        }
                     }
                  }
               }

               // Each reply starts the next request until every entry of dropdownParams has been
               // served. For example, with three params the index goes 1 then 2, which causes two
               // more fetches, and reaching 3 stops the chain. A failure reply does not advance
               // the index, so the chain stops there.
               if (++activity.dropdownIndex < activity.dropdownParams.size()) {
                  activity.fetchDropdownList();
               }
            } else {
               Toast.makeText(activity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
               if (redirectScreen.equals("Login")) {
                  (new SlidingDrawer()).userLogout(activity);
               }
            }
            return;
         }
         case 1: {
            String distance;
            // A distance is taken only when the top-level status and an element status are both
            // exactly "OK". Otherwise distance stays empty.
            if (response.getString("status").equals("OK")) {
               JSONArray rows = response.getJSONArray("rows");
               distance = "";

               for (int i = 0; i < rows.length(); ++i) {
                  JSONArray elements = rows.getJSONObject(i).getJSONArray("elements");

                  for (int j = 0; j < elements.length(); ++j) {
                     JSONObject element = elements.getJSONObject(j);
                     if (element.getString("status").equals("OK")) {
                        // The text is reduced to a bare number, so "1,234 km" becomes "1234". The
                        // break keeps the first OK element in the row.
                        distance = element.getJSONObject("distance").getString("text").replace(",", "")
                              .replace(" km", "");
                        break;
                     }

                     // Every non-OK element that comes before the first OK one in its row shows
                     // its own out-of-coverage dialog.
                     AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                     builder.setCancelable(false);
                     builder.setTitle("Location");
                     builder.setMessage("Sorry, your search appears to be outside our current coverage area for driving.");
                     builder.setInverseBackgroundForced(true);
                     builder.setPositiveButton("Ok", new DialogChoiceListener(0, this));
                     builder.create().show();
                  }

                  // Once one row yields a distance, the remaining rows are skipped.
                  if (!distance.equals("")) {
                     break;
                  }
               }
            } else {
               distance = "";
            }

            // Each form row whose index-1 piece matches the bracket-free attribute name gets the
            // distance. When no distance was found, the empty string is written, which clears the
            // field. Indexes up to 17 are read, so each property must split into at least eighteen
            // pieces.
            for (int i = 0; i < activity.formRows.size(); ++i) {
               String[] parts = ((FormField) activity.formRows.get(i)).attributeProperty.split("\\|");
               String fieldName = parts[1];
               String rowId = parts[0];
               String controlType = parts[15];
               String column4 = parts[4];
               String column17 = parts[17];
               // Strips the square brackets, so "[Distance]" is compared as "Distance". Repeating
               // this on every pass changes nothing after the first.
               attributeName = attributeName.replace("[", "").replace("]", "");
               if (fieldName.equals(attributeName) && activity.inputViews.get(i) instanceof EditText) {
                  ((EditText) activity.inputViews.get(i)).setText(distance);
               }
            }
            return;
         }
         case 2: {
            JSONObject authResponse = response.getJSONObject("authenticationResponse");
            // In this mode the code is compared without trimming, so only an exact "200" counts as
            // success.
            String responseCode = authResponse.getString("responseCode");
            String responseMessage = authResponse.getString("responseMessage");
            String redirectScreen = authResponse.getString("redirectScreen");
            // The rules are cleared before the response code is checked, so a failed reply leaves
            // validationRules empty.
            activity.validationRules.clear();
            if (responseCode.equals("200")) {
               JSONArray requestDetails = response.getJSONArray("requestDetails");

               for (int i = 0; i < requestDetails.length(); ++i) {
                  JSONObject item = requestDetails.getJSONObject(i);
                  String attributeId = item.getString("n_ATTRIBUTE_ID").trim();
                  String formula = androidx.lifecycle.JsonFieldHelper.getTrimmedString(item, "s_FORMULA", "s_PROC_FORMULA");

                  for (int j = 0; j < activity.formRows.size(); ++j) {
                     String[] parts = ((FormField) activity.formRows.get(j)).attributeProperty.split("\\|");
                     String fieldName = parts[1];
                     String rowId = parts[0];
                     String controlType = parts[15];
                     // Rows are matched here by their index-9 piece against the server's attribute
                     // id, not by name.
                     if (parts[9].equals(attributeId)) {
                        TextView view;
                        EmptyTextWatcher2 watcher;
                        // Dropdowns, text boxes and text areas backed by an EditText get the
                        // formula text. So does any other type that is not CHECKBOX, if it is
                        // backed by an EditText. Checkbox state is read but never changed.
                        if (!controlType.equals("DROPDOWNLIST") && !controlType.equals("DROPDOWNLIST:DB")) {
                           if (!controlType.equals("TEXTBOX") && !controlType.equals("TEXTAREA")) {
                              if (controlType.equals("CHECKBOX")) {
                                 if (activity.inputViews.get(j) instanceof CheckBox) {
                                    Boolean.toString(((CheckBox) activity.inputViews.get(j)).isChecked());
                                 }
                              } else if (j != activity.inputViews.size() && activity.inputViews.get(j) instanceof EditText) {
                                 view = (EditText) activity.inputViews.get(j);
                                 watcher = new EmptyTextWatcher2();
                                 view.removeTextChangedListener(watcher);
                                 view.setText(formula);
                              }
                           } else if (activity.inputViews.get(j) instanceof EditText) {
                              view = (EditText) activity.inputViews.get(j);
                              watcher = new EmptyTextWatcher2();
                              view.removeTextChangedListener(watcher);
                              view.setText(formula);
                           }
                        } else if (activity.inputViews.get(j) instanceof EditText) {
                           view = (EditText) activity.inputViews.get(j);
                           watcher = new EmptyTextWatcher2();
                           view.removeTextChangedListener(watcher);
                           view.setText(formula);
                        }

                        // Only rows whose visibility is exactly "V" add a rule, so hidden fields
                        // are never validated against a formula.
                        if (((FormField) activity.formRows.get(j)).visibility.equals("V")) {
                           activity.validationRules.add(new ValidationRule(attributeId, formula));
                        }
                     }
                  }

                  // A second pass attaches listeners after this item's values are written, so the
                  // setText calls above for this item do not fire the listeners added here. Text
                  // boxes and areas validate on focus change, dropdowns get the activity's shared
                  // textWatcher, and checkboxes get nothing.
                  for (int j = 0; j < activity.formRows.size(); ++j) {
                     String[] parts = ((FormField) activity.formRows.get(j)).attributeProperty.split("\\|");
                     String fieldName = parts[1];
                     String rowId = parts[0];
                     String controlType = parts[15];
                     if (parts[9].equals(attributeId)) {
                        if (!controlType.equals("DROPDOWNLIST") && !controlType.equals("DROPDOWNLIST:DB")) {
                           if (!controlType.equals("TEXTBOX") && !controlType.equals("TEXTAREA")) {
                              if (controlType.equals("CHECKBOX") && activity.inputViews.get(j) instanceof CheckBox) {
                                 CheckBox box = (CheckBox) activity.inputViews.get(j);
                              }
                           } else if (activity.inputViews.get(j) instanceof EditText) {
                              ((EditText) activity.inputViews.get(j)).setOnFocusChangeListener(new FocusValidationListener(0, this));
                           }
                        } else if (activity.inputViews.get(j) instanceof EditText) {
                           ((EditText) activity.inputViews.get(j)).addTextChangedListener(activity.textWatcher);
                        }
                     }
                  }
               }

               // formulaSent is reset on both outcomes, so the activity can send another formula
               // request after any reply.
               activity.formulaSent = false;
               // When the refresh was started by a save, the submit runs only now, after the
               // latest formulas and rules are in place.
               if (attributeName.equals("save")) {
                  activity.validateAndSubmit("save");
               }
            } else {
               Toast.makeText(activity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
               activity.formulaSent = false;
               if (redirectScreen.equals("Login")) {
                  (new SlidingDrawer()).userLogout(activity);
               }
            }
            return;
         }
         default: {
            JSONObject authResponse = response.getJSONObject("authenticationResponse");
            String responseCode = authResponse.getString("responseCode");
            String responseMessage = authResponse.getString("responseMessage");
            String redirectScreen = authResponse.getString("redirectScreen");
            if (responseCode.equals("200")) {
               JSONArray requestDetails = response.getJSONArray("requestDetails");

               // Each result item shows its own dialog. A "Dashboard" redirect gives a
               // non-cancelable dialog whose Ok handler gets that item's claimId, and any other
               // redirect gives a cancelable dialog.
               for (int i = 0; i < requestDetails.length(); ++i) {
                  JSONObject item = requestDetails.getJSONObject(i);
                  String claimId = item.getString("claimId");
                  item.getString("sectorId");
                  item.getString("n_RESPONSE_CODE");
                  String message = item.getString("vC_RESPONSE_MESSAGE");
                  item.getString("vC_RESPONSE_DESC");
                  AlertDialog.Builder builder;
                  if (item.getString("vC_REDIRECT_SCREEN").equals("Dashboard")) {
                     builder = new AlertDialog.Builder(activity);
                     builder.setCancelable(false);
                     builder.setMessage(message);
                     builder.setInverseBackgroundForced(false);
                     builder.setPositiveButton("Ok", new DialogOptionClickListener(4, this, claimId));
                  } else {
                     builder = new AlertDialog.Builder(activity);
                     builder.setCancelable(true);
                     builder.setMessage(message);
                     builder.setInverseBackgroundForced(true);
                     builder.setPositiveButton("Ok", new DialogChoiceListener(1, this));
                  }

                  builder.create().show();
               }
            } else {
               Toast.makeText(activity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
               if (redirectScreen.equals("Login")) {
                  (new SlidingDrawer()).userLogout(activity);
               }
            }
            return;
         }
      }

   }
}
