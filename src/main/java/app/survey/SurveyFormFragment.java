/*
 * Shows the user's surveys as a list of cards. onCreateView reads session values from the
 * encrypted "mypre" preferences, applies the stored locale, resolves theme colours and sends those
 * values through ApiClient with this fragment handed to ApiResponseCallback. showSurveys turns a
 * response's RequestDetails Table rows into cards, replacing any earlier ones. The view is
 * returned without waiting, so the container stays empty until showSurveys runs.
 */
package app.survey;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.boxes.AppUtils;
import app.dashboard.DashboardClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import common.AppConstants;
import app.network2.ApiClient;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SurveyFormFragment extends Fragment {
    /**
     * Static, so every instance shares the preferences last opened by onCreateView.
     */
    public static SharedPreferences prefs;
    public String sessionKey;
    public String companyId;
    public String employeeId;
    public String mobileUserId;
    public String role;
    public String employeeCode;
    public LinearLayout container;
    /**
     * Holds the rows of the current list in the same order as the cards in container; filled by
     * showSurveys.
     */
    public ArrayList items;
    /**
     * Passed to setTextColor for each card's subject, so it is used as a colour value rather than
     * an attribute id.
     */
    public int primaryColorAttr;
    public int accentColorAttr;

    public SurveyFormFragment() {
        new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_survey_form, viewGroup, false);
        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        SharedPreferences.Editor editor = prefs.edit();
        this.container = (LinearLayout) view.findViewById(R.id.itemContainer);
        Language_Change_Activity.applyStoredLocale(getActivity());
        // Each value falls back to an empty string, so a missing session still builds and sends a
        // request, just with empty fields.
        String stringValue = prefs.getString("mobileUserName", "");
        this.sessionKey = prefs.getString("sessionKey", "");
        this.companyId = prefs.getString("companyId", "");
        this.employeeId = prefs.getString("employeeId", "");
        this.mobileUserId = prefs.getString("mobileUserId", "");
        String stringValue2 = prefs.getString("positionTitle", "");
        this.role = prefs.getString("role", "");
        this.employeeCode = prefs.getString("employeeCode", "");
        int attrColor = ThemeUtils.resolveAttr(getActivity(), R.attr.backgroundColorAccent);
        int attrColor2 = ThemeUtils.resolveAttr(getActivity(), R.attr.hintInsideTextColor);
        this.items = new ArrayList();
        this.primaryColorAttr = ThemeUtils.resolveAttr(getActivity(), R.attr.colorPrimary);
        this.accentColorAttr = ThemeUtils.resolveAttr(getActivity(), R.attr.colorPrimaryDark);
        String str = AppConstants.baseUrl + AppConstants.apiEndpoint;
        String stringValue3 = getResources().getString(R.string.empty_json);
        JSONObject jSONObject = new JSONObject();
        try {
            // accumulate acts like put here because each key is added once to a fresh object;
            // moduleId is always the string "1".
            jSONObject.accumulate("moduleId", "1");
            jSONObject.accumulate("employeeId", this.employeeId);
            jSONObject.accumulate("mobileUserId", this.mobileUserId);
            jSONObject.accumulate("role", this.role);
            jSONObject.accumulate("sessionKey", this.sessionKey);
            jSONObject.accumulate("companyId", this.companyId);
            jSONObject.accumulate("employeeCode", this.employeeCode);
        } catch (JSONException e) {
            // A JSON error is only printed; the request below is still sent with whatever fields
            // were added.
            e.printStackTrace();
        }
        new ApiClient(getActivity()).postPinChange(str, jSONObject, new ApiResponseCallback(1, this));
        return view;
    }

    /** The user's surveys (RequestDetails' Table) as cards: the subject, the end date and the timeline; a card opens its survey. */
    public final void showSurveys(JSONObject response) throws JSONException {
        // Throws JSONException if RequestDetails or Table is missing, before the current list is
        // touched.
        JSONArray rows = response.getJSONObject("RequestDetails").getJSONArray("Table");
        // Both are cleared first so a repeated call replaces the list rather than adding to it.
        this.container.removeAllViews();
        this.items.clear();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            this.items.add(row);
            // Inflated with attachToRoot false and added only at the end, so a row whose keys fail
            // below gets no card, while earlier rows' cards stay.
            View card = getLayoutInflater().inflate(R.layout.history_popup_text_view, this.container, false);
            TextView subject = card.findViewById(R.id.text_1);
            subject.setText(row.getString("SURVEY_SUBJECT"));
            subject.setTextColor(this.primaryColorAttr);
            ((TextView) card.findViewById(R.id.text_2)).setText("End Date: " + row.getString("SURVEY_END_DATE") + "  " + row.getString("TimeLines"));
            // Each card's listener gets its own row's values, copied as strings when the card is
            // built.
            card.setOnClickListener(new DashboardClickListener(this, row.getString("TimeLines"), row.getString("SURVEY_ID"),
                    row.getString("SURVEY_SUBJECT"), row.getString("ENABLE_SUBMIT"), row.getString("SURVEY_END_DATE"),
                    row.getString("MultiResponse"), row.getString("Survey_Submit_Status"), row.getString("Survey_Type")));
            this.container.addView(card);
        }
    }
}
