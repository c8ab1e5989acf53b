/*
 * Feeds an ExpandableListView from a list of groups and a HashMap of child lists, with the final
 * int type choosing how both are read and which row layouts are inflated. Type 1 takes MenuGroup
 * groups, finds their children by title and shows MenuItem2 labels with icons resolved from the
 * theme by the group's iconKey; type 2 reads LabelTextModel groups with KeyValueModel children,
 * type 3 GroupDetail with ChildEntry, and values outside 0 to 3 GroupHeader with DetailEntry,
 * those keying the map by the group object. getGroupView and getChildView fetch texts and child
 * counts through the accessor methods, each switching on the same type.
 */
package app.attachment2;

import savedAttachmentList.MenuItem2;
import app.menu.MenuGroup;
import app.model2.ChildEntry;
import app.model2.DetailEntry;
import app.model2.GroupDetail;
import app.model2.GroupHeader;
import app.payslip.model.KeyValueModel;
import app.payslip.model.LabelTextModel;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ExpandableMenuAdapter extends BaseExpandableListAdapter
{
    /**
     * Keyed by the MenuGroup title for type 1 and by the group object itself for types 2, 3 and
     * the default; every group needs an entry, even an empty list, since a missing key gives null
     * and the following size or get call throws NullPointerException.
     */
    public final HashMap children;
    public final Context context;
    /**
     * Group objects in display order; every position passed in indexes this list directly.
     */
    public final List groups;
    /**
     * Fixed at construction; 1, 2 and 3 have their own branches and any value other than 0 to 3
     * takes the default branch everywhere.
     */
    public final int type;

    public ExpandableMenuAdapter(final Context context, final List groups, final HashMap children, final int type) {
        this.type = type;
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    /**
     * Second text of a child row: KeyValueModel.value for type 2, ChildEntry.total for type 3,
     * DetailEntry.value otherwise. Type 1 has no case here, and getChildView never asks for a
     * subtitle in type 1.
     */
    public final String getChildSubtitle(final int groupPosition, final int childPosition) {
        final HashMap children = this.children;
        final List groups = this.groups;
        switch (this.type) {
            case 0:
                ExtendedHoursUtils.requireNull(groups.get(groupPosition));
                throw null;
            case 2:
                return ((KeyValueModel) ((List) children.get(groups.get(groupPosition))).get(childPosition)).value;
            case 3:
                return ((ChildEntry) ((List) children.get(groups.get(groupPosition))).get(childPosition)).total;
            default:
                return ((DetailEntry) ((List) children.get(groups.get(groupPosition))).get(childPosition)).value;
        }
    }

    /**
     * Second text of a group row: LabelTextModel.text for type 2 and GroupDetail.total for the
     * rest; getGroupView calls it only for types 0, 2 and 3, so in practice the GroupDetail cast
     * meets type 3 groups.
     */
    public final String getGroupSubtitle(final int groupPosition) {
        final List groups = this.groups;
        switch (this.type) {
            case 0:
                ExtendedHoursUtils.requireNull(groups.get(groupPosition));
                throw null;
            case 2:
                return ((LabelTextModel) groups.get(groupPosition)).text;
            default:
                return ((GroupDetail) groups.get(groupPosition)).total;
        }
    }

    /**
     * First text of a child row, a String in types 1 to 3 and the default: MenuItem2 label,
     * KeyValueModel key, ChildEntry description or DetailEntry label; getChildView casts the
     * result to String.
     */
    @Override
    public final Object getChild(final int groupPosition, final int childPosition) {
        final HashMap children = this.children;
        final List groups = this.groups;
        switch (this.type) {
            case 0:
                ExtendedHoursUtils.requireNull(groups.get(groupPosition));
                throw null;
            case 1:
                // Children are found by the group's title string, so two groups with the same
                // title share one child list.
                return ((MenuItem2) ((List) children.get(((MenuGroup) groups.get(groupPosition)).title)).get(childPosition)).label;
            case 2:
                return ((KeyValueModel) ((List) children.get(groups.get(groupPosition))).get(childPosition)).key;
            case 3:
                return ((ChildEntry) ((List) children.get(groups.get(groupPosition))).get(childPosition)).description;
            default:
                return ((DetailEntry) ((List) children.get(groups.get(groupPosition))).get(childPosition)).label;
        }
    }

    /**
     * Every type returns the child's position, matching hasStableIds returning false, since such
     * ids change whenever a list is reordered.
     */
    @Override
    public final long getChildId(final int groupPosition, final int childPosition) {
        switch (this.type) {
            case 0: {
                return childPosition;
            }
            case 1: {
                return childPosition;
            }
            case 2: {
                return childPosition;
            }
            case 3: {
                return childPosition;
            }
            default: {
                return childPosition;
            }
        }
    }

    /**
     * Each type inflates its own layout only when no view is offered and fills tvClaimDetails and
     * tvClaimDetailValues; since type is final, a recycled child view always comes from the same
     * layout.
     */
    @Override
    public final View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View view, final ViewGroup viewGroup) {
        final Context context = this.context;
        switch (this.type) {
            case 0: {
                final String child = (String) this.getChild(groupPosition, childPosition);
                final String childSubtitle = this.getChildSubtitle(groupPosition, childPosition);
                if (view == null) {
                    view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.item_child_details, (ViewGroup) null);//R.layout.item_child_details
                }
                final TextView textView = (TextView) view.findViewById(R.id.tvClaimDetails);//R.id.tvClaimDetails
                final TextView textView2 = (TextView) view.findViewById(R.id.tvClaimDetailValues);//R.id.tvClaimDetailValues
                textView.setText(child);
                textView2.setText(childSubtitle);
                return view;
            }
            case 1: {
                // A menu child shows its label, a connector that switches to
                // childConnectorLastIcon on the last child (with three children, childPosition 2
                // equals 3 - 1), and an icon picked from the parent group's iconKey.
                final String child = (String) this.getChild(groupPosition, childPosition);
                if (view == null) {
                    view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.item_child_attachment_save_mode, (ViewGroup) null);//R.layout.item_child_attachment_save_mode
                }
                ((TextView) view.findViewById(R.id.tvClaimDetails)).setText(child);//R.id.tvClaimDetails
                ((ImageView) view.findViewById(R.id.childConnector)).setImageResource(ThemeUtils.resolveResourceId(context, (this.getChildrenCount(groupPosition) - 1 == childPosition) ? R.attr.childConnectorLastIcon : R.attr.childConnectorIcon));
                final ImageView imageView = (ImageView) view.findViewById(R.id.userImg);//R.id.userImg
                // Trimmed so keys padded with spaces still match; comparisons are exact and
                // case-sensitive, and child rows use the child icon variants except leave, which
                // shares icon_leave with its group row.
                final String iconKey = ((MenuGroup) this.groups.get(groupPosition)).iconKey.trim();
                int iconAttr;
                if (iconKey.equals("ICN_LEAVE_LEVEL1")) {
                    iconAttr = R.attr.icon_leave;
                }
                else if (iconKey.equals("ICN_ATTENDANCE_LEVEL1")) {
                    iconAttr = R.attr.icon_attendance_child;
                }
                else if (iconKey.equals("ICN_PAY_LEVEL1")) {
                    iconAttr = R.attr.icon_pay_child;
                }
                else if (iconKey.equals("ICN_TAX_LEVEL1")) {
                    iconAttr = R.attr.icon_tax_child;
                }
                else if (iconKey.equals("ICN_REIMB_LEVEL1")) {
                    iconAttr = R.attr.icon_reimbursement_child;
                }
                else if (iconKey.equals("ICN_HELPDESK_LEVEL1")) {
                    iconAttr = R.attr.icon_helpdesk_child;
                }
                else {
                    // claim, travel request and any other key share one icon
                    if (!iconKey.equals("ICN_ERS_CLAIM")) {
                        iconKey.equals("ICN_TRF_REQUEST");
                    }
                    iconAttr = R.attr.icon_child_default;
                }
                imageView.setImageResource(ThemeUtils.resolveResourceId(context, iconAttr));
                return view;
            }
            case 2: {
                final String child = (String) this.getChild(groupPosition, childPosition);
                final String childSubtitle = this.getChildSubtitle(groupPosition, childPosition);
                if (view == null) {
                    view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.item_key_value_simple, (ViewGroup) null);//R.layout.item_key_value_simple
                }
                final TextView textView = (TextView) view.findViewById(R.id.tvClaimDetails);//R.id.tvClaimDetails
                final TextView textView2 = (TextView) view.findViewById(R.id.tvClaimDetailValues);//R.id.tvClaimDetailValues
                textView.setText(child);
                textView2.setText(childSubtitle);
                return view;
            }
            // Type 3 shows the ChildEntry description and total in the claims layout.
            case 3: {
                final String child = (String) this.getChild(groupPosition, childPosition);
                final String childSubtitle = this.getChildSubtitle(groupPosition, childPosition);
                if (view == null) {
                    view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.item_child_my_claims, (ViewGroup) null);//R.layout.item_child_my_claims
                }
                final TextView textView = (TextView) view.findViewById(R.id.tvClaimDetails);//R.id.tvClaimDetails
                final TextView textView2 = (TextView) view.findViewById(R.id.tvClaimDetailValues);//R.id.tvClaimDetailValues
                textView.setText(child);
                textView2.setText(childSubtitle);
                return view;
            }
            // The default shows DetailEntry label and value in the attendance timing layout.
            default: {
                final String child = (String) this.getChild(groupPosition, childPosition);
                final String childSubtitle = this.getChildSubtitle(groupPosition, childPosition);
                if (view == null) {
                    view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.item_group_attendance_difference_timing, (ViewGroup) null);//R.layout.item_group_attendance_difference_timing
                }
                final TextView textView = (TextView) view.findViewById(R.id.tvClaimDetails);//R.id.tvClaimDetails
                final TextView textView2 = (TextView) view.findViewById(R.id.tvClaimDetailValues);//R.id.tvClaimDetailValues
                textView.setText(child);
                textView2.setText(childSubtitle);
                return view;
            }
        }
    }

    /**
     * Size of the group's child list, keyed by title for type 1; both view methods use it to hide
     * the arrow at 0, and type 1 children use it to find the last row.
     */
    @Override
    public final int getChildrenCount(final int groupPosition) {
        final HashMap children = this.children;
        final List groups = this.groups;
        switch (this.type) {
            case 0:
                ExtendedHoursUtils.requireNull(groups.get(groupPosition));
                throw null;
            case 1:
                return ((List) children.get(((MenuGroup) groups.get(groupPosition)).title)).size();
            case 2:
                return ((List) children.get(groups.get(groupPosition))).size();
            case 3:
                return ((List) children.get(groups.get(groupPosition))).size();
            default:
                return ((List) children.get(groups.get(groupPosition))).size();
        }
    }

    /**
     * Returns the group's label String for types 2, 3 and the default, but the whole MenuGroup for
     * type 1, whose title getGroupView reads.
     */
    @Override
    public final Object getGroup(final int groupPosition) {
        final List groups = this.groups;
        switch (this.type) {
            case 0:
                ExtendedHoursUtils.requireNull(groups.get(groupPosition));
                throw null;
            case 1:
                return groups.get(groupPosition);
            case 2:
                return ((LabelTextModel) groups.get(groupPosition)).label;
            case 3:
                return ((GroupDetail) groups.get(groupPosition)).description;
            default:
                return ((GroupHeader) groups.get(groupPosition)).title;
        }
    }

    /**
     * Every type counts the groups list directly, so an empty list gives no rows and no other
     * accessor is called.
     */
    @Override
    public final int getGroupCount() {
        final List groups = this.groups;
        switch (this.type) {
            case 0: {
                return groups.size();
            }
            case 1: {
                return groups.size();
            }
            case 2: {
                return groups.size();
            }
            case 3: {
                return groups.size();
            }
            default: {
                return groups.size();
            }
        }
    }

    /**
     * Positions again, as in getChildId.
     */
    @Override
    public final long getGroupId(final int groupPosition) {
        switch (this.type) {
            case 0: {
                return groupPosition;
            }
            case 1: {
                return groupPosition;
            }
            case 2: {
                return groupPosition;
            }
            case 3: {
                return groupPosition;
            }
            default: {
                return groupPosition;
            }
        }
    }

    /**
     * Each branch reuses the offered view or inflates its type's group layout, sets the texts, and
     * shows an arrow that is INVISIBLE, keeping its space, when the group has no children,
     * otherwise picked by isExpanded.
     */
    @Override
    public final View getGroupView(final int groupPosition, final boolean isExpanded, final View view, final ViewGroup viewGroup) {
        final List groups = this.groups;
        final Context context = this.context;
        switch (this.type) {
            case 0: {
                final String group = (String) this.getGroup(groupPosition);
                final String groupSubtitle = this.getGroupSubtitle(groupPosition);
                View view1;
                if (view == null) {
                    view1 = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.item_group_key_value, (ViewGroup) null);
                }
                else {
                    view1 = view;
                }
                final TextView textView = (TextView) view1.findViewById(R.id.tvKeyLabel);//R.id.tvKeyLabel
                final TextView textView2 = (TextView) view1.findViewById(R.id.tvKeyValue);
                textView.setText(group);
                textView2.setText(groupSubtitle);
                final int childrenCount = this.getChildrenCount(groupPosition);
                final ImageView imageView = (ImageView) view1.findViewById(R.id.iv_my_claims);//R.id.iv_my_claims
                // An empty subtitle hides the value with GONE; a group with neither children nor
                // subtitle gets MenuGroupTextSingle, any other group MenuGroupText.
                if (groupSubtitle.equals("")) {
                    textView2.setVisibility(View.GONE);
                }
                else {
                    textView2.setVisibility(View.VISIBLE);
                }
                if (childrenCount == 0) {
                    imageView.setVisibility(View.INVISIBLE);
                    if (groupSubtitle.equals("")) {
                        textView.setTextAppearance(context, R.style.MenuGroupTextSingle);
                    }
                    else {
                        textView.setTextAppearance(context, R.style.MenuGroupText);
                    }
                }
                else {
                    imageView.setVisibility(View.VISIBLE);
                    textView.setTextAppearance(context, R.style.MenuGroupText);
                }
                imageView.setImageResource(isExpanded ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);//R.drawable.ic_expand_less / ic_expand_more
                return view1;
            }
            case 1: {
                final String title = ((MenuGroup) this.getGroup(groupPosition)).title;
                View view1;
                if (view == null) {
                    view1 = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.item_group_attachment_save_mode, (ViewGroup) null);//R.layout.item_group_attachment_save_mode
                }
                else {
                    view1 = view;
                }
                final TextView textView = (TextView) view1.findViewById(R.id.tvKeyLabel);//R.id.tvKeyLabel
                // Style 0 is Typeface.NORMAL, reset on each bind because a recycled view may carry
                // another style.
                textView.setTypeface(null, 0);
                textView.setText(title);
                final ImageView imageView = (ImageView) view1.findViewById(R.id.iv_setting);//R.id.iv_setting
                final ImageView imageView2 = (ImageView) view1.findViewById(R.id.userImg);//R.id.userImg
                final int childrenCount = this.getChildrenCount(groupPosition);
                // Group rows have their own icon for each key, including separate ones for
                // ICN_ERS_CLAIM and ICN_TRF_REQUEST that child rows fold into the default;
                // unmatched keys get icon_menu_default.
                final String iconKey = ((MenuGroup) groups.get(groupPosition)).iconKey.trim();
                imageView2.setImageResource(ThemeUtils.resolveResourceId(context,
                        iconKey.equals("ICN_LEAVE_LEVEL1") ? R.attr.icon_leave
                        : iconKey.equals("ICN_ATTENDANCE_LEVEL1") ? R.attr.icon_attendance
                        : iconKey.equals("ICN_PAY_LEVEL1") ? R.attr.icon_pay
                        : iconKey.equals("ICN_TAX_LEVEL1") ? R.attr.icon_tax
                        : iconKey.equals("ICN_REIMB_LEVEL1") ? R.attr.icon_reimbursement
                        : iconKey.equals("ICN_HELPDESK_LEVEL1") ? R.attr.icon_helpdesk
                        : iconKey.equals("ICN_ERS_CLAIM") ? R.attr.icon_ers_claim
                        : iconKey.equals("ICN_TRF_REQUEST") ? R.attr.icon_travel_request : R.attr.icon_menu_default));
                if (childrenCount == 0) {
                    imageView.setVisibility(View.INVISIBLE);
                }
                else {
                    imageView.setVisibility(View.VISIBLE);
                }
                // These arrows come from theme attributes, unlike the fixed ic_expand drawables of
                // the other types.
                final int expandedIcon = ThemeUtils.resolveResourceId(context, R.attr.icon_group_expanded);
                final int collapsedIcon = ThemeUtils.resolveResourceId(context, R.attr.icon_group_collapsed);
                imageView.setImageResource(!isExpanded ? collapsedIcon : expandedIcon);
                return view1;
            }
            case 2: {
                final String group = (String) this.getGroup(groupPosition);
                final String groupSubtitle = this.getGroupSubtitle(groupPosition);
                View view1;
                if (view == null) {
                    view1 = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.item_group_key_value_icon, (ViewGroup) null);
                }
                else {
                    view1 = view;
                }
                final TextView textView = (TextView) view1.findViewById(R.id.tvKeyLabel);//R.id.tvKeyLabel
                final TextView textView2 = (TextView) view1.findViewById(R.id.tvKeyValue);
                textView.setText(group);
                textView2.setText(groupSubtitle);
                final int childrenCount = this.getChildrenCount(groupPosition);
                final ImageView imageView = (ImageView) view1.findViewById(R.id.iv_my_claims);//R.id.iv_my_claims
                if (childrenCount == 0) {
                    imageView.setVisibility(View.INVISIBLE);
                }
                else {
                    imageView.setVisibility(View.VISIBLE);
                }
                imageView.setImageResource(isExpanded ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);//R.drawable.ic_expand_less / ic_expand_more
                return view1;
            }
            case 3: {
                final String s = (String) this.getGroup(groupPosition);
                final String ghost = this.getGroupSubtitle(groupPosition);
                // bold and templateId are compared with equals, so both must be non-null on every
                // GroupDetail or binding throws NullPointerException.
                final String s2 = ((GroupDetail) groups.get(groupPosition)).bold;
                final String s3 = ((GroupDetail) groups.get(groupPosition)).templateId;
                View view1;
                if (view == null) {
                    view1 = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.item_group_my_claims_header, (ViewGroup) null); //R.layout.item_group_my_claims_header
                }
                else {
                    view1 = view;
                }
                // Here textView2 holds the label and textView the value, the reverse of the other
                // branches.
                final TextView textView2 = (TextView) view1.findViewById(R.id.tvKeyLabel);//R.id.tvKeyLabel
                final TextView textView = (TextView) view1.findViewById(R.id.tvKeyValue);
                final ImageView imageView = (ImageView) view1.findViewById(R.id.iv_my_claims);//R.id.iv_my_claims
                textView2.setTypeface(null, 1);
                textView2.setText(s);
                textView.setText(ghost);
                final int childrenCount = this.getChildrenCount(groupPosition);
                // "Y" makes label and value bold (style 1 is Typeface.BOLD); any other value sets
                // both to normal.
                if (s2.equals("Y")) {
                    textView2.setTypeface(null, 1);
                    textView.setTypeface(null, 1);
                }
                else {
                    textView2.setTypeface(null, 0);
                    textView.setTypeface(null, 0);
                }
                if (childrenCount == 0) {
                    imageView.setVisibility(View.INVISIBLE);
                }
                else {
                    imageView.setVisibility(View.VISIBLE);
                }
                imageView.setImageResource(isExpanded ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);//R.drawable.ic_expand_less / ic_expand_more
                // "Y" in templateId hides the value text with GONE; otherwise it is shown.
                if (s3.equals("Y")) {
                    textView.setVisibility(View.GONE);
                }
                else {
                    textView.setVisibility(View.VISIBLE);
                }
                return view1;
            }
            default: {
                // Default groups show only the GroupHeader title and the arrow.
                final String s8 = (String) this.getGroup(groupPosition);
                View view1;
                if (view == null) {
                    view1 = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.item_group_logged_history, (ViewGroup) null); //R.layout.item_group_logged_history
                }
                else {
                    view1 = view;
                }
                ((TextView) view1.findViewById(R.id.tvKeyLabel)).setText(s8);//R.id.tvKeyLabel
                final int childrenCount = this.getChildrenCount(groupPosition);
                final ImageView imageView5 = (ImageView) view1.findViewById(R.id.iv_my_claims);//R.id.iv_my_claims
                if (childrenCount == 0) {
                    imageView5.setVisibility(View.INVISIBLE);
                }
                else {
                    imageView5.setVisibility(View.VISIBLE);
                }
                imageView5.setImageResource(isExpanded ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);//R.drawable.ic_expand_less / ic_expand_more
                return view1;
            }
        }
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    /**
     * Returning true lets every child row be clicked, so the list's child click listener fires.
     */
    @Override
    public final boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return true;
    }
}
