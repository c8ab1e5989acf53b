/*
 * Binds a list of claim groups and their child entries to an expandable list. Group rows show an
 * icon picked from the group's icon code and its trimmed payElement title. Child rows show a claim
 * id and bill count, or an action label, with the edit, submit, check and status icons shown or
 * hidden according to the group's componentType, the child's position and flags, and the status of
 * the first entry in statusList. Groups and children are read by position from the public groups
 * field, so context, groups and statusList must be set before the list asks for rows. Each child
 * bind records the child in currentChild and in the static statusIcon, and attaches new click
 * listeners built from the child's trimmed fields.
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

import app.cache.ReimbursementModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ClaimListAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
    /**
     * Supplies the layout inflater for both row types and is passed to
     * ThemeUtils.resolveResourceId when group icons are chosen.
     */
    public Context context;
    /**
     * Overwritten on every getChildView call, so it holds the child bound most recently, which
     * need not be the row the user later taps.
     */
    public savedAttachmentList.ClaimChild currentChild;
    public String detailItems;
    public String headerItems;
    /**
     * Holds ReimbursementModel entries, but only element 0's status is read and compared with
     * "OPEN" and "CLOSED"; an empty list leaves the status-driven icons untouched.
     */
    public ArrayList statusList;
    /**
     * Static, so one field is shared by every adapter instance and repointed at each child bind;
     * after a layout pass it refers to the edit icon of the last child row bound.
     */
    public static ImageView statusIcon;
    public static SharedPreferences sharedPreferences;
    public String sessionKey;
    public String employeeId;
    public String companyId;
    public String actionLayout;
    public String menuTitle;
    public String trfClaimId;
    public String trfEntryId;
    public String expenseId;
    public String expenseMasterId;
    public String fieldOptions;
    public String sectorId;
    public String sectorName;
    public String claimHeader;
    public String accentColor;
    public String editType;
    public String hintColor;
    public String reportTitle;
    public String listeners;
    public String inputViews;
    public String lastIndex;
    public String amountView;
    public String remarksEditText;
    public String headerEditText;
    public String mobileUserId;
    public String mobileUserName;
    /**
     * ClaimGroup entries indexed directly by group position; each group's children list backs the
     * child methods, and an out-of-range position throws IndexOutOfBoundsException from the list.
     */
    public ArrayList groups;
    public ArrayList journeys;
    public ArrayList dependents;
    public ArrayList billEntries;
    public ArrayList journeyItems;
    public String designVersion;
    public String payDate;
    public String alert_msg;
    public String claimId;
    public String componentId;
    public String travel_id;
    public String year_of_entitlement;
    public String from_date;
    public String to_date;
    public String payelement;
    public String shortname;
    public String dependent_name;
    public String dependent_age;
    public String realation_ship;
    public String relation_id;
    public String relation_text;
    public String journeyId;
    public String journey;
    public String originPlace;
    public String destinations;
    public String distances;
    public String spentAmounts;
    public String travelMode;

    @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
    public final boolean hasStableIds() {
        // The ids returned below are plain positions, so they do not stay with an item when the
        // data changes.
        return false;
    }

    @Override // android.widget.ExpandableListAdapter
    public final Object getChild(int i, int i2) {
        return ((savedAttachmentList.ClaimGroup) this.groups.get(i)).children.get(i2);
    }

    @Override // android.widget.ExpandableListAdapter
    public final long getChildId(int i, int i2) {
        // The child id is the child position alone, so children at the same index in different
        // groups share an id.
        return i2;
    }

    @Override // android.widget.ExpandableListAdapter
    public final View getChildView(int i, final int i2, boolean z, View view, ViewGroup viewGroup) {
        this.currentChild = (savedAttachmentList.ClaimChild) getChild(i, i2);
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.row_claim_field, (ViewGroup) null);
        }
        statusIcon = (ImageView) view.findViewById(R.id.editIcon);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.submitRequestButton);
        ImageView imageView = (ImageView) view.findViewById(R.id.checkIcon);
        TextView textView2 = (TextView) view.findViewById(R.id.fieldTitle);
        TextView textView3 = (TextView) view.findViewById(R.id.fieldLabel);
        TextView textView = (TextView) view.findViewById(R.id.fieldValue);
        TextView textView4 = (TextView) view.findViewById(R.id.metaLabel);
        ImageView imageView3 = (ImageView) view.findViewById(R.id.claimStatusIcon);
        TextView textView5 = (TextView) view.findViewById(R.id.actionLabel);
        // Throws NullPointerException when shortCode is null, before any view state is changed.
        this.currentChild.shortCode.getClass();
        // Each field is trimmed up front, so a null in any of them throws before any text or
        // visibility is set; the final copies are captured by the click listeners created at the
        // end.
        final String trim3 = this.currentChild.claimId.trim();
        final String trim4 = this.currentChild.componentId.trim();
        final String trim5 = this.currentChild.shortCode.trim();
        final String trim6 = this.currentChild.fromDate.trim();
        final String trim7 = this.currentChild.toDate.trim();
        String trim8 = this.currentChild.activeFlag.trim();
        final String trim9 = this.currentChild.type.trim();
        final String trim10 = this.currentChild.leaveFrom.trim();
        final String trim11 = this.currentChild.leaveTo.trim();
        final String trim12 = this.currentChild.travelId.trim();
        final String trim13 = this.currentChild.componentType.trim();
        // Throws NullPointerException when status is null; the value itself is not used here.
        this.currentChild.status.getClass();
        // The child's own componentType is only passed to a listener; the layout choice below uses
        // the group's componentType.
        final savedAttachmentList.ClaimGroup claimGroup = (savedAttachmentList.ClaimGroup) this.groups.get(i);
        // For "LTA" groups the layout depends on child position: 0 is a summary row, 1 is an
        // action row, and positions 2 and above get no text or visibility changes, only the
        // listeners set after the branch.
        if (claimGroup.componentType.trim().equals("LTA")) {
            if (i2 != 0) {
                if (i2 == 1) {
                    // activeFlag "N" with type "R": imageView3 shows only while the first
                    // status is OPEN. With an empty statusList, this branch changes nothing in the
                    // row.
                    if (trim8.equals("N") && trim9.equals("R")) {
                        if (this.statusList.size() > 0) {
                            if (((ReimbursementModel) this.statusList.get(0)).status.equals("OPEN")) {
                                imageView3.setVisibility(View.VISIBLE);
                            } else if (((ReimbursementModel) this.statusList.get(0)).status.equals("CLOSED")) {
                                imageView3.setVisibility(View.GONE);
                            }
                            textView5.setVisibility(View.VISIBLE);
                            textView4.setVisibility(View.GONE);
                            textView2.setVisibility(View.GONE);
                            textView3.setVisibility(View.GONE);
                            textView.setVisibility(View.GONE);
                            statusIcon.setVisibility(View.GONE);
                            imageView2.setVisibility(View.GONE);
                            imageView.setVisibility(View.GONE);
                            // Listener type 0 carries shortCode, leaveFrom, claimId, leaveTo and
                            // travelId, in that order.
                            imageView3.setOnClickListener(new ClaimRowClickListener(this, trim5, trim10, trim3, trim11, trim12, 0));
                        }
                    } else {
                        // Child 1 whose activeFlag and type are not "N" and "R": only the action
                        // label is shown, and the check icon appears for OPEN and is hidden for
                        // CLOSED; any other status or an empty list leaves it as the view had it.
                        imageView3.setVisibility(View.GONE);
                        textView5.setVisibility(View.VISIBLE);
                        textView2.setVisibility(View.GONE);
                        textView3.setVisibility(View.GONE);
                        textView4.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.GONE);
                        imageView2.setVisibility(View.GONE);
                        if (this.statusList.size() > 0) {
                            if (((ReimbursementModel) this.statusList.get(0)).status.equals("OPEN")) {
                                imageView.setVisibility(View.VISIBLE);
                            } else if (((ReimbursementModel) this.statusList.get(0)).status.equals("CLOSED")) {
                                imageView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } else {
                // LTA summary row: the title is the claim id and the value is the bill count.
                textView2.setText(this.currentChild.claimId.trim());
                // Strips one trailing ".0" from the trimmed count: "4.0" becomes "4", while "4.00"
                // and "4.5" stay unchanged because the pattern needs a dot directly before the
                // final zero.
                textView.setText(this.currentChild.billCount.trim().replaceAll("\\.0$", ""));
                imageView3.setVisibility(View.GONE);
                textView5.setVisibility(View.GONE);
                textView4.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.VISIBLE);
                textView3.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                // The check icon is always shown on this row; only the edit and submit icons
                // follow the status.
                imageView.setVisibility(View.VISIBLE);
                // Unlike the non-LTA branch, the edit and submit icons are not made visible first,
                // so with an empty statusList or a status other than OPEN or CLOSED they keep
                // their previous visibility.
                if (this.statusList.size() > 0) {
                    if (((ReimbursementModel) this.statusList.get(0)).status.equals("OPEN")) {
                        statusIcon.setVisibility(View.VISIBLE);
                        imageView2.setVisibility(View.VISIBLE);
                    } else if (((ReimbursementModel) this.statusList.get(0)).status.equals("CLOSED")) {
                        statusIcon.setVisibility(View.GONE);
                        imageView2.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Non-LTA groups use one layout for every child position, the same summary layout as
            // LTA child 0.
            textView2.setText(this.currentChild.claimId.trim());
            textView.setText(this.currentChild.billCount.trim().replaceAll("\\.0$", ""));
            imageView3.setVisibility(View.GONE);
            textView5.setVisibility(View.GONE);
            textView4.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.VISIBLE);
            textView3.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            // The edit and submit icons start visible, so only a first status of "CLOSED" hides
            // them; an empty list or any other status leaves them shown.
            statusIcon.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            if (this.statusList.size() > 0) {
                if (((ReimbursementModel) this.statusList.get(0)).status.equals("OPEN")) {
                    statusIcon.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                } else if (((ReimbursementModel) this.statusList.get(0)).status.equals("CLOSED")) {
                    statusIcon.setVisibility(View.GONE);
                    imageView2.setVisibility(View.GONE);
                }
            }
        }
        // Listeners are attached on every bind, replacing any left on a reused view, so clicks
        // carry this child's values; type 1 takes claimId, componentId, shortCode, fromDate and
        // toDate.
        statusIcon.setOnClickListener(new ClaimRowClickListener(this, trim3, trim4, trim5, trim6, trim7, 1));
        // Unlike the other two listeners, this one also receives the child position and
        // componentType.
        imageView.setOnClickListener(new SubmitClaimClickListener(this, claimGroup, trim3, trim4, trim5, trim6, trim7, trim13, i2));
        // The submit button's listener gets the group and the same five trimmed fields as the edit
        // icon's listener.
        imageView2.setOnClickListener(new SubmitClickListener(this, claimGroup, trim3, trim4, trim5, trim6, trim7));
        return view;
    }

    @Override // android.widget.ExpandableListAdapter
    public final int getChildrenCount(int i) {
        // Children come from the group's own list; a group with an empty list shows no child rows.
        return ((savedAttachmentList.ClaimGroup) this.groups.get(i)).children.size();
    }

    @Override // android.widget.ExpandableListAdapter
    public final Object getGroup(int i) {
        return this.groups.get(i);
    }

    @Override // android.widget.ExpandableListAdapter
    public final int getGroupCount() {
        return this.groups.size();
    }

    @Override // android.widget.ExpandableListAdapter
    public final long getGroupId(int i) {
        return i;
    }

    @Override // android.widget.ExpandableListAdapter
    public final View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        savedAttachmentList.ClaimGroup claimGroup = (savedAttachmentList.ClaimGroup) this.groups.get(i);
        Context context = this.context;
        if (view == null) {
            view = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.row_claim_group, (ViewGroup) null);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.claimIcon);
        // Trimmed before matching, so " ICN_GYM " still selects the gym icon; matching is
        // case-sensitive, and a null icon throws.
        String iconCode = claimGroup.icon.trim();
        // Maps the group's icon code to a theme attribute; unknown codes use the default icon.
        int attribute;
        if (iconCode.equals("ICN_PROF_ATTIRE_REIMB")) {
            attribute = R.attr.icon_attire;
        } else if (iconCode.equals("ICN_BOOK")) {
            attribute = R.attr.icon_book;
        } else if (iconCode.equals("ICN_CAR_EXP")) {
            attribute = R.attr.icon_car;
        } else if (iconCode.equals("ICN_PDF")) {
            attribute = R.attr.icon_pdf;
        } else if (iconCode.equals("ICN_CAR_MAINT")) {
            attribute = R.attr.icon_car;
        } else if (iconCode.equals("ICN_INTERNET")) {
            attribute = R.attr.icon_internet;
        } else if (iconCode.equals("ICN_GYM")) {
            attribute = R.attr.icon_gym;
        } else if (iconCode.equals("ICN_DRIVER")) {
            attribute = R.attr.icon_driver;
        } else if (iconCode.equals("ICN_LTA")) {
            attribute = R.attr.icon_lta;
        } else if (iconCode.equals("ICN_MEDICAL")) {
            attribute = R.attr.icon_medical;
        } else if (iconCode.equals("ICN_FUEL")) {
            attribute = R.attr.icon_fuel;
        } else if (iconCode.equals("ICN_TELEPHONE")) {
            attribute = R.attr.icon_telephone;
        } else if (iconCode.equals("ICN_CONV")) {
            attribute = R.attr.icon_conveyance;
        } else if (iconCode.equals("ICN_ENTERTAINMENT")) {
            attribute = R.attr.icon_entertainment;
        } else {
            attribute = R.attr.icon_claim_default;
        }
        // The chosen value is an R.attr id rather than a drawable, so it goes through
        // ThemeUtils.resolveResourceId with this context before being set on the image.
        imageView.setImageResource(ThemeUtils.resolveResourceId(context, attribute));
        TextView textView = (TextView) view.findViewById(R.id.dialogTitle);
        String title = claimGroup.payElement;
        // The title is payElement trimmed; a null payElement throws here.
        textView.setText(title.trim());
        return view;
    }

    @Override // android.widget.ExpandableListAdapter
    public final boolean isChildSelectable(int i, int i2) {
        // Every child reports itself selectable, so child clicks are delivered to the list's child
        // click handling.
        return true;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
