/*
 * Parses server replies for the house-grid tax form and acts on the view model, with responseType
 * choosing which reply shape is expected. For type 0, each Configuration Table row becomes a
 * ConfigItem and each CustomConfiguration Table row becomes a TaxCustomConfig; both are appended
 * to the view model's lists, which are then posted together with the raw Table1 array as one
 * ConfigResult. Any other type is read as a submission result: its message is toasted, and a
 * Dashboard redirect opens TaxDeclarationHouseGridActivity with the view model's component fields.
 * In both paths a ResponseCode other than "200" shows the message and logs out when the redirect
 * is Login.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model2.ConfigItem;
import app.model2.ConfigResult;
import app.model2.TaxCustomConfig;

/**
 * Each instance handles one kind of reply, and the view model it writes to is fixed at
 * construction.
 */
public final class TaxDeclarationHouseGridFormResponseHandler implements selectedValues.ResponseListener2 {
    public final int responseType;
    public final TaxDeclarationHouseGridFormActivityViewModel viewModel;
    public TaxDeclarationHouseGridFormResponseHandler(TaxDeclarationHouseGridFormActivityViewModel viewModel, int responseType) {
        this.responseType = responseType;
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        int type = this.responseType;
        TaxDeclarationHouseGridFormActivityViewModel vm = this.viewModel;
        switch(type) {
            case 0: {
                // getJSONObject and getString throw JSONException when a key is missing, so a
                // reply lacking any of these fields stops parsing here and the exception leaves
                // onResponse.
                JSONObject jsonObject_1 = response.getJSONObject("AuthenticationResponse");
                String ResponseCode = jsonObject_1.getString("ResponseCode");
                String ResponseMessage = jsonObject_1.getString("ResponseMessage");
                String RedirectScreen = jsonObject_1.getString("RedirectScreen");
                // The code is compared as text with "200"; any other value, such as "401", takes
                // the else branch.
                if ("200".equals(ResponseCode)) {
                    JSONObject RequestDetails = response.getJSONObject("RequestDetails");
                    JSONObject Configuration = RequestDetails.getJSONObject("Configuration");
                    // Starts as an empty array, so ConfigResult receives a non-null Table1 even
                    // when Configuration has no Table1 key.
                    JSONArray Table1 = new JSONArray();
                    // A missing Table key leaves the config list untouched instead of failing, but
                    // every field read below must be present in each row, because getString throws
                    // on an absent key.
                    if (Configuration.has("Table")) {
                        JSONArray Table = Configuration.getJSONArray("Table");
                        int tableLength = Table.length();

                        for (int i = 0; i < tableLength; ++i) {
                            JSONObject jsonobj_1 = Table.getJSONObject(i);
                            String N_ID = jsonobj_1.getString("N_ID");
                            String N_COMP_ID = jsonobj_1.getString("N_COMP_ID");
                            String S_SHORT_NAME = jsonobj_1.getString("S_SHORT_NAME");
                            String S_DESCRIPTION = jsonobj_1.getString("S_DESCRIPTION");
                            String S_DATA_TYPE = jsonobj_1.getString("S_DATA_TYPE");
                            String S_CONTROL_TYPE = jsonobj_1.getString("S_CONTROL_TYPE");
                            String S_DATASOURCE = jsonobj_1.getString("S_DATASOURCE");
                            String S_ACTIVE = jsonobj_1.getString("S_ACTIVE");
                            String S_COLUMN_NAME = jsonobj_1.getString("S_COLUMN_NAME");
                            String S_MANDATORY = jsonobj_1.getString("S_MANDATORY");
                            String S_INCLUDE_IN_TOTAL = jsonobj_1.getString("S_INCLUDE_IN_TOTAL");
                            String N_SIZE = jsonobj_1.getString("N_SIZE");
                            String S_ALLOW_DUPLICATE = jsonobj_1.getString("S_ALLOW_DUPLICATE");
                            String S_COMPOSITE_KEY = jsonobj_1.getString("S_COMPOSITE_KEY");
                            String VC_MINDATE = jsonobj_1.getString("VC_MINDATE");
                            String VC_MAXDATE = jsonobj_1.getString("VC_MAXDATE");
                            String VC_UPDATED_BY = jsonobj_1.getString("VC_UPDATED_BY");
                            String DT_UPDATED_DATE = jsonobj_1.getString("DT_UPDATED_DATE");
                            String N_ORDERBY = jsonobj_1.getString("N_ORDERBY");
                            String N_SELF_LIMIT = jsonobj_1.getString("N_SELF_LIMIT");
                            String N_LET_LIMIT = jsonobj_1.getString("N_LET_LIMIT");
                            String N_DEFAULT_ROWS = jsonobj_1.getString("N_DEFAULT_ROWS");
                            // Rows are appended to the list held by the view model rather than to
                            // a fresh one. A second type-0 reply therefore adds its rows after the
                            // first reply's rows, and row order follows the server array.
                            ArrayList<ConfigItem> configList = vm.getConfig_al();
                            configList.add(new ConfigItem(N_ID, N_COMP_ID, S_SHORT_NAME, S_DESCRIPTION, S_DATA_TYPE, S_CONTROL_TYPE, S_DATASOURCE, S_ACTIVE, S_COLUMN_NAME, S_MANDATORY, S_INCLUDE_IN_TOTAL, N_SIZE, S_ALLOW_DUPLICATE, S_COMPOSITE_KEY, VC_MINDATE, VC_MAXDATE, VC_UPDATED_BY, DT_UPDATED_DATE, N_ORDERBY, N_SELF_LIMIT, N_LET_LIMIT, N_DEFAULT_ROWS));
                        }
                    }

                    if (Configuration.has("Table1")) {
                        Table1 = Configuration.getJSONArray("Table1");
                    }

                    // Unlike Configuration's inner keys, CustomConfiguration itself is required.
                    // If it is absent, the exception is thrown after the Table rows have already
                    // been appended but before anything is posted.
                    JSONObject CustomConfiguration = RequestDetails.getJSONObject("CustomConfiguration");
                    if (CustomConfiguration.has("Table")) {
                        JSONArray CustomConfiguration_Table = CustomConfiguration.getJSONArray("Table");
                        int customTableLength = CustomConfiguration_Table.length();

                        for (int i = 0; i < customTableLength; ++i) {
                            JSONObject jsonobj_1 = CustomConfiguration_Table.getJSONObject(i);
                            String N_SUBCOMP_ID = jsonobj_1.getString("N_SUBCOMP_ID");
                            String S_EXCEPTION_LIST = jsonobj_1.getString("S_EXCEPTION_LIST");
                            String S_SUBCOMP_IMPACT = jsonobj_1.getString("S_SUBCOMP_IMPACT");
                            String S_CALC_VALUE = jsonobj_1.getString("S_CALC_VALUE");
                            String S_ZERO_ON_NEGATIVE = jsonobj_1.getString("S_ZERO_ON_NEGATIVE");
                            String S_CALC_VALUE_DEPENDANT_CONTROL = jsonobj_1.getString("S_CALC_VALUE_DEPENDANT_CONTROL");
                            String S_REFRESH_CHILD = jsonobj_1.getString("S_REFRESH_CHILD");
                            // The JSON keys S_DEFAULT_VALUE and S_POSTBACK are read into locals
                            // named without the S_ prefix, and the constructor receives them in
                            // these positions.
                            String DEFAULT_VALUE = jsonobj_1.getString("S_DEFAULT_VALUE");
                            String POST_BACK = jsonobj_1.getString("S_POSTBACK");
                            String S_FILL_PARENT_DDL = jsonobj_1.getString("S_FILL_PARENT_DDL");
                            String DisableControl = jsonobj_1.getString("DisableControl");
                            ArrayList<TaxCustomConfig> customConfigList = vm.getCustomconfig_al();
                            customConfigList.add(new TaxCustomConfig(N_SUBCOMP_ID, S_EXCEPTION_LIST, S_SUBCOMP_IMPACT, S_CALC_VALUE, S_ZERO_ON_NEGATIVE, S_CALC_VALUE_DEPENDANT_CONTROL, S_REFRESH_CHILD, DEFAULT_VALUE, POST_BACK, S_FILL_PARENT_DDL, DisableControl));
                        }
                    }

                    // Both lists are read back from the view model, so the result carries
                    // everything accumulated so far, not only this reply's rows.
                    ArrayList<ConfigItem> config_al = vm.getConfig_al();
                    ArrayList<TaxCustomConfig> customconfig_al = vm.getCustomconfig_al();
                    ConfigResult result = new ConfigResult(config_al, customconfig_al, Table1);
                    // On success, posting the result through getLeaveCompOffReasonDetailsCount is
                    // this path's only output; no message is shown to the user here.
                    vm.getLeaveCompOffReasonDetailsCount().postValue(result);
                } else {
                    Toast.makeText(vm.mcontext, ResponseMessage, Toast.LENGTH_LONG).show();
                    // Logout happens only for the exact text "Login"; any other redirect value
                    // just leaves the toast shown.
                    if ("Login".equals(RedirectScreen)) {
                        (new SlidingDrawer()).userLogout(vm.mcontext);
                    }
                }
                break;
            }

            // Every responseType other than 0, for example 1, is treated as a submission reply.
            default: {
                JSONObject AuthenticationResponse = response.getJSONObject("AuthenticationResponse");
                String ResponseCode_ErrorWarningAlert = AuthenticationResponse.getString("ResponseCode");
                String ResponseMessage2 = AuthenticationResponse.getString("ResponseMessage");
                String RedirectScreen2 = AuthenticationResponse.getString("RedirectScreen");
                if ("200".equals(ResponseCode_ErrorWarningAlert)) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // Here Table sits directly under RequestDetails and is required, unlike the
                    // optional Configuration tables above.
                    JSONArray Table = requestDetails.getJSONArray("Table");
                    int Table_Length = Table.length();
                    // Only the first row is read; with an empty Table, no toast appears and no
                    // navigation happens.
                    if (Table_Length > 0) {
                        JSONObject jsonobj = Table.getJSONObject(0);
                        String var_RedirectScreen = jsonobj.getString("RedirectScreen");
                        String var_ResponseMessage = jsonobj.getString("ResponseMessage");
                        Toast.makeText(vm.mcontext, var_ResponseMessage, Toast.LENGTH_SHORT).show();
                        // Any redirect other than "Dashboard" leaves the user on the current
                        // screen after the short toast.
                        if ("Dashboard".equals(var_RedirectScreen)) {
                            Context context = vm.mcontext;
                            Intent intent = new Intent(context, TaxDeclarationHouseGridActivity.class);
                            // Passes the view model's component details under fixed keys. The
                            // casing is mixed: s_CODE and s_DESCRIPTION start lower-case, and
                            // taxType is camel-case.
                            Bundle bundle = new Bundle();
                            bundle.putString("N_COMP_ID", vm.getN_COMP_ID());
                            bundle.putString("S_COMP_DESCRIPTION", vm.getS_COMP_DESCRIPTION());
                            bundle.putString("S_ALLOW_LIMIT", vm.getS_ALLOW_LIMIT());
                            bundle.putString("N_LIMIT", vm.getN_LIMIT());
                            bundle.putString("s_CODE", vm.getS_CODE());
                            bundle.putString("s_DESCRIPTION", vm.getS_DESCRIPTION());
                            bundle.putString("taxType", vm.getTaxType());

                            intent.putExtras(bundle);
                            context = vm.mcontext;
                            context.startActivity(intent);
                        }
                    }
                } else {
                    Toast.makeText(vm.mcontext, ResponseMessage2, Toast.LENGTH_LONG).show();
                    if ("Login".equals(RedirectScreen2)) {
                        (new SlidingDrawer()).userLogout(vm.mcontext);
                    }
                }
                break;
            }
        }
    }

    /**
     * Transport errors produce no toast, no logout and no posted result, so observers of the
     * config result receive nothing for a failed request.
     */
    @Override
    public final void onError(String errorCode, String errorMessage) {
    }
}
