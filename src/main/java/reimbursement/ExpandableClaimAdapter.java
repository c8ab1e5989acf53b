/*
 * Shows reimbursement claims as an expandable list. Each group row shows its pay element and an
 * icon picked from its icon key through a theme attribute. Each child row shows one claim, with an
 * action image whose ActionClickListener gets the claim's trimmed values. Groups of component type
 * LTA differ: the first child shows the claim, and the second shows only the delete icon and
 * action label, wired to MultiActionClickListener. getChildView records the child being drawn in
 * selectedChild as it goes.
 */
package reimbursement;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.attachment.MultiActionClickListener;
import app.network2.ApiClient;
import common.AppConstants;
import savedAttachmentList.ClaimChild;
import savedAttachmentList.ClaimGroup;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Adapter for the expandable claim list. Groups are ClaimGroup objects with ClaimChild rows, read
 * from groups. The load methods send requests whose replies go to ReimbursementResponseHandler, and the
 * int passed with the adapter tells that callback which reply it is handling.
 */
public final class ExpandableClaimAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

    /**
     * Public state set from outside the adapter. sessionKey, companyId and employeeId are read by
     * every request below and must be set first.
     */
    public String yearOfEntitlement, claimDate, moduleName;
    public String shortCode, travelId, claimType;
    public String componentId, componentName;
    public String payDate, submitDate;
    public String sessionKey, companyId, employeeId, employeeName, departmentName, locationName;
    public String toDate, fromDate, claimAmount, claimStatusCode, claimTypeCode, statusText, claimNumber;

    public static SharedPreferences prefs;
    public Context context;
    /**
     * Only groups is read by the adapter methods. Its entries must be ClaimGroup objects, since
     * every access casts to that type.
     */
    public ArrayList claimGroups, pendingIds, userIds, claimItems, filteredItems, groups;
    /**
     * Overwritten by each getChildView call, so it holds the child drawn last, not one the user
     * chose.
     */
    public ClaimChild selectedChild;
    // Filled from the replies that ReimbursementResponseHandler handles: the non-LTA bills, the pay
    // periods and the dependents, with the dependent last opened.
    public final ArrayList claimbillsnonlta = new ArrayList(), statusItems = new ArrayList(), dependentItems = new ArrayList();
    public String name, age, relationship, relationId, relationText;

    /**
     * Keeps the caller's list itself, so what the caller later puts in that list is what the
     * adapter shows.
     */
    public ExpandableClaimAdapter(Context context, ArrayList groups) {
        this.context = context;
        this.groups = groups;
    }

    /**
     * Sends moduleId "9" for one claim, component and date range, and routes the reply to
     * ReimbursementResponseHandler type 0. A JSONException is only printed, so the request still goes out
     * with whatever keys were added before the failure.
     */
    public static void requestClaimDetails(ExpandableClaimAdapter adapter, String claimId, String componentId, String fromDate, String toDate) {
        // The method is static, so the adapter is passed in explicitly; its context and session
        // fields are read from it.
        Context context2 = adapter.context;
        context2.getResources().getString(R.string.empty_json);
        String url = AppConstants.baseUrl + AppConstants.endpointPath;
        JSONObject payload = new JSONObject();

        try {
            payload.accumulate("moduleId", "9");
            payload.accumulate("empId", adapter.employeeId);
            payload.accumulate("companyId", adapter.companyId);
            payload.accumulate("fromDate", fromDate);
            payload.accumulate("toDate", toDate);
            payload.accumulate("claimId", claimId);
            payload.accumulate("componentId", componentId);
            payload.accumulate("SessionKey", adapter.sessionKey);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(context2).postPinChange(url, payload, new ReimbursementResponseHandler(adapter, 0));
    }

    /**
     * Sends moduleId "15" with only the employee, company and session, and routes the reply to
     * ReimbursementResponseHandler type 2.
     */
    public void loadTravelModules() {
        String url = AppConstants.baseUrl + AppConstants.endpointPath;
        Context context2 = this.context;
        context2.getResources().getString(R.string.empty_json);
        JSONObject payload = new JSONObject();

        try {
            payload.accumulate("moduleId", "15");
            payload.accumulate("empId", this.employeeId);
            payload.accumulate("companyId", this.companyId);
            payload.accumulate("SessionKey", this.sessionKey);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(context2).postPinChange(url, payload, new ReimbursementResponseHandler(this, 2));
    }

    /**
     * Posts two requests back to back. First is moduleId "15", whose reply goes to
     * ReimbursementResponseHandler type 3. Then moduleId "16" with nId "0", whose reply goes to
     * type 4. The first payload matches loadTravelModules but is routed to a different handler
     * type.
     */
    public void loadInitialData() {
        // The session values are read once, so both payloads carry the same values.
        String sessionKey = this.sessionKey;
        String companyId = this.companyId;
        String employeeId = this.employeeId;

        String url = AppConstants.baseUrl + AppConstants.endpointPath;
        Context context2 = this.context;
        context2.getResources().getString(R.string.empty_json);
        JSONObject payload = new JSONObject();

        try {
            payload.accumulate("moduleId", "15");
            payload.accumulate("empId", employeeId);
            payload.accumulate("companyId", companyId);
            payload.accumulate("SessionKey", sessionKey);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(context2).postPinChange(url, payload, new ReimbursementResponseHandler(this, 3));

        String url2 = AppConstants.baseUrl + AppConstants.endpointPath;
        Context context3 = this.context;
        context3.getResources().getString(R.string.empty_json);
        JSONObject payload2 = new JSONObject();

        try {
            payload2.accumulate("moduleId", "16");
            payload2.accumulate("empId", employeeId);
            payload2.accumulate("companyId", companyId);
            // nId is fixed at "0" here, where ClaimListCallback sends a claim's expense id.
            payload2.accumulate("nId", "0");
            payload2.accumulate("SessionKey", sessionKey);
        }
        catch (JSONException e2) {
            e2.printStackTrace();
        }

        new ApiClient(context3).postPinChange(url2, payload2, new ReimbursementResponseHandler(this, 4));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Positions outside groups, or outside a group's children, throw
        // IndexOutOfBoundsException.
        return ((ClaimGroup) this.groups.get(groupPosition)).children.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within the group, just as group ids are group positions.
        return (long) childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, final boolean lastChild, View convertView, ViewGroup parent) {
        this.selectedChild = (ClaimChild) getChild(groupPosition, childPosition);

        View rowView = convertView;
        if (convertView == null) {
            // Inflated with no parent, and reused when the list passes a row back; the service
            // name is the standard layout inflater key.
            rowView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.row_claim_field_detail, null);
        }

        final TextView fieldTitle = (TextView) rowView.findViewById(R.id.fieldTitle);
        TextView fieldLabel = (TextView) rowView.findViewById(R.id.fieldLabel);
        final TextView fieldValue = (TextView) rowView.findViewById(R.id.fieldValue);
        TextView actionLabel = (TextView) rowView.findViewById(R.id.actionLabel);
        TextView metaLabel = (TextView) rowView.findViewById(R.id.metaLabel);
        ImageView actionImage = (ImageView) rowView.findViewById(R.id.actionImage);
        ImageView actionIcon = (ImageView) rowView.findViewById(R.id.deleteActionIcon);

        // These five trimmed values, taken from claimId, componentId, shortCode, fromDate and
        // toDate, are what ActionClickListener receives. Each must be non-null or trim throws.
        String title = this.selectedChild.claimId.trim();
        String componentName = this.selectedChild.componentId.trim();
        String claimAmount = this.selectedChild.shortCode.trim();
        String claimNumber = this.selectedChild.fromDate.trim();
        String statusText = this.selectedChild.toDate.trim();

        // The type is trimmed and matched case-sensitively: " LTA " counts as LTA, "lta" does not.
        if (((ClaimGroup) this.groups.get(groupPosition)).componentType.trim().equals("LTA")) {
            if (childPosition != 0) {
                if (childPosition == 1) {
                    fieldTitle.setVisibility(View.GONE);
                    fieldLabel.setVisibility(View.GONE);
                    metaLabel.setVisibility(View.GONE);
                    fieldValue.setVisibility(View.GONE);
                    actionImage.setVisibility(View.GONE);
                    actionIcon.setVisibility(View.VISIBLE);
                    actionLabel.setVisibility(View.VISIBLE);

                    // MultiActionClickListener gets type 2 and this adapter, not the child's
                    // values.
                    actionIcon.setOnClickListener(new MultiActionClickListener(2, this));
                }
                return rowView;
            }

            fieldTitle.setText(this.selectedChild.claimId.trim());
            // billCount is shown as the value text for both kinds of group.
            fieldValue.setText(this.selectedChild.billCount.trim());
            fieldTitle.setVisibility(View.VISIBLE);
            fieldLabel.setVisibility(View.VISIBLE);
            metaLabel.setVisibility(View.VISIBLE);
            fieldValue.setVisibility(View.VISIBLE);
            actionImage.setVisibility(View.VISIBLE);
            actionIcon.setVisibility(View.GONE);
            actionLabel.setVisibility(View.GONE);

            // The last two arguments are the child position and type 0 for the LTA path; the other
            // branch passes type 1.
            actionImage.setOnClickListener(new ActionClickListener(this, groupPosition, title, componentName, claimAmount, claimNumber, statusText, childPosition, 0));
        }
        else {
            fieldTitle.setText(this.selectedChild.claimId.trim());
            fieldValue.setText(this.selectedChild.billCount.trim());
            fieldTitle.setVisibility(View.VISIBLE);
            fieldLabel.setVisibility(View.VISIBLE);
            metaLabel.setVisibility(View.VISIBLE);
            fieldValue.setVisibility(View.VISIBLE);
            actionImage.setVisibility(View.VISIBLE);
            actionIcon.setVisibility(View.GONE);
            actionLabel.setVisibility(View.GONE);

            actionImage.setOnClickListener(new ActionClickListener(this, groupPosition, title, componentName, claimAmount, claimNumber, statusText, childPosition, 1));
        }

        return rowView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((ClaimGroup) this.groups.get(groupPosition)).children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The group must have a non-null icon and payElement, since both are trimmed.
        ClaimGroup group = (ClaimGroup) this.groups.get(groupPosition);
        Context context2 = this.context;

        View rowView = convertView;
        if (convertView == null) {
            rowView = ((LayoutInflater) context2.getSystemService("layout_inflater")).inflate(R.layout.row_claim_group, null);
        }

        ImageView iconView = (ImageView) rowView.findViewById(R.id.claimIcon);

        // Keys are trimmed and must match exactly. For example, " ICN_GYM " gives icon_gym,
        // ICN_CAR_EXP and ICN_CAR_MAINT both give icon_car, and a key not listed gives
        // icon_claim_default.
        String iconKey = group.icon.trim();
        int imageResId;

        // theme attributes, resolved to the drawable below
        switch (iconKey) {
            case "ICN_PROF_ATTIRE_REIMB":
                imageResId = R.attr.icon_attire;
                break;
            case "ICN_BOOK":
                imageResId = R.attr.icon_book;
                break;
            case "ICN_CAR_EXP":
                imageResId = R.attr.icon_car;
                break;
            case "ICN_PDF":
                imageResId = R.attr.icon_pdf;
                break;
            case "ICN_CAR_MAINT":
                imageResId = R.attr.icon_car;
                break;
            case "ICN_INTERNET":
                imageResId = R.attr.icon_internet;
                break;
            case "ICN_GYM":
                imageResId = R.attr.icon_gym;
                break;
            case "ICN_DRIVER":
                imageResId = R.attr.icon_driver;
                break;
            case "ICN_LTA":
                imageResId = R.attr.icon_lta;
                break;
            case "ICN_MEDICAL":
                imageResId = R.attr.icon_medical;
                break;
            case "ICN_FUEL":
                imageResId = R.attr.icon_fuel;
                break;
            case "ICN_TELEPHONE":
                imageResId = R.attr.icon_telephone;
                break;
            case "ICN_CONV":
                imageResId = R.attr.icon_conveyance;
                break;
            case "ICN_ENTERTAINMENT":
                imageResId = R.attr.icon_entertainment;
                break;
            default:
                imageResId = R.attr.icon_claim_default;
                break;
        }

        // ThemeUtils turns the attribute into the drawable resource id that setImageResource
        // needs.
        int drawableResId = ThemeUtils.resolveResourceId(context2, imageResId);
        iconView.setImageResource(drawableResId);

        TextView titleView = (TextView) rowView.findViewById(R.id.dialogTitle);
        titleView.setText(group.payElement.trim());

        return rowView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports selectable, so child clicks can reach the list.
        return true;
    }

    @Override
    public void onClick(View v) {
    }
}
