/*
 * Turns the JSON replies to the rent declaration screen's server requests into state and views on
 * TaxDeclarationRentActivity, with caseIndex, fixed at construction, choosing how onResponse reads
 * each reply. Every branch first reads authenticationResponse and goes on only when its
 * responseCode is "200"; otherwise it toasts responseMessage and logs out through
 * SlidingDrawer.userLogout when redirectScreen is "Login". Case 1 shows the requestDetails message
 * and may open a dashboard host, case 0 rebuilds the activity's tooltip text, and any other index
 * refills the activity's declaration and picker lists and, for tax type "TYPE 2", the landlord
 * labels, city lists and section visibility. onError only toasts the error message, whatever the
 * index.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.leave.util.LeaveDateResponseHandler;
import app.model2.DeclarationComponent;
import app.model2.TaxItem;
import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

// Handles the rent declaration screen's server responses; caseIndex selects which request is answered.
public final class TaxDeclarationRentResponseListener implements ResponseListener2 {
    /**
     * Fixed for the life of the listener; 1 and 0 have their own branches in onResponse and
     * onError, and every other value takes the default branch.
     */
    public final int caseIndex;
    /**
     * Activity whose public fields, lists and views this listener writes directly; it is also the
     * context for toasts, intents and the logout call.
     */
    public final TaxDeclarationRentActivity activity;

    public TaxDeclarationRentResponseListener(TaxDeclarationRentActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    /**
     * Missing keys read with getString, getJSONObject or getJSONArray throw JSONException out of
     * this method, so processing stops at the first absent key; in the default branch the lists
     * are cleared before parsing, so after such a failure they hold only the rows added before it.
     */
    @Override
    public final void onResponse(JSONObject response)
            throws JSONException {
        // Declared at method scope because the TYPE 2 city loop reuses it as its counter; after
        // that loop it equals the number of city entries.
        int i = 0;
        // Kept at method scope and filled only from the TYPE 2 title config; it stays empty when
        // that key is absent or holds "null".
        String atl_address4 = "";
        switch (caseIndex) {

            case 1: {
                // All three authentication fields are read before the code check, so a reply
                // without redirectScreen throws even when its code is "200".
                final JSONObject object = response.getJSONObject("authenticationResponse");
                final String response_code = object.getString("responseCode");
                final String response_message = object.getString("responseMessage");
                final String redirectscreen = object.getString("redirectScreen");


                // The code is compared as the exact string "200"; any other value, including an
                // empty one, goes to the failure branch.
                if (response_code.equals("200")) {

                    JSONObject jsonObject = response.getJSONObject("requestDetails");

                    String response_status = jsonObject.getString("responseMessage");
                    String redirectscreen1 = jsonObject.getString("redirectScreen");
                    // The requestDetails message is shown before the redirect check, so it appears
                    // whether or not navigation follows.
                    Toast.makeText(activity, response_status, Toast.LENGTH_LONG).show();

                    // Only the exact value "Dashboard" navigates; any other value leaves the user
                    // on this screen after the toast.
                    if (redirectscreen1.equals("Dashboard")) {

                        // designVersion picks the host: "V1" opens Menu_Container_Activity, "V"
                        // opens SlidingDrawer, and any other value starts nothing.
                        if (activity.designVersion.equals("V1")) {
                            Intent intent = new Intent(activity.getApplicationContext(), Menu_Container_Activity.class);
                            // Both hosts receive the same pageno extra of 8; how it is used is up
                            // to the host activity.
                            intent.putExtra("pageno", 8);
                            activity.startActivity(intent);
                            // Called right after startActivity so the slide animation applies to
                            // this transition rather than the default one.
                            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        } else if (activity.designVersion.equals("V")) {
                            Intent intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                            intent.putExtra("pageno", 8);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }

                    }


                } else {

                    // This failure toast uses the application context, while the success toast
                    // above uses the activity itself.
                    Toast.makeText(activity.getApplicationContext(), response_message, Toast.LENGTH_LONG).show();
                    if (redirectscreen.equals("Login")) {
                        // A fresh SlidingDrawer object is made only to call userLogout with this
                        // activity as its argument.
                        SlidingDrawer nav_obj = new SlidingDrawer();
                        nav_obj.userLogout(activity);
                    }
                }
                break;
            }
            case 0: {
                final JSONObject object = response.getJSONObject("authenticationResponse");
                final String response_code = object.getString("responseCode");
                final String response_message = object.getString("responseMessage");
                final String redirectscreen = object.getString("redirectScreen");


                if (response_code.equals("200")) {

                    JSONObject jsonObject = response.getJSONObject("requestDetails");

                    // taxValueText is reset before the loop, so each reply rebuilds the tooltip
                    // text instead of appending to the previous reply's text; the header goes to
                    // landlordDetails unchanged.
                    String curr_tax_summary = jsonObject.getString("header");
                    activity.taxValueText        = "";
                    activity.landlordDetails = curr_tax_summary;
                    // An empty details array leaves taxValueText as an empty string.
                    JSONArray current_post_arr = jsonObject.getJSONArray("details");
                    // Each entry appends "<br>" plus its tooltip, so the text always starts with
                    // "<br>"; for tooltips "A" and "null" the result is "<br>A<br>".
                    for (int cmp_range = 0; cmp_range < current_post_arr.length(); cmp_range++) {

                        JSONObject r = current_post_arr.getJSONObject(cmp_range);

                        String tooltip = r.getString("s_TOOLTIP");
                        // A JSON null arrives here as the literal string "null"; it is replaced by
                        // an empty string, but the separator is still appended, so every entry
                        // adds exactly one "<br>".
                        if ( ! tooltip.equals("null") )
                        {
                           activity.taxValueText =  activity.taxValueText + "<br>" + tooltip;
                        }else
                        {
                            tooltip ="";
                            activity.taxValueText =  activity.taxValueText + "<br>" + tooltip;
                        }


                    }


                } else {

                    Toast.makeText(activity, response_message, Toast.LENGTH_LONG).show();
                    if (redirectscreen.equals("Login")) {
                        SlidingDrawer nav_obj = new SlidingDrawer();
                        nav_obj.userLogout(activity);
                    }
                }
                break;
            }
            default: {
                // Handles the sub-component list reply for every caseIndex other than 0 and 1;
                // only this branch writes the six activity lists.
                final JSONObject object = response.getJSONObject("authenticationResponse");
                final String response_code = object.getString("responseCode");
                final String response_message = object.getString("responseMessage");
                final String redirectscreen = object.getString("redirectScreen");

                // These six lists are emptied before the code check, so they stay empty after a
                // failed response instead of keeping stale entries.
                activity.pendingDeclarations.clear();
                activity.selectedLandlords.clear();
                activity.declarationOptions.clear();
                activity.declarationDetails.clear();
                activity.selectedPans.clear();
                activity.selectedCities.clear();
                if (response_code.equals("200")) {

                    JSONObject jsonObject = response.getJSONObject("requestDetails");
                    // An empty subComponentDetails array leaves pendingDeclarations,
                    // selectedLandlords and selectedPans empty, so the month picker built from
                    // selectedLandlords then has no items.
                    JSONArray Sub_comp_detail_arr = jsonObject.getJSONArray("subComponentDetails");

                    // Each sub-component adds one entry to pendingDeclarations, selectedLandlords
                    // and selectedPans, so the three lists stay aligned by index.
                    for (int cmp_range = 0; cmp_range < Sub_comp_detail_arr.length(); cmp_range++) {

                        JSONObject r = Sub_comp_detail_arr.getJSONObject(cmp_range);

                        // Required keys are read with getString and trimmed; a missing one throws
                        // JSONException and ends the loop with the rows parsed so far.
                        String n_COMP_ID = r.getString("n_COMP_ID").trim();
                        String n_SUBCOMP_ID = r.getString("n_SUBCOMP_ID").trim();
                        String s_COMP_SHORT_CODE = r.getString("s_COMP_SHORT_CODE").trim();
                        String s_SUBCOMP_DESCRIPTION = r.getString("s_SUBCOMP_DESCRIPTION").trim();
                        String n_LIMIT = r.getString("n_LIMIT").trim();
                        String s_LIMIT_APPLICABLE = r.getString("s_LIMIT_APPLICABLE").trim();
                        String n_SUBCOMP_LIMIT = r.getString("n_SUBCOMP_LIMIT").trim();
                        String s_ALLOW_LIMIT = r.getString("s_ALLOW_LIMIT").trim();
                        String s_AGE_FLAG = r.getString("s_AGE_FLAG").trim();
                        // This value, s_FORMULA, s_DATE_DESCRIPTION and some option fields are
                        // read through JsonFieldHelper.getTrimmedString with extra key names
                        // instead of a direct getString call.
                        String s_AGEVALUE = JsonFieldHelper.getTrimmedString(r,"s_AGEVALUE","s_CONTROL_TYPE");
                        String s_DDL_VALUE = r.getString("s_DDL_VALUE").trim();
                        String s_DATE_FLAG = r.getString("s_DATE_FLAG").trim();
                        String s_MIN_DATE = r.getString("s_MIN_DATE").trim();
                        String s_MAX_DATE = r.getString("s_MAX_DATE").trim();
                        String s_POSTBACK = r.getString("s_POSTBACK").trim();
                        String n_DEPENDANT = r.getString("n_DEPENDANT").trim();
                        String s_EXCEPTION_LIST = r.getString("s_EXCEPTION_LIST").trim();
                        String s_FORMULA = JsonFieldHelper.getTrimmedString(r, "s_FORMULA", "s_FORMULA_DESC", "s_SAVED_VALUE");
                        String i_AGE = r.getString("i_AGE").trim();
                        String s_VALUE_TYPE = r.getString("s_VALUE_TYPE").trim();
                        String s_DEFAULT_VALUE = r.getString("s_DEFAULT_VALUE").trim();
                        String s_DATA_TYPE = r.getString("s_DATA_TYPE").trim();
                        String s_NAME = r.getString("s_NAME").trim();
                        // The first two PAN values are trimmed and upper-cased, so " ab12 "
                        // becomes "AB12"; the optional third and fourth PANs below get neither
                        // step.
                        String s_PAN = r.getString("s_PAN").trim().toUpperCase();
                        String s_ADDRESS = r.getString("s_ADDRESS").trim();
                        String s_NAME2 = r.getString("s_NAME2").trim();
                        String s_PAN2 = r.getString("s_PAN2").trim().toUpperCase();
                        String s_ADDRESS2 = r.getString("s_ADDRESS2").trim();
                        // The third and fourth landlord fields are optional: each starts empty and
                        // is set only when its key is present.
                        String s_NAME3 = "", s_NAME4 = "", s_PAN3 = "", s_PAN4 = "", s_ADDRESS3 = "", s_ADDRESS4 = "";

                        // These optional values are not trimmed; a literal "null" is mapped to an
                        // empty string, and any other value is kept as read.
                        if (r.has("s_NAME3")) {
                            s_NAME3 = r.getString("s_NAME3");
                            if (s_NAME3.equals("null")) {
                                s_NAME3 = "";
                            }
                        }

                        if (r.has("s_NAME4")) {
                            s_NAME4 = r.getString("s_NAME4");
                            if (s_NAME4.equals("null")) {
                                s_NAME4 = "";
                            }
                        }

                        if (r.has("s_PAN3")) {
                            s_PAN3 = r.getString("s_PAN3");
                            if (s_PAN3.equals("null")) {
                                s_PAN3 = "";
                            }
                        }
                        if (r.has("s_PAN4")) {
                            s_PAN4 = r.getString("s_PAN4");
                            if (s_PAN4.equals("null")) {
                                s_PAN4 = "";
                            }
                        }


                        if (r.has("s_ADDRESS3")) {
                            s_ADDRESS3 = r.getString("s_ADDRESS3");

                            if (s_ADDRESS3.equals("null")) {
                                s_ADDRESS3 = "";
                            }
                        }

                        if (r.has("s_ADDRESS4")) {
                            s_ADDRESS4 = r.getString("s_ADDRESS4");

                            if (s_ADDRESS4.equals("null")) {
                                s_ADDRESS4 = "";
                            }
                        }

                        String s_DATE_DESCRIPTION = JsonFieldHelper.getTrimmedString(r,"s_DATE_DESCRIPTION","s_AGE_DESCRIPTION","s_DATE_VALUE");
                        String s_VALUE = r.getString("s_VALUE").trim();
                        String s_VALUE_TWO = r.getString("s_VALUE_TWO").trim();
                        String s_VALUE_THREE = r.getString("s_VALUE_THREE").trim();
                        String s_VALUE__FOUR = r.getString("s_VALUE__FOUR").trim();
                        // Option 1 reads a separate datasource value through the helper, while
                        // options 2 to 4 read their datatype through it; the rest of each option's
                        // fields are plain trimmed reads.
                        String s_OPTION1_DISPLAY_TEXT = r.getString("s_OPTION1_DISPLAY_TEXT").trim();
                        String s_OPTION1_CONTROL_TYPE = r.getString("s_OPTION1_CONTROL_TYPE").trim();
                        String s_OPTION1_DATATYPE = r.getString("s_OPTION1_DATATYPE").trim();
                        String s_OPTION1_DATASOURCE = JsonFieldHelper.getTrimmedString(r,"s_OPTION1_DATASOURCE","s_OPTION1_MIN_DATE");
                        String s_OPTION1_MAX_DATE = r.getString("s_OPTION1_MAX_DATE").trim();
                        String s_OPTION1_ATTRIBUTE = r.getString("s_OPTION1_ATTRIBUTE").trim();
                        String s_OPTION1_LIMIT_VALUE = r.getString("s_OPTION1_LIMIT_VALUE").trim();
                        String s_OPTION1_DECLARATION_VALUE = r.getString("s_OPTION1_DECLARATION_VALUE").trim();
                        String s_OPTION1_DECLARATION_READONLY = r.getString("s_OPTION1_DECLARATION_READONLY").trim();

                        String s_OPTION2_DISPLAY_TEXT = r.getString("s_OPTION2_DISPLAY_TEXT").trim();
                        String s_OPTION2_CONTROL_TYPE = r.getString("s_OPTION2_CONTROL_TYPE").trim();
                        String s_OPTION2_DATATYPE = JsonFieldHelper.getTrimmedString(r,"s_OPTION2_DATATYPE","s_OPTION2_DATASOURCE","s_OPTION2_MIN_DATE");
                        String s_OPTION2_MAX_DATE = r.getString("s_OPTION2_MAX_DATE").trim();
                        String s_OPTION2_ATTRIBUTE = r.getString("s_OPTION2_ATTRIBUTE").trim();
                        String s_OPTION2_LIMIT_VALUE = r.getString("s_OPTION2_LIMIT_VALUE").trim();
                        String s_OPTION2_DECLARATION_VALUE = r.getString("s_OPTION2_DECLARATION_VALUE").trim();
                        String s_OPTION2_DECLARATION_READONLY = r.getString("s_OPTION2_DECLARATION_READONLY").trim();

                        String s_OPTION3_DISPLAY_TEXT = r.getString("s_OPTION3_DISPLAY_TEXT").trim();
                        String s_OPTION3_CONTROL_TYPE = r.getString("s_OPTION3_CONTROL_TYPE").trim();
                        String s_OPTION3_DATATYPE = JsonFieldHelper.getTrimmedString(r,"s_OPTION3_DATATYPE","s_OPTION3_DATASOURCE","s_OPTION3_MIN_DATE");
                        String s_OPTION3_MAX_DATE = r.getString("s_OPTION3_MAX_DATE").trim();
                        String s_OPTION3_ATTRIBUTE = r.getString("s_OPTION3_ATTRIBUTE").trim();
                        String s_OPTION3_LIMIT_VALUE = r.getString("s_OPTION3_LIMIT_VALUE").trim();
                        String s_OPTION3_DECLARATION_VALUE = r.getString("s_OPTION3_DECLARATION_VALUE").trim();
                        String s_OPTION3_DECLARATION_READONLY = r.getString("s_OPTION3_DECLARATION_READONLY").trim();

                        String s_OPTION4_DISPLAY_TEXT = r.getString("s_OPTION4_DISPLAY_TEXT").trim();
                        String s_OPTION4_CONTROL_TYPE = r.getString("s_OPTION4_CONTROL_TYPE").trim();
                        String s_OPTION4_DATATYPE = JsonFieldHelper.getTrimmedString(r,"s_OPTION4_DATATYPE","s_OPTION4_DATASOURCE","s_OPTION4_MIN_DATE");
                        String s_OPTION4_MAX_DATE = r.getString("s_OPTION4_MAX_DATE").trim();
                        String s_OPTION4_ATTRIBUTE = r.getString("s_OPTION4_ATTRIBUTE").trim();
                        String s_OPTION4_LIMIT_VALUE = r.getString("s_OPTION4_LIMIT_VALUE").trim();
                        String s_OPTION4_DECLARATION_VALUE = r.getString("s_OPTION4_DECLARATION_VALUE").trim();
                        String s_OPTION4_DECLARATION_READONLY = r.getString("s_OPTION4_DECLARATION_READONLY").trim();

                        String s_CITY_VALUE = r.getString("s_CITY_VALUE").trim();
                        String s_SUBCOMP_IMPACT = r.getString("s_SUBCOMP_IMPACT").trim();
                        String s_LIMIT_CHECKING = r.getString("s_LIMIT_CHECKING").trim();
                        String s_CALC_VALUE = r.getString("s_CALC_VALUE").trim();
                        String s_CALC_VALUE_DEPENDANT_CONTROL = r.getString("s_CALC_VALUE_DEPENDANT_CONTROL").trim();
                        String s_REFRESH_CHILD = r.getString("s_REFRESH_CHILD").trim();
                        String s_ZERO_ON_NEGATIVE = r.getString("s_ZERO_ON_NEGATIVE").trim();

                        // n_80EE_CONFIRM and c_OPTION default to empty and s_OPTION1_DISPLAY_HIDE
                        // to "N" when the key is missing or holds "null".
                        String n_80EE_CONFIRM = "";
                        if (r.has("n_80EE_CONFIRM")) {
                            n_80EE_CONFIRM = r.getString("n_80EE_CONFIRM");
                        }
                        // Checked outside the has test, so it covers both the default and a value
                        // read from the reply.
                        if (n_80EE_CONFIRM.equals("null"))
                            n_80EE_CONFIRM = "";

                        String s_OPTION1_DISPLAY_HIDE = "N";
                        if (r.has("s_OPTION1_DISPLAY_HIDE")) {
                            s_OPTION1_DISPLAY_HIDE = r.getString("s_OPTION1_DISPLAY_HIDE");

                        }
                        if (s_OPTION1_DISPLAY_HIDE.equals("null"))
                            s_OPTION1_DISPLAY_HIDE = "N";

                        String c_OPTION = "";

                        if (r.has("c_OPTION")) {

                            c_OPTION = r.getString("c_OPTION");

                        }

                        if (c_OPTION.equals("null"))

                            c_OPTION = "";

                        // Arguments are positional, so their order must match the
                        // DeclarationComponent constructor exactly; the optional third and fourth
                        // landlord values come last.
                        DeclarationComponent obj = new DeclarationComponent(n_COMP_ID, n_SUBCOMP_ID, s_COMP_SHORT_CODE, s_SUBCOMP_DESCRIPTION, n_LIMIT, s_LIMIT_APPLICABLE, n_SUBCOMP_LIMIT, s_ALLOW_LIMIT, s_AGE_FLAG, s_AGEVALUE, s_DDL_VALUE, s_DATE_FLAG, s_MIN_DATE, s_MAX_DATE, s_POSTBACK, n_DEPENDANT, s_EXCEPTION_LIST, s_FORMULA, i_AGE, s_VALUE_TYPE, s_DEFAULT_VALUE, s_DATA_TYPE, s_NAME, s_PAN, s_ADDRESS, s_NAME2, s_PAN2, s_ADDRESS2, s_DATE_DESCRIPTION, s_VALUE, s_VALUE_TWO, s_VALUE_THREE, s_VALUE__FOUR, s_OPTION1_DISPLAY_TEXT, s_OPTION1_CONTROL_TYPE, s_OPTION1_DATATYPE, s_OPTION1_DATASOURCE, s_OPTION1_MAX_DATE, s_OPTION1_ATTRIBUTE, s_OPTION1_LIMIT_VALUE, s_OPTION1_DECLARATION_VALUE, s_OPTION1_DECLARATION_READONLY, s_OPTION2_DISPLAY_TEXT, s_OPTION2_CONTROL_TYPE, s_OPTION2_DATATYPE, s_OPTION2_MAX_DATE, s_OPTION2_ATTRIBUTE, s_OPTION2_LIMIT_VALUE, s_OPTION2_DECLARATION_VALUE, s_OPTION2_DECLARATION_READONLY, s_OPTION3_DISPLAY_TEXT, s_OPTION3_CONTROL_TYPE, s_OPTION3_DATATYPE, s_OPTION3_MAX_DATE, s_OPTION3_ATTRIBUTE, s_OPTION3_LIMIT_VALUE, s_OPTION3_DECLARATION_VALUE, s_OPTION3_DECLARATION_READONLY, s_OPTION4_DISPLAY_TEXT, s_OPTION4_CONTROL_TYPE, s_OPTION4_DATATYPE, s_OPTION4_MAX_DATE, s_OPTION4_ATTRIBUTE, s_OPTION4_LIMIT_VALUE, s_OPTION4_DECLARATION_VALUE, s_OPTION4_DECLARATION_READONLY, s_CITY_VALUE, s_SUBCOMP_IMPACT, s_LIMIT_CHECKING, s_CALC_VALUE, s_CALC_VALUE_DEPENDANT_CONTROL, s_REFRESH_CHILD, s_ZERO_ON_NEGATIVE, n_80EE_CONFIRM, c_OPTION, s_OPTION1_DISPLAY_HIDE,
                                s_NAME3, s_PAN3, s_ADDRESS3, s_NAME4, s_PAN4, s_ADDRESS4);

                        activity.pendingDeclarations.add(obj);
                        // The sub-component description feeds the month picker, and selectedPans
                        // takes s_FORMULA at the same index.
                        activity.selectedLandlords.add(s_SUBCOMP_DESCRIPTION);
                        activity.selectedPans.add(s_FORMULA);
                    }

                    // Title config is parsed only for taxType "TYPE 2"; for any other type the
                    // labels and layout visibility keep their earlier state, while
                    // declarationDetails, selectedCities and declarationOptions stay empty after
                    // the clear above.
                    if (activity.taxType.equals("TYPE 2")) {

                        JSONArray taxRentTitleConfig = jsonObject.getJSONArray("taxRentTitleConfig");

                        // Only the first element of taxRentTitleConfig is used; an empty array
                        // makes this call throw JSONException.
                        JSONObject r = taxRentTitleConfig.getJSONObject(0);
                        // These hold the optional third and fourth landlord display texts, each
                        // defaulting to empty when its key is absent or holds "null".
                        String atl_address1 = "", atl_address2 = "", atl_address3 = "", atl_name1 = "", atl_name2 = "";
                        if (r.has("s_LANDLORD3_DISPLAY_TEXT")) {
                            atl_address1 = r.getString("s_LANDLORD3_DISPLAY_TEXT");
                            if (atl_address1.equals("null")) {
                                atl_address1 = "";
                            }
                        }

                        if (r.has("s_LANDLORD4_DISPLAY_TEXT")) {
                            atl_address2 = r.getString("s_LANDLORD4_DISPLAY_TEXT");
                            if (atl_address2.equals("null")) {
                                atl_address2 = "";
                            }
                        }

                        if (r.has("s_LANDLORD3_PAN_DISPLAY_TEXT")) {
                            atl_name1 = r.getString("s_LANDLORD3_PAN_DISPLAY_TEXT");
                            if (atl_name1.equals("null")) {
                                atl_name1 = "";
                            }
                        }
                        if (r.has("s_LANDLORD4_PAN_DISPLAY_TEXT")) {
                            atl_name2 = r.getString("s_LANDLORD4_PAN_DISPLAY_TEXT");
                            if (atl_name2.equals("null")) {
                                atl_name2 = "";
                            }
                        }


                        if (r.has("s_LANDLORD3_ADDRESS_DISPLAY_TEXT")) {
                            atl_address3 = r.getString("s_LANDLORD3_ADDRESS_DISPLAY_TEXT");

                            if (atl_address3.equals("null")) {
                                atl_address3 = "";
                            }
                        }

                        if (r.has("s_LANDLORD4_ADDRESS_DISPLAY_TEXT")) {
                            atl_address4 = r.getString("s_LANDLORD4_ADDRESS_DISPLAY_TEXT");

                            if (atl_address4.equals("null")) {
                                atl_address4 = "";
                            }
                        }


                        // The city flag, city list and the first two landlords' texts are required
                        // keys, read and trimmed without a has check.
                        String s_CITY_FLAG = r.getString("s_CITY_FLAG").trim();


                        String s_CITY_LIST = r.getString("s_CITY_LIST").trim();

                        String s_CITY_DISPLAY_TEXT = r.getString("s_CITY_DISPLAY_TEXT").trim();
                        String s_MONTH_DISPLAY_TEXT = r.getString("s_MONTH_DISPLAY_TEXT").trim();
                        String s_DECLARATION_DISPLAY_TEXT = r.getString("s_DECLARATION_DISPLAY_TEXT").trim();
                        String s_LANDLORD1_DISPLAY_TEXT = r.getString("s_LANDLORD1_DISPLAY_TEXT").trim();
                        String s_LANDLORD1_ADDRESS_DISPLAY_TEXT = r.getString("s_LANDLORD1_ADDRESS_DISPLAY_TEXT").trim();
                        String s_LANDLORD1_PAN_DISPLAY_TEXT = r.getString("s_LANDLORD1_PAN_DISPLAY_TEXT").trim();
                        String s_LANDLORD2_DISPLAY_TEXT = r.getString("s_LANDLORD2_DISPLAY_TEXT").trim();
                        String s_LANDLORD2_ADDRESS_DISPLAY_TEXT = r.getString("s_LANDLORD2_ADDRESS_DISPLAY_TEXT").trim();
                        String s_LANDLORD2_PAN_DISPLAY_TEXT = r.getString("s_LANDLORD2_PAN_DISPLAY_TEXT").trim();

                        String s_LANDLORD1_APPLICABLE = r.getString("s_LANDLORD1_APPLICABLE").trim();
                        String s_LANDLORD2_APPLICABLE = r.getString("s_LANDLORD2_APPLICABLE").trim();
                        // Landlords 3 and 4 default to "N" when their key is missing; below, a
                        // "null" value becomes "Y" for landlords 1 and 2 and "N" for landlords 3
                        // and 4.
                        String s_LANDLORD3_APPLICABLE = "N", s_LANDLORD4_APPLICABLE = "N";
                        if (r.has("s_LANDLORD3_APPLICABLE")) {
                            s_LANDLORD3_APPLICABLE = r.getString("s_LANDLORD3_APPLICABLE").trim();
                        }

                        if (r.has("s_LANDLORD4_APPLICABLE")) {
                            s_LANDLORD4_APPLICABLE = r.getString("s_LANDLORD4_APPLICABLE").trim();
                        }


                        if (s_LANDLORD1_APPLICABLE.equals("null"))
                            s_LANDLORD1_APPLICABLE = "Y";

                        if (s_LANDLORD2_APPLICABLE.equals("null"))
                            s_LANDLORD2_APPLICABLE = "Y";

                        if (s_LANDLORD3_APPLICABLE.equals("null"))
                            s_LANDLORD3_APPLICABLE = "N";

                        if (s_LANDLORD4_APPLICABLE.equals("null"))
                            s_LANDLORD4_APPLICABLE = "N";

                        // These three activity fields take the flags of landlords 1 to 3 in that
                        // order; landlord 4's flag is used only for its layout visibility below.
                        activity.landlordTwoEnabled = s_LANDLORD1_APPLICABLE;
                        activity.landlordThreeEnabled = s_LANDLORD2_APPLICABLE;
                        activity.landlordFourEnabled = s_LANDLORD3_APPLICABLE;

                        // Config texts are paired with labels one to one in this block, and the
                        // label each text lands in is set only by these pairs.
                        activity.landlordOneLabel.setText(s_MONTH_DISPLAY_TEXT);
                        activity.panHintLabel.setText(s_CITY_DISPLAY_TEXT);
                        activity.landlordSectionLabel.setText(s_DECLARATION_DISPLAY_TEXT);
                        activity.landlordTwoLabel.setText(s_LANDLORD1_DISPLAY_TEXT);
                        activity.landlordTwoPanLabel.setText(s_LANDLORD1_ADDRESS_DISPLAY_TEXT);
                        activity.landlordThreeLabel.setText(s_LANDLORD1_PAN_DISPLAY_TEXT);
                        activity.landlordThreePanLabel.setText(s_LANDLORD2_DISPLAY_TEXT);
                        activity.landlordThreeAddressLabel.setText(s_LANDLORD2_ADDRESS_DISPLAY_TEXT);
                        activity.landlordFourLabel.setText(s_LANDLORD2_PAN_DISPLAY_TEXT);
                        activity.landlordFourPanLabel.setText(atl_address1);
                        activity.landlordFourAddressLabel.setText(atl_address3);
                        activity.landlordOnePanLabel.setText(atl_name1);
                        activity.landlordOneAddressLabel.setText(atl_address2);
                        activity.landlordTwoAddressLabel.setText(atl_address4);
                        activity.landlordOneNameLabel.setText(atl_name2);

                        // Each city entry is "code|name".
                        String list_city[] = s_CITY_LIST.split(",");
                        for (i = 0; i < list_city.length; i++) {
                            // For "12|Metro", title and attachments get "12" and subtitle gets
                            // "Metro"; selectedCities and declarationDetails share one index per
                            // city.
                            String city_code = list_city[i].split("\\|")[0];
                            // Every entry must contain "|": for an entry without it, split yields
                            // one element and index 1 throws ArrayIndexOutOfBoundsException, which
                            // this method does not catch; an empty s_CITY_LIST yields one empty
                            // entry and fails the same way.
                            String city_name = list_city[i].split("\\|")[1];
                            TaxItem taxObj = new TaxItem();
                            taxObj.title = city_code;
                            taxObj.subtitle = city_name;
                            activity.declarationDetails.add(taxObj);
                            activity.selectedCities.add(list_city[i].split("\\|")[0]);
                        }

                        // The lists were cleared above, so after a TYPE 2 reply declarationOptions
                        // holds exactly one new LeaveDateResponseHandler.
                        activity.declarationOptions.add(new LeaveDateResponseHandler());


                        // Only the exact string "Y" shows the section; "N", "null" or any other
                        // value hides it.
                        if (s_CITY_FLAG.equals("Y")) {

                            activity.landlordSectionLayout.setVisibility(View.VISIBLE);
                        } else {

                            activity.landlordSectionLayout.setVisibility(View.GONE);
                        }

                        // Each landlord layout is hidden only for an exact "N", so given the
                        // defaults above a "null" flag shows landlords 1 and 2 and hides landlords
                        // 3 and 4.
                        if (s_LANDLORD1_APPLICABLE.equals("N")) {

                            activity.landlordOneDetailsLayout.setVisibility(View.GONE);
                        } else {

                            activity.landlordOneDetailsLayout.setVisibility(View.VISIBLE);
                        }

                        if (s_LANDLORD2_APPLICABLE.equals("N")) {

                            activity.landlordTwoDetailsLayout.setVisibility(View.GONE);
                        } else {

                            activity.landlordTwoDetailsLayout.setVisibility(View.VISIBLE);
                        }

                        if (s_LANDLORD3_APPLICABLE.equals("N")) {

                            activity.landlordThreeDetailsLayout.setVisibility(View.GONE);
                        } else {

                            activity.landlordThreeDetailsLayout.setVisibility(View.VISIBLE);
                        }

                        if (s_LANDLORD4_APPLICABLE.equals("N")) {

                            activity.landlordFourDetailsLayout.setVisibility(View.GONE);
                        } else {

                            activity.landlordFourDetailsLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {

                    // Same failure handling as the other branches: a long toast, then logout only
                    // when redirectScreen is "Login".
                    Toast.makeText(activity.getApplicationContext(), response_message, Toast.LENGTH_LONG).show();
                    if (redirectscreen.equals("Login")) {
                        SlidingDrawer nav_obj = new SlidingDrawer();
                        nav_obj.userLogout(activity);
                    }
                }
                break;
            }

        }
    }

    /**
     * Every caseIndex shows error_message as a long toast on the application context; error_code
     * is not read, and no list, field or view of the activity is changed.
     */
    @Override
    public final void onError(String error_message, String error_code) {
        switch (caseIndex) {

            case 1: {
                Toast.makeText(activity.getApplicationContext(), error_message, Toast.LENGTH_LONG).show();
                break;
            }
            case 0: {
                Toast.makeText(activity.getApplicationContext(), error_message, Toast.LENGTH_LONG).show();
                break;
            }
            default: {
                Toast.makeText(activity.getApplicationContext(), error_message, Toast.LENGTH_LONG).show();
                break;
            }
        }
    }
}
