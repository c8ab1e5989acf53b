/*
 * Turns hotel desk API replies into UI on HotelDesk_Approver_PendingDetailsActivity. Both modes
 * first read authenticationResponse and branch on its responseCode. A code other than "200" shows
 * responseMessage as a toast and calls SlidingDrawer.userLogout when redirectScreen is "Login".
 * Mode 0, used by HotelDeskSubmitClickListener after a submit, shows one dialog for each returned
 * item. Other modes rebuild the activity's itemList, secondList and thirdList from the reply,
 * install a new TravelAdapter and seed TravelAdapter's static per-row maps, writing straight into
 * the activity's public fields.
 */
package app.approval2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.HotelDesk.HotelDesk_Approver_PendingDetailsActivity;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import selectedValues.ResponseListener2;
import app.report.model.SubGroup;
import app.report.model.TripleStringModel;
import app.report.model.ValueItem;
import app.travel.TravelAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/** Response handler for hotel desk submit (mode 0) and load (any other mode). */
public final class HotelDeskResponseHandler implements ResponseListener2 {
    /**
     * 0 selects the submit-result branch of onResponse, and every other value selects the load
     * branch.
     */
    public final int mode;
    /**
     * The activity whose public lists, views and flag this handler reads and replaces.
     * HotelDeskDialogClickListener also reaches the activity through this field.
     */
    public final HotelDesk_Approver_PendingDetailsActivity activity;
    public HotelDeskResponseHandler(HotelDesk_Approver_PendingDetailsActivity activity, int mode) {
        this.mode = mode; this.activity = activity;
    }

