/*
 * Handles two kinds of server reply for the per-diem form screen, and the mode given at
 * construction picks which one. Mode 0 shows one blocking Ok dialog per result row. Any other mode
 * reloads meal options and daily per-diem entries into the activity's lists, then rebuilds the row
 * views from those lists. Both paths first check authenticationResponse.responseCode; on anything
 * but "200" they show the server message and log the user out when redirectScreen is "Login".
 * Every list, label and container touched here belongs to the activity, and its updateTotal runs
 * last, once all rows exist.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.PickTypeTouchListener;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.employee.CodePair;
import app.reimbursement.model.ErsDrataniaForm;
import app.reimbursement.model.ErsDrataniaFormData;
import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ERSDrataniaResponseListener implements ResponseListener2 {
   /**
    * A value of 0 selects the submission-result path, and every other value selects the per-diem
    * load path.
    */
   public final int mode;
   public final ERS_TRF_Employee_Perdeim_Form_Activity activity;

   /**
    * Errors are ignored in every mode, so a failed call leaves the screen and its lists as they
    * were.
    */
   @Override
   public void onError(String message, String details) {
   }

   public ERSDrataniaResponseListener(ERS_TRF_Employee_Perdeim_Form_Activity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public void onResponse(JSONObject response) throws JSONException {
      ERS_TRF_Employee_Perdeim_Form_Activity activity = this.activity;
      switch (this.mode) {
         case 0: {
            JSONObject authResponse = response.getJSONObject("authenticationResponse");
            // Each field is trimmed before comparison, so a code sent as " 200 " still counts as
            // success.
            String responseCode = authResponse.getString("responseCode").trim();
            String responseMessage = authResponse.getString("responseMessage").trim();
            String redirectScreen = authResponse.getString("redirectScreen").trim();
            if (responseCode.equals("200")) {
               JSONObject requestDetails = response.getJSONObject("requestDetails");
               if (requestDetails.has("table")) {
                  JSONArray table = requestDetails.getJSONArray("table");

                  // Each row opens its own dialog, so a table of three rows stacks three dialogs.
                  // Each dialog's Ok handler gets that row's own redirectScreen rather than the
                  // top-level one.
                  for (int i = 0; i < table.length(); ++i) {
                     JSONObject row = table.getJSONObject(i);
                     row.getString("responseCode");
                     String message = row.getString("responseMessage");
                     String rowRedirectScreen = row.getString("redirectScreen");
                     AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                     // Because the dialog is not cancelable, only the Ok button can dismiss it,
                     // which makes sure the redirect handler runs.
                     builder.setCancelable(false);
                     builder.setMessage(message);
                     builder.setInverseBackgroundForced(true);
                     builder.setPositiveButton("Ok", new DialogOptionClickListener(14, this, rowRedirectScreen));
                     builder.create().show();
                  }
               }
            } else {
               // On failure nothing is loaded or changed, and only a redirectScreen of exactly
               // "Login" ends the session.
               Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
               if (redirectScreen.equals("Login")) {
                  (new SlidingDrawer()).userLogout(activity);
               }
            }
            break;
         }
         default: {
            JSONObject authResponse = response.getJSONObject("authenticationResponse");
            String responseCode = authResponse.getString("responseCode").trim();
            String responseMessage = authResponse.getString("responseMessage").trim();
            String redirectScreen = authResponse.getString("redirectScreen").trim();
            if (responseCode.equals("200")) {
               JSONObject requestDetails = response.getJSONObject("requestDetails");
               JSONObject mealsType = requestDetails.getJSONObject("mealsType");
               // The five lists are reset only when mealsType carries a table. Without one,
               // earlier entries stay and new per-diem rows are added after them.
               if (mealsType.has("table")) {
                  activity.currencyList.clear();
                  activity.amountList.clear();
                  activity.locationList.clear();
                  activity.dateList.clear();
                  activity.mealList.clear();
                  JSONArray table = mealsType.getJSONArray("table");

                  // Each meal type becomes a CodePair in currencyList, which is used below to map
                  // a stored meal value back to a display label. Its display text alone is also
                  // appended to amountList.
                  for (int i = 0; i < table.length(); ++i) {
                     JSONObject row = table.getJSONObject(i);
                     String displayText = row.getString("displayText");
                     String value = row.getString("value");
                     activity.currencyList.add(new CodePair(displayText, value));
                     activity.amountList.add(displayText);
                  }
               }

               JSONObject drataniaDetails = requestDetails.getJSONObject("drataniaDetails");
               if (drataniaDetails.has("table")) {
                  JSONArray table = drataniaDetails.getJSONArray("table");

                  for (int i = 0; i < table.length(); ++i) {
                     JSONObject row = table.getJSONObject(i);
                     String trfId = row.getString("trF_ID");
                     String employeeId = row.getString("employeE_ID");
                     String expenseId = row.getString("expenseid");
                     String date = row.getString("date");
                     String startDate = row.getString("startdate");
                     String endDate = row.getString("enddate");
                     String meal = row.getString("i_MEAL");
                     // A meal read back as the text "null" is stored as "0" in both dateList and
                     // mealList, so the later lookup compares against "0".
                     if (meal.equals("null")) {
                        meal = "0";
                     }

                     String differenceMinutes = row.getString("difF_MINUTE");
                     String differenceHhMm = row.getString("difF_MINUTE_HH_MM");
                     String amount = row.getString("amount");
                     String dropdownEdit = row.getString("dropdowN_EDIT");
                     activity.dateList.add(new ErsDrataniaForm(trfId, employeeId, expenseId, date, startDate, endDate, meal,
                           differenceMinutes, differenceHhMm, amount, dropdownEdit));
                     // mealList is filled in dateList order, so index i in both lists
                     // refers to the same day.
                     activity.mealList.add(meal);
                  }
               }

               // Every table1 row overwrites expenseId, the total label and unusedText, so the
               // last row's values win. Each row is still added to locationList.
               if (drataniaDetails.has("table1")) {
                  JSONArray table = drataniaDetails.getJSONArray("table1");

                  for (int i = 0; i < table.length(); ++i) {
                     JSONObject row = table.getJSONObject(i);
                     String column1 = row.getString("column1");
                     String column2 = row.getString("column2");
                     activity.expenseId = row.getString("perdayeligibility");
                     activity.totalLabel.setText(Html.fromHtml(column1));
                     activity.locationList.add(new ErsDrataniaFormData(column1, column2, activity.expenseId));
                     activity.unusedText = column2;
                  }
               }

               // The container is cleared first so the on-screen rows stay one-to-one with the
               // dateList entries, including any entries kept from an earlier load.
               activity.rowContainer.removeAllViews();

               for (int i = 0; i < activity.dateList.size(); ++i) {
                  // Each inflated row view is paired with the dateList entry at the same index i.
                  View rowView = activity.getLayoutInflater().inflate(R.layout.row_voucher, null);
                  AppCompatEditText txtDate = (AppCompatEditText) rowView.findViewById(R.id.meal_date);
                  TextView txtTotal = (TextView) rowView.findViewById(R.id.totalText);
                  AppCompatEditText edtMeal = (AppCompatEditText) rowView.findViewById(R.id.mealInput);
                  TextView txtVoucher = (TextView) rowView.findViewById(R.id.amount_value);
                  txtDate.setText(((ErsDrataniaForm) activity.dateList.get(i)).date);
                  txtDate.setFocusable(false);
                  txtDate.setCursorVisible(false);
                  // A tint of colour 0 is fully transparent, which hides the underline so the
                  // read-only date looks like plain text.
                  txtDate.setBackgroundTintList(ColorStateList.valueOf(0));
                  txtTotal.setText(((ErsDrataniaForm) activity.dateList.get(i)).differenceHhMm);
                  String meal = ((ErsDrataniaForm) activity.dateList.get(i)).meal;

                  // Finds the display label for the stored meal value. For example, a meal of "2"
                  // with a currencyList entry whose value is "2" puts that entry's key into the
                  // field. The loop has no break, so the last match wins, and the field stays
                  // unset when nothing matches.
                  for (int j = 0; j < activity.currencyList.size(); ++j) {
                     String key = ((CodePair) activity.currencyList.get(j)).key;
                     if (meal.equals(((CodePair) activity.currencyList.get(j)).value)) {
                        edtMeal.setText(key);
                     }
                  }

                  // Only the exact text "FALSE" locks the field; any other value, including
                  // "false", turns it into a tap-to-pick dropdown.
                  if (((ErsDrataniaForm) activity.dateList.get(i)).dropdownEdit.equals("FALSE")) {
                     UiHelper.configureEditText(edtMeal, false, false, 0);
                  } else {
                     edtMeal.setFocusable(false);
                     edtMeal.setInputType(0);
                     edtMeal.setCursorVisible(false);
                     edtMeal.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_field, 0);
                     // The row index i and the amount view are passed to the touch listener, so a
                     // pick acts on this day's entry and its voucher amount.
                     edtMeal.setOnTouchListener(new PickTypeTouchListener(activity, edtMeal, i, txtVoucher));
                  }

                  txtVoucher.setText(((ErsDrataniaForm) activity.dateList.get(i)).amount);
                  activity.rowContainer.addView(rowView);
               }

               // updateTotal is called only after every row has been added, so it sees the
               // complete set.
               activity.updateTotal();
            } else {
               Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
               if (redirectScreen.equals("Login")) {
                  (new SlidingDrawer()).userLogout(activity);
               }
            }
            break;
         }
      }

   }
}
