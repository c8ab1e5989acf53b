/*
 * Lists the tax declaration components for the employee whose ids are stored in the "mypre"
 * preferences. onCreateView reads those session and identity values, posts them as a JSON request
 * and leaves the reply to ApiResponseCallback kind 3. showComponents then turns each reply row
 * into a TaxDeclarationItem and a tappable text row, rebuilding the items list and the layout
 * together so that row i opens item i.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.attachment.MultiActionClickListener;
import app.model2.TaxDeclarationItem;
import app.network2.ApiClient;
import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class TaxCompanyListFragment extends Fragment {

    public String employeeId;
    public String mobileUserId;
    public String sessionKey;

    public String companyId;

    /**
     * Static, so all instances share it; each onCreateView reassigns it.
     */
    public static SharedPreferences preferences;

    public LinearLayout layout;


    public TextView emptyText;

    /**
     * Raw list of TaxDeclarationItem kept in step with the rows in layout; each row's listener
     * holds this same list and reads it by index on click.
     */
    public ArrayList items;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the XML root's layout params are not applied against
        // container.
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_tax_company_list, null);
        SharedPreferences sharedPreferences = app.boxes.AppUtils.getSharedPreferences(getActivity(), "mypre");
        preferences = sharedPreferences;
        sharedPreferences.edit();
        preferences.getString("mobileUserName", "");
        // A missing key gives an empty string, which is then sent unchanged in the request.
        this.sessionKey = preferences.getString("sessionKey", "");
        this.companyId = preferences.getString("companyId", "");
        this.employeeId = preferences.getString("employeeId", "");
        this.mobileUserId = preferences.getString("mobileUserId", "");
        this.layout = (LinearLayout) viewGroup.findViewById(R.id.itemContainer);
        this.emptyText = (TextView) viewGroup.findViewById(R.id.emptyMessage);
        this.items = new ArrayList<>();
        String url = AppConstants.baseUrl + AppConstants.taxComponentsPath;
        getResources().getString(R.string.empty_json);
        JSONObject request = new JSONObject();
        try {
            // accumulate on an absent key stores the value as put would; moduleId is always sent
            // as the string "1".
            request.accumulate("moduleId", "1");
            request.accumulate("empId", this.employeeId);
            request.accumulate("companyId", this.companyId);
            request.accumulate("userCode", this.mobileUserId);
            request.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is handled by ApiResponseCallback kind 3, which holds this fragment.
        new ApiClient(getActivity()).postJson(url, request, new ApiResponseCallback(3, this));

        this.emptyText.setOnClickListener(new MultiActionClickListener(26, this));
        return viewGroup;
    }

    /**
     * Fills the list from the reply (ApiResponseCallback kind 3): one row per component, which
     * opens that component's declaration (TaxItemClickListener).
     */
    public final void showComponents(JSONObject response) throws JSONException {
        JSONArray rows = response.getJSONArray("requestDetails");
        // Clearing both the views and items first stops a repeated reply from duplicating rows and
        // keeps row indexes matched to items.
        this.layout.removeAllViews();
        this.items.clear();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            TaxDeclarationItem item = new TaxDeclarationItem();
            // A missing key in any row throws JSONException after earlier rows were already added.
            item.code = row.getString("s_CODE");
            item.description = row.getString("s_DESCRIPTION");
            item.compDescription = row.getString("s_COMP_DESCRIPTION");
            item.allowLimit = row.getString("s_ALLOW_LIMIT");
            item.limit = row.getString("n_LIMIT");
            item.taxType = row.getString("taxType");
            item.houseGridFlag = row.getString("s_HOUSE_GRID_FLAG");
            item.acknowledgementNotes = row.getString("acknowledgementNotes");
            item.acknowledgementCheckBoxText = row.getString("acknowledgementCheckBoxText");
            this.items.add(item);
            TextView name = new TextView(getActivity());
            name.setText(item.compDescription);
            name.setPadding(30, 30, 30, 30);
            // The listener captures i and the shared list, so item i must stay at that index;
            // n_COMP_ID is trimmed because TaxItemClickListener compares it exactly with "6".
            name.setOnClickListener(new TaxItemClickListener(this, row.getString("n_COMP_ID").trim(), this.items, i));
            this.layout.addView(name);
        }
    }
}