    /**
     * Errors stop the refresh indicator and show the message as a toast.
     */
    @Override public final void onError(String message, String title) {
        // The lists and adapter keep their earlier contents when an error arrives.
        activity.refreshLayout.setRefreshing(false);
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException
    {
        // A JSONException from a missing key or a wrong type is thrown out of onResponse, leaving
        // whatever was already shown or cleared.
        switch (mode){
            case 0:
                if (true) {
                                            JSONObject jobject = response.getJSONObject("authenticationResponse");
                                            // getJSONObject and getString throw when a key is
                                            // missing, so a reply without authenticationResponse
                                            // or any of its three fields ends here. This branch
                                            // never stops the refresh indicator.
                                            String responseCode = jobject.getString("responseCode").trim();
                                            String responseMessage = jobject.getString("responseMessage").trim();
                                            String redirectScreen = jobject.getString("redirectScreen").trim();

                                            // The code is compared as an exact string after
                                            // trimming, so " 200 " passes but "200.0" does not.
                                            if (responseCode.equals("200")) {
                                                // In this branch requestDetails must be an array. An
                                                // empty array shows no dialog at all.
                                                JSONArray jObjList = response.getJSONArray("requestDetails");
                                                // One dialog is shown per element, so a reply with
                                                // two items stacks two dialogs, with the last one on
                                                // top.
                                                for (int i = 0; i < jObjList.length(); i++) {
                                                    JSONObject dataItem = jObjList.getJSONObject(i);

                                                    // Each item carries its own message and redirect,
                                                    // and the outer responseMessage is not shown on
                                                    // success.
                                                    String message = JsonFieldHelper.getTrimmedString(dataItem, "responseCode", "responseMessage");
                                                    String redirect = dataItem.getString("redirectScreen").trim();

                                                    // The match is exact and case-sensitive, so any
                                                    // other value, "dashboard" included, gets the
                                                    // dismiss-only dialog.
                                                    if (redirect.equals("Dashboard")) {


                                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                                                        // Not cancelable, so the user must press OK, which
                                                        // goes to SlidingDrawer page 14 through the
                                                        // listener's mode 0.
                                                        alertDialogBuilder.setCancelable(false);
                                                        alertDialogBuilder.setMessage(message);

                                                        alertDialogBuilder.setInverseBackgroundForced(false);

                                                        alertDialogBuilder.setPositiveButton("Ok",
                                                                new HotelDeskDialogClickListener(this, 0));
                                                        // Create the Alert dialog
                                                        AlertDialog alertDialog = alertDialogBuilder.create();
                                                        // Show the Alert Dialog box
                                                        alertDialog.show();

                                                    } else {
                                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                                                        // Cancelable, and its OK uses the listener's mode 1,
                                                        // which only dismisses, so the user stays on the
                                                        // details screen.
                                                        alertDialogBuilder.setCancelable(true);
                                                        alertDialogBuilder.setMessage(message);
                                                        alertDialogBuilder.setInverseBackgroundForced(true);

                                                        alertDialogBuilder.setPositiveButton("Ok",
                                                                new HotelDeskDialogClickListener(this, 1));

                                                        // Create the Alert dialog
                                                        AlertDialog alertDialog = alertDialogBuilder.create();
                                                        // Show the Alert Dialog box
                                                        alertDialog.show();

                                                    }
                                                }
                                            } else {


                                                // The toast is shown before the redirect check, so
                                                // the message appears even when a logout follows.
                                                Toast toast = Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG);
                                                toast.show();

                                                // Only the exact value "Login" leads to userLogout.
                                                if (redirectScreen.equals("Login")) {
                                                    // A new SlidingDrawer instance is created just to
                                                    // call userLogout with this activity.
                                                    SlidingDrawer sliding = new SlidingDrawer();
                                                    sliding.userLogout(activity);
                                                }


                                            }
                                        }
                break;

            default:
                if(true) {
                                        // Same parsing as mode 0. A missing field throws here,
                                        // before the refresh indicator is stopped.
                                        JSONObject jobject = response.getJSONObject("authenticationResponse");
                                        String responseCode = jobject.getString("responseCode").trim();
                                        String responseMessage = jobject.getString("responseMessage").trim();
                                        String redirectScreen = jobject.getString("redirectScreen").trim();

                                        // Stopped before the code check, so the spinner ends for
                                        // both success and error replies.
                                        activity.refreshLayout.setRefreshing(false);
                                        if (responseCode.equals("200")) {

                                            // Clearing all three lists first makes a reload
                                            // replace rows rather than append them. If parsing
                                            // throws later, the lists stay partly filled.
                                            activity.itemList.clear();
                                            activity.secondList.clear();
                                            activity.thirdList.clear();

                                            // Here requestDetails must be an object holding two
                                            // arrays, unlike the array that mode 0 expects.
                                            JSONObject jjObjList = response.getJSONObject("requestDetails");
                                            JSONArray jObjLista = jjObjList.getJSONArray("hotelDeskOccupancy");
                                            JSONArray jObjList = jjObjList.getJSONArray("hotelDeskSectorDetails");
                                            // Each occupancy entry is added to both lists at the
                                            // same index, so thirdList.get(i) equals the text of
                                            // secondList.get(i).
                                            for (int i = 0; i < jObjLista.length(); i++) {
                                                JSONObject dataItem = jObjLista.getJSONObject(i);

                                                String textField = dataItem.getString("textField");
                                                String valueField = dataItem.getString("valueField");
                                                String tariffValue = dataItem.getString("tariffValue");
                                                // secondList keeps both text and value, so
                                                // HotelDeskSubmitClickListener can map an occupancy
                                                // label back to its value.
                                                ValueItem occupancy = new ValueItem();
                                                occupancy.text = textField;
                                                occupancy.value = valueField;
                                                activity.secondList.add(occupancy);
                                                activity.thirdList.add(textField);
                                            }

                                            // Builds one SubGroup per sector entry, in array
                                            // order. That order is the row order that the adapter
                                            // and the submit listener both rely on.
                                            for (int i = 0; i < jObjList.length(); i++) {
                                                JSONObject dataItem = jObjList.getJSONObject(i);

                                                String empCode = dataItem.getString("empcode").trim();
                                                String empName = dataItem.getString("empname").trim();
                                                String designation = dataItem.getString("desiG_NAME").trim();
                                                String departmentName = dataItem.getString("departmenT_NAME").trim();
                                                String workLevel = dataItem.getString("worklevel").trim();
                                                String bussinessUnit = dataItem.getString("bussinessunit").trim();
                                                String cl = dataItem.getString("n_CLAIM_ID").trim();
                                                String md = JsonFieldHelper.getTrimmedString(dataItem, "vC_TRAVELMODE", "vC_TRAVELPLACE");
                                                String dt = dataItem.getString("d_TRAVELDATE").trim();
                                                String ld = dataItem.getString("ldgda").trim();
                                                String sb = JsonFieldHelper.getTrimmedString(dataItem, "c_FINAL_SUBMIT", "n_TARIFF");
                                                String ei = dataItem.getString("n_EMPLOYEE_ID").trim();
                                                String ni = dataItem.getString("n_SECTOR_ID").trim();
                                                String vn = JsonFieldHelper.getTrimmedString(dataItem, "n_SECTOR_ID1", "vC_HOTEL_NAME");
                                                String va = JsonFieldHelper.getTrimmedString(dataItem, "vC_HOTEL_ADDRESS", "c_OCCUPANCY");

                                                // Every sector must contain hotelList, or
                                                // getJSONArray throws. An empty array gives that row
                                                // no hotel choices.
                                                JSONArray hotelListJ = dataItem.getJSONArray("hotelList");
                                                ArrayList<TripleStringModel> hotelList = new ArrayList<>();
                                                for (int j = 0; j < hotelListJ.length(); j++) {
                                                    JSONObject hotelObj = hotelListJ.getJSONObject(j);
                                                    String n_ID = hotelObj.getString("n_ID").trim();
                                                    String vC_LOCATION = hotelObj.getString("text").trim();
                                                    String vC_ADDRESS = JsonFieldHelper.getTrimmedString(hotelObj, "value", "vC_LOCATION", "vC_ADDRESS");
                                                    String tariff = hotelObj.getString("tariffValue").trim();
                                                    TripleStringModel hotel = new TripleStringModel();
                                                    // first holds the hotel id, second holds the "text"
                                                    // label used as a choice, and third holds the value
                                                    // from JsonFieldHelper.
                                                    hotel.first = n_ID;
                                                    hotel.second = vC_LOCATION;
                                                    hotel.third = vC_ADDRESS;
                                                    hotelList.add(hotel);
                                                }
                                                SubGroup group = new SubGroup();
                                                group.empCode = empCode;
                                                group.empName = empName;
                                                group.designation = designation;
                                                group.claimId = cl;
                                                group.travelMode = md;
                                                group.travelDate = dt;
                                                group.lodgingDa = ld;
                                                group.finalSubmit = sb;
                                                group.employeeId = ei;
                                                group.sectorId = ni;
                                                group.hotelName = vn;
                                                group.hotelAddress = va;
                                                group.hotelList = hotelList;
                                                // A row's index in itemList is the same index k used
                                                // for the static TravelAdapter maps below.
                                                activity.itemList.add(group);
                                            }

                                            ArrayList activityItemList = activity.itemList;
                                            ArrayList travelPlcLstR = activity.secondList;
                                            ArrayList<String> travelPlcLstravelPlaceListr = activity.thirdList;
                                            // editable is copied once as a primitive, so later
                                            // changes to activity.editable do not reach this
                                            // adapter.
                                            boolean editArrent = activity.editable;
                                            // A new adapter is built on every successful load
                                            // instead of the old one being refreshed.
                                            TravelAdapter newItem = new TravelAdapter(activity, R.layout.row_hotel_desk, activityItemList);
                                            // Gets one String array per row, in row order, filled
                                            // by the loop below.
                                            newItem.typeLists = new ArrayList<>();
                                            int layoutItemId2 = R.layout.row_hotel_desk;
                                            newItem.layoutId = layoutItemId2;
                                            newItem.context = activity;
                                            // items is static on TravelAdapter, so this list
                                            // becomes shared by every TravelAdapter instance, not
                                            // only newItem.
                                            TravelAdapter.items = activityItemList;
                                            newItem.occupancyOptions = travelPlcLstR;
                                            newItem.occupancyLabels = travelPlcLstravelPlaceListr;
                                            newItem.editable = editArrent;
                                            if (true) {
                                                // Seeds each row's static state: selection 0, code
                                                // "0", the name from the reply, an empty value,
                                                // occupancy index 0, the address text and the
                                                // finalSubmit value.
                                                for (int k = 0; k < activityItemList.size(); k++) {
                                                    String typeValue;
                                                    // The keys are row indexes, so each put overwrites
                                                    // that row's entry left by an earlier load.
                                                    TravelAdapter.selectedIndexes.put(k, 0);
                                                    TravelAdapter.codeTexts.put(k, "0");
                                                    String hn = ((SubGroup) activityItemList.get(k)).hotelName;
                                                    // A hotel name that is the literal text "null"
                                                    // becomes an empty string. For example, "null" gives
                                                    // "" while "Grand" stays "Grand".
                                                    typeValue = hn.equals("null") ? "" : hn;
                                                    TravelAdapter.nameTexts.put(k, typeValue);
                                                    TravelAdapter.valueTexts.put(k, "");
                                                    TravelAdapter.occupancySelections.put(k, 0);
                                                    TravelAdapter.occupancyTexts.put(k, ((SubGroup) activityItemList.get(k)).hotelAddress);
                                                    TravelAdapter.extraTexts.put(k, ((SubGroup) activityItemList.get(k)).finalSubmit);
                                                    ArrayList<TripleStringModel> list = ((SubGroup) activityItemList.get(k)).hotelList;
                                                    String[] arr = new String[list.size()];
                                                    // The choice labels are the hotels' second fields in
                                                    // reply order. For example, hotels labelled A and B
                                                    // give {"A", "B"}.
                                                    for (int ji = 0; ji < list.size(); ji++) {
                                                        typeValue = list.get(ji).second;
                                                        arr[ji] = typeValue;
                                                    }
                                                    newItem.typeLists.add(arr);
                                                }
                                            }
                                            // Stored on the activity as well as set on the list,
                                            // so other code reaches the same adapter instance.
                                            activity.adapter = newItem;
                                            activity.listView.setAdapter(newItem);
                                            activity.adapter.notifyDataSetChanged();
                                        } else {


                                            // Same handling for codes other than "200" as in mode
                                            // 0. The lists are not cleared in this case, so the
                                            // earlier rows stay.
                                            Toast toast = Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG);
                                            toast.show();

                                            if (redirectScreen.equals("Login")) {
                                                SlidingDrawer sliding = new SlidingDrawer();
                                                sliding.userLogout(activity);
                                            }


                                        }
                                    }
                                break;}
        
    }
}
