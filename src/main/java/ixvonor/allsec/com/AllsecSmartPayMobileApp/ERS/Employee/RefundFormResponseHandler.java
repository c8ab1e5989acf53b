/*
 * Handles server replies for the travel refund form; mode 0 handles the reply to a form action and
 * any other mode the reply that loads the form. Both check authenticationResponse first: any code
 * other than "200" shows the message and logs out when redirectScreen is "Login". For the action
 * reply, each message row in the reply becomes an OK dialog whose button acts on its own redirect
 * screen. For the load reply, lookup tables from refundConfig and saved rows from refundDetails
 * fill the activity's lists, and one card per saved row is built into rowContainer, or one empty
 * row is added when there are none.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.reimbursement.model.ErsRefundDetailsModel;
import app.reimbursement.model.ErsRefundLocation;
import app.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

public final class RefundFormResponseHandler implements ResponseListener2 {
    /**
     * 0 means an action reply; any other value means a form-load reply.
     */
    public final int mode;
    /**
     * Shared form screen whose lists and row container this handler fills.
     */
    public final ERS_TRF_Refund_Form_Activity activity;

    public RefundFormResponseHandler(ERS_TRF_Refund_Form_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        int sessionCode = this.mode;
        ERS_TRF_Refund_Form_Activity activity = this.activity;
        switch (sessionCode) {
            case 0:
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode").trim();
                String responseMessage = authResponse.getString("responseMessage").trim();
                String redirectScreen = authResponse.getString("redirectScreen").trim();
                // Only code "200" counts as success; codes are trimmed before the check.
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("requestDetails");

                    // Without a table array no dialog is shown at all.
                    if (requestDetails.has("table")) {
                        JSONArray items = requestDetails.getJSONArray("table");
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);
                            item.getString("responseCode");
                            String responseMessageItem = item.getString("responseMessage");
                            String redirectScreenItem = item.getString("redirectScreen");
                            // One dialog per row, so a reply with several rows stacks several
                            // dialogs.
                            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                            // Not cancelable, so the user must press OK, and the redirect step
                            // cannot be skipped.
                            builder.setCancelable(false);
                            builder.setMessage(responseMessageItem);
                            builder.setInverseBackgroundForced(true);
                            // DialogOptionClickListener mode 15 gets this handler and the row's
                            // own redirect screen.
                            builder.setPositiveButton("Ok", new DialogOptionClickListener(15, this, redirectScreenItem));
                            android.app.AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    }
                } else {
                    // On failure the server message is shown and nothing else happens, unless a
                    // logout is needed.
                    Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        // A "Login" redirect means the session is no longer valid, so the user is
                        // logged out.
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(activity);
                    }
                }
                break;
            default:
                JSONObject authResponse1 = response.getJSONObject("authenticationResponse");
                String responseCode3 = authResponse1.getString("responseCode").trim();
                String responseMessage3 = authResponse1.getString("responseMessage").trim();
                String redirectScreen3 = authResponse1.getString("redirectScreen").trim();
                // Same status check as mode 0 before any parsing.
                if (responseCode3.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("requestDetails");

                    // ERS refund config parsing
                    JSONObject refundConfig = requestDetails.getJSONObject("refundConfig");

                    // These lists are cleared so a repeated load does not add to the previous
                    // reply's data.
                    activity.rowIds.clear();
                    activity.rateList.clear();
                    activity.currencyList.clear();
                    activity.unusedList.clear();
                    activity.modeOfReturnList.clear();
                    activity.extraList.clear();

                    // table holds the refund locations: id, location name and address, later used
                    // to show a row's location.
                    if (refundConfig.has("table")) {
                        JSONArray items = refundConfig.getJSONArray("table");
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);
                            String nId = item.getString("n_ID");
                            String country = item.getString("vC_LOCATION");
                            String description = item.getString("vC_ADDRESS");
                            activity.rowIds.add(new ErsRefundLocation(nId, country, description));
                        }
                    }

                    // Currency list
                    if (refundConfig.has("table1")) {
                        JSONArray items = refundConfig.getJSONArray("table1");
                        // No increment in the header: i moves only by what appendPair returns, so
                        // that return value is what ends the loop.
                        for (int i = 0; i < items.length(); ) {
                            JSONObject item = items.getJSONObject(i);
                            String nCurrency = item.getString("vC_CURRENCY");
                            String cValue = item.getString("cvalue");
                            // Stores the currency name with its value as a key and value pair in
                            // rateList.
                            i = StringUtils.appendPair(nCurrency, cValue, activity.rateList, i, 1);
                        }
                    }

                    // UnUsed list (mode of return)
                    if (refundConfig.has("table2")) {
                        JSONArray items = refundConfig.getJSONArray("table2");
                        // Mode-of-return choices are stored the same way, name and value, in
                        // unusedList.
                        for (int i = 0; i < items.length(); ) {
                            JSONObject item = items.getJSONObject(i);
                            String modeOfReturn = item.getString("vC_MODEOFRETURN");
                            String mvalue = item.getString("mvalue");
                            i = StringUtils.appendPair(modeOfReturn, mvalue, activity.unusedList, i, 1);
                        }
                    }

                    // Refund details table
                    JSONObject refundDetails = requestDetails.getJSONObject("refundDetails");

                    // Each saved refund row fills four parallel lists in the same order, so index
                    // i means the same row in all of them.
                    if (refundDetails.has("table")) {
                        JSONArray items = refundDetails.getJSONArray("table");
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);

                            String nId = item.getString("n_ID");
                            String cvalue = item.getString("n_CURRENCY");
                            String nCurrency = item.getString("vC_CURRENCY");
                            String returnDate = item.getString("dT_RETURNDATE");
                            String amount = item.getString("n_AMOUNT");
                            String modeOfReturn = item.getString("vC_MODEOFRETURN");
                            String locationId = item.getString("n_LOCATION");
                            String address = item.getString("vC_ADDRESS");

                            // A trailing ".0" is dropped: "1500.0" becomes "1500", while "1500.50"
                            // and "10.00" stay as they are.
                            amount = amount.replaceAll("\\.0$","");

                            activity.extraList.add(new ErsRefundDetailsModel(nId, cvalue, nCurrency, returnDate, amount, modeOfReturn, locationId, address));
                            activity.currencyList.add(nCurrency);
                            activity.modeOfReturnList.add(modeOfReturn);
                            activity.locationIds.add(locationId);

                        }
                    }

                    // Create cards for remaining refund rows
                    if (activity.extraList.size() > 0) {
                        // Old cards are removed before building, so the view children match
                        // extraList index for index.
                        activity.rowContainer.removeAllViews();

                        for (int i = 0; i < activity.extraList.size(); i++) {
                            // Each card is inflated without a parent and attached only when fully
                            // set up.
                            final View rowView = activity.getLayoutInflater().inflate(R.layout.refund_row_card, null);

                            // Card views
                            final AppCompatEditText etCurrency = rowView.findViewById(R.id.currency);
                            final AppCompatEditText etAmount = rowView.findViewById(R.id.amount);
                            final AppCompatEditText etTypes = rowView.findViewById(R.id.mode_of_return);
                            final AppCompatEditText etDate = rowView.findViewById(R.id.date);
                            final AppCompatEditText etLocation = rowView.findViewById(R.id.location);
                            final AppCompatEditText etAddress = rowView.findViewById(R.id.address);

                            TextView rowIndex = rowView.findViewById(R.id.tagTxt);
                            LinearLayout llLocation = rowView.findViewById(R.id.llLocation);
                            LinearLayout llLocation2 = rowView.findViewById(R.id.llLocation2);
                            LinearLayout llTypes = rowView.findViewById(R.id.llTypes);


                            // Currency editText
                            etCurrency.setFocusable(false);
                            // Input type 0 with no focus stops the keyboard, so the field works
                            // only as a picker opened by touch.
                            etCurrency.setInputType(0);
                            etCurrency.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.drop_down_icon, 0);

                            // The currency text is filled only when the saved currency name is a
                            // key in rateList; otherwise the field stays empty.
                            for (int j = 0; j < activity.rateList.size(); j++) {
                                String value = activity.extraList.get(i).vcCurrency;
                                if (activity.rateList.get(j).key.equals(value)) {
                                    activity.currencyList.set(i, value);
                                    etCurrency.setText(value);
                                }
                            }

                            //Pickup Currency items
                            etCurrency.setOnTouchListener(new TypePickerTouchListener(activity, etCurrency, rowIndex, 2));

                            // UnUsed editText
                            for (int j = 0; j < activity.unusedList.size(); j++) {
                                // Here the saved mode of return is matched against the pair's
                                // value, not its key.
                                String value = activity.unusedList.get(j).value;
                                if (value.equals(activity.extraList.get(i).modeOfReturn)) {
                                    activity.modeOfReturnList.set(i, value);
                                    etTypes.setText(value);
                                }
                            }

                            //Pickup mode of return items
                            etTypes.setFocusable(false);
                            etTypes.setInputType(0);
                            etTypes.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.drop_down_icon, 0);
                            // TypePickerTouchListener mode 3 opens the mode-of-return choices;
                            // mode 2 above opens the currencies.
                            etTypes.setOnTouchListener(new TypePickerTouchListener(activity, etTypes, rowIndex, 3));

                            //Amount
                            etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
                            // Amount uses the number keypad and starts from the saved amount with
                            // any trailing ".0" already removed.
                            etAmount.setText(activity.extraList.get(i).refundAmount);

                            // Done / Enter key
                            etAmount.setOnEditorActionListener(new ERSRefundEditorActionListener(activity,0));
                            // The watcher and editor listener in mode 0 react to amount edits,
                            // which feed the totals.
                            etAmount.addTextChangedListener(new AmountTextWatcher(activity,0));
                            etAmount.setOnKeyListener(new NoOpKeyListener());

                            // Date
                            etDate.setFocusable(false);
                            etDate.setInputType(0);
                            etDate.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.date_icon, 0);
                            // Saved dates must match this pattern; the US locale keeps parsing
                            // independent of the device language.
                            SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                            try {
                                // Response date
                                Date endDate = date.parse(activity.extraList.get(i).returnDate);
                                // Output format
                                SimpleDateFormat sdf = new SimpleDateFormat(activity.datePattern, Locale.US);
                                // Shown in the activity's datePattern; if parsing fails the error
                                // is only printed and the field is left empty.
                                etDate.setText(sdf.format(endDate));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Touching the field opens the date picker in mode 0.
                            etDate.setOnTouchListener(new DatePickerTouchListener2(activity,etDate,0));

                            // Location
                            if (activity.showLocation.equals("Y")) {
                                // Location fields are shown only when showLocation is "Y";
                                // otherwise both blocks are hidden.
                                llLocation.setVisibility(View.VISIBLE);
                                llLocation2.setVisibility(View.VISIBLE);

                                etLocation.setFocusable(false);
                                etLocation.setInputType(0);
                                etLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.drop_down_icon, 0);

                                // The row's saved location id is looked up among the refundConfig
                                // locations, and the matching name is shown.
                                String value = activity.locationIds.get(i);
                                for (int k = 0; k < activity.rowIds.size(); k++) {
                                    if (activity.rowIds.get(k).refundId.equals(value)) {
                                        etLocation.setText(activity.rowIds.get(k).location);
                                    }
                                }

                                // The address comes from the saved row, not from the location
                                // table.
                                etAddress.setText(activity.extraList.get(i).address);

                                //Pickup Locations items
                                etLocation.setOnTouchListener(new PickerTouchListener(activity, etLocation, rowIndex, etAddress, 0));

                            } else {
                                // Hidden location blocks keep their fields empty and get no picker
                                // listener.
                                llLocation.setVisibility(View.GONE);
                                llLocation2.setVisibility(View.GONE);
                            }

                            // The tag text uses the Font Awesome font from assets, loaded again
                            // for each card.
                            Typeface hammy = Typeface.createFromAsset(activity.getAssets(), "fonts/fontawesome-webfont.ttf");
                            rowIndex.setTypeface(hammy);
                            // The tag tap in mode 0 acts on this card's own row.
                            rowIndex.setOnClickListener(new TagClickListener(activity, rowIndex, 0));

                            // Cards are added in extraList order, keeping view index and list
                            // index aligned.
                            activity.rowContainer.addView(rowView);
                        }

                        // Refresh tags and totals
                        activity.refreshRowTags();
                        // Tags are renumbered and totals recomputed only after all cards exist.
                        activity.updateTotals();

                    } else {
                        // With no saved rows the form starts with one blank row for entry.
                        activity.addRow(); // Add one empty row if nothing found
                    }
                } else {
                    Toast.makeText(activity, responseMessage3, Toast.LENGTH_LONG).show();
                    if (redirectScreen3.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(activity);
                    }
                }
                break;
        }
    }

    @Override
    public final void onError(String message, String exception) {
    }
}
