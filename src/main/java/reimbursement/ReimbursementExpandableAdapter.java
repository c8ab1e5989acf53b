/*
 * Renders eligibility data as a two-level list. Each EligibilityGroup becomes a group row with its
 * pay element, a themed icon and an arrow. Each EligibilityItem in a group's items list becomes a
 * child row showing three eligibility amounts. The list widget calls getGroupCount,
 * getChildrenCount and the view methods, and every one of them indexes into the groups list that
 * is filled at construction. Each group row's arrow gets its own ActionClickListener built for
 * that group.
 */
package reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.actions.ActionClickListener;
import eligibility.EligibilityGroup;
import eligibility.EligibilityItem;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import java.util.ArrayList;

/**
 * Adapter for an expandable list whose groups are EligibilityGroup items and whose children are the
 * EligibilityItem entries in each group's items list.
 */
public final class ReimbursementExpandableAdapter
    extends BaseExpandableListAdapter
    implements View.OnClickListener {

    /**
     * Overwritten on every getChildView call, so it holds the child most recently drawn rather
     * than one the user picked.
     */
    public EligibilityItem selectedChild;
    public final Context context;
    /**
     * Raw list of EligibilityGroup objects. Every read casts to EligibilityGroup, so adding any
     * other type fails with ClassCastException when that row is drawn.
     */
    public final ArrayList groups;

    public ReimbursementExpandableAdapter(FragmentActivity context, ArrayList initialGroups) {
        new ArrayList<>();
        this.context = context;
        this.groups = new ArrayList<>();
        // The adapter keeps its own list filled from initialGroups, so later adds or removals on
        // the caller's list do not change what is shown. The group objects themselves are shared
        // with the caller.
        this.groups.addAll(initialGroups);
        new ArrayList<>().addAll(initialGroups);
    }

    @Override
    public final Object getChild(int groupPos, int childPos) {
        EligibilityGroup expandableGroup = (EligibilityGroup) this.groups.get(groupPos);
        return expandableGroup.items.get(childPos);
    }

    @Override
    public final long getChildId(int groupPos, int childPos) {
        // Ids are plain child positions, so the same position in another group yields the same
        // child id.
        return childPos;
    }

    @Override
    public final View getChildView(int groupPos, int childPos, boolean isLastChild, View convertView, ViewGroup parent) {
        this.selectedChild = (EligibilityItem) this.getChild(groupPos, childPos);
        View childView = convertView;
        // A recycled row is reused as is, and only a null convertView inflates a new child layout.
        // The three text views are set again below, so stale values from a recycled row are
        // replaced.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
            childView = inflater.inflate(R.layout.row_reimbursement_child, null);
        }

        TextView headingTxt = (TextView) childView.findViewById(R.id.headingTxt);
        TextView heading1Txt = (TextView) childView.findViewById(R.id.titleTxt);
        TextView heading2Txt = (TextView) childView.findViewById(R.id.headinggreyTxt);

        // trim() throws on null, so every child must have its three eligibility amounts set.
        headingTxt.setText(selectedChild.annualEligibility.trim());
        heading1Txt.setText(selectedChild.proratedEligibility.trim());
        heading2Txt.setText(selectedChild.tillDateEligibility.trim());

        return childView;
    }

    @Override
    public final int getChildrenCount(int groupPos) {
        EligibilityGroup expandableGroup = (EligibilityGroup) this.groups.get(groupPos);
        return expandableGroup.items.size();
    }

    @Override
    public final Object getGroup(int groupPos) {
        return this.groups.get(groupPos);
    }

    @Override
    public final int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public final long getGroupId(int groupPos) {
        return groupPos;
    }

    @Override
    public final View getGroupView(int groupPos, boolean isExpanded, View convertView, ViewGroup parent) {
        final EligibilityGroup expandableGroup = (EligibilityGroup) this.groups.get(groupPos);
        View groupView = convertView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
            groupView = inflater.inflate(R.layout.row_reimbursement_group, null);
        }

        TextView heading1Txt = (TextView) groupView.findViewById(R.id.heading1Txt);

        ImageView arrowImg = (ImageView) groupView.findViewById(R.id.arrowImg);
        heading1Txt.setText(expandableGroup.payElement.trim());
        ImageView expandIcon = (ImageView) groupView.findViewById(R.id.expandIcon);

        // Only the exact values Y and N change the arrow. Any other status, including one with
        // spaces, leaves whatever visibility a recycled row already had, and a null status throws.
        if (expandableGroup.status.equals("Y")) {
            arrowImg.setVisibility(View.VISIBLE);
        } else if (expandableGroup.status.equals("N")) {
            arrowImg.setVisibility(View.INVISIBLE);
        }
        // The trimmed icon name picks a theme attribute, which ThemeUtils turns into the resource
        // id set on expandIcon. Unknown names fall to icon_claim_default, and a null icon throws
        // before the switch is reached.
        String iconName = expandableGroup.icon.trim();

        int iconResId = 0;

        // Theme attribute of the icon for each component type
        switch (iconName) {
            case "ICN_FUEL":
                iconResId = ThemeUtils.resolveThemeIcon(context, R.attr.icon_fuel);
                break;
            case "ICN_LTA":
                iconResId = ThemeUtils.resolveThemeIcon(context, R.attr.icon_lta);
                break;
            case "ICN_TELEPHONE":
                iconResId = ThemeUtils.resolveThemeIcon(context, R.attr.icon_telephone);
                break;
            case "ICN_PROF_ATTIRE_REIMB":
                iconResId = ThemeUtils.resolveThemeIcon(context, R.attr.icon_attire);
                break;
            case "ICN_CAR_EXP":
                iconResId = ThemeUtils.resolveThemeIcon(context, R.attr.icon_car);
                break;
            // Car maintenance shares the car icon with car expenses.
            case "ICN_CAR_MAINT":
                iconResId = ThemeUtils.resolveThemeIcon(context, R.attr.icon_car);
                break;
            case "ICN_MEDICAL":
                iconResId = ThemeUtils.resolveThemeIcon(context, R.attr.icon_medical);
                break;
            case "ICN_BOOK":
                iconResId = ThemeUtils.resolveThemeIcon(context, R.attr.icon_book);
                break;
            case "ICN_CONV":
                iconResId = ThemeUtils.resolveThemeIcon(context, R.attr.icon_conveyance);
                break;
            case "ICN_DRIVER":
                iconResId = ThemeUtils.resolveThemeIcon(context, R.attr.icon_driver);
                break;
            case "ICN_ENTERTAINMENT":
                iconResId = ThemeUtils.resolveThemeIcon(context, R.attr.icon_entertainment);
                break;
            case "ICN_GYM":
                iconResId = ThemeUtils.resolveThemeIcon(context, R.attr.icon_gym);
                break;

            case "ICN_PDF":
                iconResId = ThemeUtils.resolveThemeIcon(context, R.attr.icon_pdf);
                break;

            case "ICN_INTERNET":
                iconResId = ThemeUtils.resolveThemeIcon(context, R.attr.icon_internet);
                break;
            default:
                iconResId = ThemeUtils.resolveThemeIcon(context, R.attr.icon_claim_default);
                break;
        }
        expandIcon.setImageResource(iconResId);
        // A new listener is set on each render, so a recycled row's arrow acts for the group now
        // shown and not the one the row was first built for.
        arrowImg.setOnClickListener(new ActionClickListener(9, this, expandableGroup));
        return groupView;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isChildSelectable(int arg0, int arg1) {
        // Children report themselves selectable, so child-click callbacks on the list can fire.
        return true;
    }

    /**
     * Arrow taps are handled by the ActionClickListener set in getGroupView, not here.
     */
    @Override
    public final void onClick(View v) {
    }


}
