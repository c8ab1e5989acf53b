/*
 * Parses two server responses for the employee profile screen and writes the results into fields
 * and views of InfostoreEmployeeActivity. Mode 0 copies the profile row values into activity
 * fields, turning the text "null" into "", adds one pair per row to itemList, and sets the
 * completion percentage, profile-enable flag and image status. Any other mode fills stageList and
 * rebuilds headerLayout with one tappable row per stage, giving each a gradient background and an
 * icon. It then collapses the list to retryLimit rows, with helpIcon wired to
 * EmployeeActionClickListener to expand it again. In either mode a non-200 code shows the message
 * and logs out on a "Login" redirect.
 */
package app.infostore.handlers;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfostoreEmployeeActivity;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.actions.ItemClickListener;
import app.model.FieldSet;
import app.model.ObjectPair;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * The fields this writes on the activity are the same ones EmployeeActionClickListener later reads
 * to build the profile bundle.
 */
public final class EmployeeProfileResponseHandler implements selectedValues.ResponseListener2 {
    /**
     * 0 parses the profile response; any other value parses the stage list.
     */
    public final int mode;
    public final InfostoreEmployeeActivity activity;

    public EmployeeProfileResponseHandler(InfostoreEmployeeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (mode) {
            case 0:
                // The list is cleared before the response code is checked, so a failed response
                // leaves it empty.
                activity.itemList.clear();
                JSONObject jSONObject = response.getJSONObject("AuthenticationResponse");
                String string = jSONObject.getString("ResponseCode");
                String string2 = jSONObject.getString("ResponseMessage");
                String string3 = jSONObject.getString("RedirectScreen");
                if (string.equals("200")) {
                    JSONObject jSONObject2 = response.getJSONObject("RequestDetails");
                    // All three sections are read with getJSONObject, which throws JSONException
                    // if any of them is missing, even on a 200.
                    JSONObject jSONObject3 = jSONObject2.getJSONObject("EmployeeProfile");
                    JSONObject jSONObject4 = jSONObject2.getJSONObject("ProgressBar");
                    JSONObject jSONObject5 = jSONObject2.getJSONObject("ProfileImageStatus");
                    if (jSONObject3.has("Table")) {
                        JSONArray jSONArray = jSONObject3.getJSONArray("Table");
                        // Each row overwrites the same activity fields, so only the last row's
                        // values remain afterwards, while itemList gains one pair per row.
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject jsonObject3 = jSONArray.getJSONObject(i);
                            // EMPLOYEE_CODE and EMPLOYEE_NAME are optional; when absent, the value
                            // the field already holds is kept.
                            if (jsonObject3.has("EMPLOYEE_CODE")) {
                                activity.searchText = jsonObject3.getString("EMPLOYEE_CODE");
                            }
                            if (jsonObject3.has("EMPLOYEE_NAME")) {
                                activity.statusFilter = jsonObject3.getString("EMPLOYEE_NAME");
                            }
                            // These keys are required; getString throws JSONException when one is
                            // missing.
                            activity.typeFilter = jsonObject3.getString("S_FIRST_NAME");
                            activity.dateFilter = jsonObject3.getString("S_ACTIVE");
                            activity.requestId = jsonObject3.getString("DESIGNATION");
                            activity.linkDescription = jsonObject3.getString("VC_EMAIL_ID");
                            activity.phoneNo = jsonObject3.getString("VC_PHONE_NO");
                            activity.selectedName = jsonObject3.getString("VC_CURRENT_EXPERICENE");
                            activity.subModuleName = jsonObject3.getString("VC_CURRENT_EXPERICENE_TEXT");
                            // getString returns the text "null" for a JSON null, so both a JSON
                            // null and the literal word "null" become an empty string.
                            activity.searchText = activity.searchText.equals("null") ? "" : activity.searchText;
                            activity.statusFilter = activity.statusFilter.equals("null") ? "" : activity.statusFilter;
                            activity.typeFilter = activity.typeFilter.equals("null") ? "" : activity.typeFilter;
                            activity.dateFilter = activity.dateFilter.equals("null") ? "" : activity.dateFilter;
                            activity.requestId = activity.requestId.equals("null") ? "" : activity.requestId;
                            activity.linkDescription = activity.linkDescription.equals("null") ? "" : activity.linkDescription;
                            activity.phoneNo = activity.phoneNo.equals("null") ? "" : activity.phoneNo;
                            activity.selectedName = activity.selectedName.equals("null") ? "" : activity.selectedName;
                            activity.subModuleName = activity.subModuleName.equals("null") ? "" : activity.subModuleName;

                            ArrayList<ObjectPair> itemList = activity.itemList;
                            String linkDescription = activity.linkDescription;
                            String selectedName = activity.selectedName;

                            // One entry is added per row: the link description and the selected name.
                            ObjectPair objectPair = new ObjectPair();
                            objectPair.first = linkDescription;
                            objectPair.second = selectedName;
                            itemList.add(objectPair);
                        }
                    }
                    if (jSONObject3.has("Table1")) {
                        JSONArray jsonArray = jSONObject3.getJSONArray("Table1");
                        if (jsonArray.length() > 0) {
                            // Only the first Table1 row is read; the value is later sent as
                            // "employeeProfileEnable" when the profile screen is opened.
                            activity.lastSelectedId = jsonArray.getJSONObject(0).getString("EMP_PROFILE_ENABLE");
                        }
                    }
                    if (jSONObject4.has("Table")) {
                        JSONArray progressBar = jSONObject4.getJSONArray("Table");
                        if (progressBar.length() > 0) {
                            JSONObject progressData = progressBar.getJSONObject(0);
                            progressData.getString("I_TOT_TAB_COUNT");
                            progressData.getString("I_UPDATE_COUNT");
                            // getInt throws unless the value is numeric. The percentage is
                            // appended after the existing summary text; for example, 40 adds ":
                            // 40%" and sets the progress bar to 40.
                            activity.pageIndex = progressData.getInt("I_TOT_PERCENT");
                            activity.summaryView.append(": " + activity.pageIndex + "%");
                            activity.progressBar.setProgress(activity.pageIndex);
                        }
                    }
                    if (jSONObject5.has("ProfileFileStatus")) {
                        JSONArray profileStatusArray = jSONObject5.getJSONArray("ProfileFileStatus");
                        if (profileStatusArray.length() > 0) {
                            JSONObject profileStatusData = profileStatusArray.getJSONObject(0);
                            // The value is read from the key exactly as spelled and later sent as
                            // "ProfileImageExist".
                            activity.selectedValue = profileStatusData.getString("PofileImageExist");
                        }

                    }
                } else {
                    Toast.makeText(activity, string2, Toast.LENGTH_LONG).show();

                    if (string3.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                return;

            default:
                // stageList is cleared before the code check, so a failed response also empties
                // it.
                activity.stageList.clear();
                JSONObject jSONObject6 = response.getJSONObject("AuthenticationResponse");
                String string4 = jSONObject6.getString("ResponseCode");
                String string5 = jSONObject6.getString("ResponseMessage");
                String string6 = jSONObject6.getString("RedirectScreen");
                if (string4.equals("200")) {
                    JSONObject jSONObject7 = response.getJSONObject("RequestDetails");
                    if (jSONObject7.has("Table")) {
                        JSONArray jSONArray = jSONObject7.getJSONArray("Table");
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject jSONObject8 = jSONArray.getJSONObject(i);
                            String string7 = jSONObject8.getString("VC_COMMAND_ARGUMENT");
                            String string8 = jSONObject8.getString("VC_BUTTON_CAPTION");
                            jSONObject8.getString("VC_BUTTON_ICON");
                            jSONObject8.getString("VC_IMG_URL");
                            String string10 = jSONObject8.getString("VC_MOB_ICON");
                            String string11 = jSONObject8.getString("VC_MOB_BGCOLOUR");
                            string7 = string7.equals("null") ? "" : string7;
                            string8 = string8.equals("null") ? "" : string8;
                            string10 = string10.equals("null") ? "" : string10;
                            string11 = string11.equals("null") ? "" : string11;
                            // FieldSet stores the command argument in code, the caption in name,
                            // the mobile icon code in region and the background colours in note.
                            ArrayList<FieldSet> arrayList = activity.stageList;
                            FieldSet fieldSet = new FieldSet();
                            fieldSet.code = string7;
                            fieldSet.name = string8;
                            fieldSet.region = string10;
                            fieldSet.note = string11;
                            arrayList.add(fieldSet);
                        }
                    }

                    ArrayList<FieldSet> moduleStages = activity.stageList;
                    // Old rows are removed first, so each response rebuilds the stage list from
                    // scratch instead of adding to it.
                    activity.headerLayout.removeAllViews();
                    for (int index = 0; index < moduleStages.size(); index++) {
                        View itemView = activity.getLayoutInflater().inflate(R.layout.row_profile_stage, null);
                        LinearLayout stageContainer = (LinearLayout) itemView.findViewById(R.id.stageContainer);
                        AppCompatImageView stageIcon = (AppCompatImageView) itemView.findViewById(R.id.itemIcon);
                        TextView stageName = (TextView) itemView.findViewById(R.id.itemTitle);
                        String stage_code = moduleStages.get(index).code;
                        String stage_name = moduleStages.get(index).name;
                        String stage_region = moduleStages.get(index).region;
                        String stage_icon = moduleStages.get(index).note;
                        stage_code = stage_code.equals("null") ? "" : stage_code;
                        stage_name = stage_name.equals("null") ? "" : stage_name;
                        stage_region = stage_region.equals("null") ? "" : stage_region;
                        stage_icon = stage_icon.equals("null") ? "" : stage_icon;
                        // The caption is shown in upper case.
                        stageName.setText((stage_name).toUpperCase());
                        // These grey-to-black defaults are used unless a two-part colour string
                        // replaces them.
                        String start_color = "#4d4d4d";
                        String end_color = "#000000";
                        // Background colours arrive as "start|end"
                        String str = stage_icon;
                        String delimiter = "\\|";
                        // A limit of -1 keeps trailing empty parts. For example, "#ff0000|#800000"
                        // gives two colours, "#ff0000|" gives "#ff0000" and "", and "" or
                        // "#ff0000" gives one part, which keeps the defaults.
                        String[] dataCategory = str.split(delimiter, -1);
                        int themeIndex = activity.preferences.getInt("sTheme", 0);
                        // When the stored "sTheme" preference is 10, the server colours are
                        // ignored and the defaults are always used.
                        if (themeIndex != 10) {
                            if (dataCategory.length == 2) {
                                try {
                                    start_color = dataCategory[0];
                                    end_color = dataCategory[1];
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }
                        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                        // An empty colour here can only come from a two-part string with an empty
                        // side, such as "|#000000"; that row gets the stock stage drawable instead
                        // of a gradient.
                        if (start_color.equals("") || end_color.equals("")) {

                            stageContainer.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.bg_stage_default, null));
                        } else {
                            // parseColor throws IllegalArgumentException on text it can't parse;
                            // nothing here catches it, so the exception leaves onResponse.
                            int[] colors = new int[]{android.graphics.Color.parseColor(start_color), android.graphics.Color.parseColor(end_color)};
                            GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
                            stageContainer.setBackgroundDrawable(gradientDrawable);
                        }
                        // Each known icon code picks its own drawable; unknown or empty codes fall
                        // back to ic_info_bi.
                        if (stage_region.equals("ICN_INFO_BI")) {
                            stageIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_info_bi, null));
                        } else if (stage_region.equals("ICN_INFO_OI")) {
                            stageIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_info_oi, null));
                        } else if (stage_region.equals("ICN_INFO_CI")) {
                            stageIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_info_ci, null));
                        } else if (stage_region.equals("ICN_INFO_ECI")) {
                            stageIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_info_eci, null));
                        } else if (stage_region.equals("ICN_INFO_RYFFJ")) {
                            stageIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_info_ryffj, null));
                        } else if (stage_region.equals("ICN_INFO_AD")) {
                            stageIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_info_ad, null));
                        } else if (stage_region.equals("ICN_INFO_PED")) {
                            stageIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_info_ped, null));
                        } else if (stage_region.equals("ICN_INFO_FI")) {
                            stageIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_info_fi, null));
                        } else if (stage_region.equals("ICN_INFO_FIO")) {
                            stageIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_info_fio, null));
                        } else if (stage_region.equals("ICN_INFO_KD")) {
                            stageIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_info_kd, null));
                        } else if (stage_region.equals("ICN_INFO_GI")) {
                            stageIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_info_gi, null));
                        } else {
                            stageIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_info_bi, null));
                        }
                        // The row click sends the stage code and caption on with mode 11.
                        stageContainer.setOnClickListener(new ItemClickListener(activity, stage_code, stage_name, 11));
                        activity.headerLayout.addView(itemView);
                        // This runs after each added row, so the final state depends on the total
                        // stage count. helpIcon is shown, and the collapsed flag hasData set, only
                        // when there are more stages than retryLimit.
                        if (activity.stageList.size() > activity.retryLimit) {
                            activity.helpIcon.setVisibility(View.VISIBLE);
                            activity.hasData = true;
                        } else {
                            activity.helpIcon.setVisibility(View.GONE);
                            activity.hasData = false;
                        }
                        // Mode 3 falls into the expand/collapse branch of
                        // EmployeeActionClickListener.
                        activity.helpIcon.setOnClickListener(new EmployeeActionClickListener(activity, 3));
                        // Visibility is reapplied after each row is added. After the last row,
                        // with retryLimit 3 and 5 stages, rows 3 and 4 are hidden, which matches
                        // hasData being true.
                        for (int i = 0; i < activity.headerLayout.getChildCount(); i++) {
                            View childView = activity.headerLayout.getChildAt(i);
                            if (i < activity.retryLimit) {
                                childView.setVisibility(View.VISIBLE);
                            } else {
                                childView.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    Toast.makeText(activity, string5, Toast.LENGTH_LONG).show();

                    if (string6.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                return;

        }
    }

    /**
     * Errors reported here are ignored, and the lists and views keep whatever they held before.
     */
    @Override
    public final void onError(String resultCode, String resultMessage) {
    }
}
