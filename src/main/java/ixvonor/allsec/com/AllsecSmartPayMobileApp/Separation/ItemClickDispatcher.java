/*
 * Routes a tapped list row to a handler chosen by the integer kind, which also fixes the runtime
 * type that the stored target object is cast to. The picker screens (kinds 0, 1, 2 and 5) map the
 * tapped label back into their backing item list. Kinds 0 to 2 then finish with the chosen entry
 * under the extra key "ddrco_data_return" and RESULT_OK, while kind 5 hands it to the activity's
 * finishWithSelection helper. Every other kind takes the row's record from the screen's list or
 * adapter and starts a details activity. That activity gets the record's fields as extras plus
 * fixed flags such as status, editable and selectedposition. The handlers are static and share no
 * state: all they read lives on the target screen, whose list or adapter must hold an entry at the
 * tapped position.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.Tax_Declaration_DropDownChooser_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.Tax_Declaration_DropDownChooser_Activity_New;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Approver.TravelApproverViewDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.DropDownChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelApprovalFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelEmployeeDashboardFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelEmployeeViewDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelViewActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.HotelDesk.HotelDesk_Approver_PendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.PendingApprovalFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelApprovedRequestsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelDesk.TravelDesk_Approver_PendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelPendingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelPendingRequestsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelGroupPendingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelSavedFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelStatusRequestsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.Travel_Approver_PendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.Travel_Employee_Pending_Details_Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.approval2.BookedLeaveFragment;
import app.report.model.ApprovalRecord;
import app.leave.models.SerializableRecord;
import app.model2.DdrcoResult;
import dropdown.AutoCompleteItem;
import app.approval.ui.LeaveApprovalFragment;
import app.approval.ui.PendingListFragment;
import travelclaimmodel.ApprovalItem;
import travelclaimmodel.ItemData;
import app.travel.approval.AllRecordsFragment;
import app.travel.approval.BookedWithActualFragment;
import app.travel.approval.BookedWithoutActualFragment;
import app.travel.approval.CabBookingFragment;
import app.travel.approval.PendingLeaveFragment;
import app.travel.approval.SelfRecordsFragment;
import claim.ApprovalDetail;
import model.ClaimItem;
import model.EmployeeRecord;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Row-click listener shared by several list screens. {@code kind} tells which screen
 * {@code target} is; a tapped row either finishes a dropdown picker with the chosen
 * entry or opens the matching details screen.
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {

    /**
     * Final, so a listener stays bound to one screen type for its whole life; wiring a different
     * screen means building a new listener with the matching kind.
     */
    public final int kind;
    /**
     * Held as Object and cast only inside onItemClick. The listener keeps a reference to this
     * activity or fragment for as long as the list view keeps the listener.
     */
    public final Object target;

    /**
     * Stores both values without checking that they agree, so a wrong pair compiles and is
     * accepted here.
     */
    public ItemClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only position is used; parent, view and id are ignored, so each handler turns position into
     * a record through its own list or adapter.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // kind picks both the cast and the handler, so it must match target's runtime class. A
        // mismatch shows up as a ClassCastException only when a row is tapped, not when the
        // listener is built. Any value outside 0 to 22, negative values included, falls to the
        // default branch and needs a TravelSavedFragment.
        switch (kind) {
            // Each case returns right after its handler, so exactly one handler runs per tap.
            // Kinds 0, 1, 2 and 5 are the dropdown pickers that end their activity with a
            // selection.
            case 0:
                onItemClick_DropDownDBChooser((Separation_DropDownDBChooserActivity) target, position);
                return;
            case 1:
                onItemClick_TaxDropDown((Tax_Declaration_DropDownChooser_Activity) target, position);
                return;
            case 2:
                onItemClick_TaxDropDownNew((Tax_Declaration_DropDownChooser_Activity_New) target, position);
                return;
            // Kinds 3, 4 and 6 to 8 open travel detail screens and check getActivity() first; the
            // later kinds do not.
            case 3:
                onItemClick_ApproverPending_AppUi((LeaveApprovalFragment) target, position);
                return;
            case 4:
                onItemClick_ApproverPending_AppApproval((PendingListFragment) target, position);
                return;
            case 5:
                onItemClick_DdrcoAutoComplete((DropDownChooserActivity) target, position);
                return;
            case 6:
                onItemClick_TravelApproval_Approved((TravelApprovalFragment) target, position);
                return;
            case 7:
                onItemClick_TravelApproval_List((TravelListFragment) target, position);
                return;
            case 8:
                onItemClick_EmployeeDashboard((TravelEmployeeDashboardFragment) target, position);
                return;
            // Kinds 9 and 10 open HotelDesk_Approver_PendingDetailsActivity, and kinds 11 to 16
            // open TravelDesk_Approver_PendingDetailsActivity, each from the fragment's adapter
            // item.
            case 9:
                onItemClick_ApproverPending2_BookedWithActual((BookedLeaveFragment) target, position);
                return;
            case 10:
                // Written fully qualified because the imported PendingLeaveFragment is the
                // app.travel.approval class used by kind 16; these are two different classes, and
                // swapping them fails the cast.
                onItemClick_ApproverPending2_PendingLeave((app.approval2.PendingLeaveFragment) target, position);
                return;
            case 11:
                onItemClick_TravelDeskPending_AllRecords((AllRecordsFragment) target, position);
                return;
            case 12:
                onItemClick_TravelDeskPending_SelfRecords((SelfRecordsFragment) target, position);
                return;
            case 13:
                onItemClick_TravelDeskPending_BookedWithActual((BookedWithActualFragment) target, position);
                return;
            case 14:
                onItemClick_TravelDeskPending_BookedWithoutActual((BookedWithoutActualFragment) target, position);
                return;
            case 15:
                onItemClick_TravelDeskPending_CabBooking((CabBookingFragment) target, position);
                return;
            case 16:
                onItemClick_TravelDeskPending_PendingLeave((PendingLeaveFragment) target, position);
                return;
            // Kinds 17 and 18 open Travel_Approver_PendingDetailsActivity; kinds 19 to 22 and the
            // default open Travel_Employee_Pending_Details_Activity.
            case 17:
                onItemClick_TravelOld_AllRequests((TravelApprovedRequestsFragment) target, position);
                return;
            case 18:
                onItemClick_TravelOld_ApprovedRequests((TravelPendingRequestsFragment) target, position);
                return;
            case 19:
                onItemClick_TravelOld_PendingRequests((TravelStatusRequestsFragment) target, position);
                return;
            case 20:
                onItemClick_TravelOld_RequestsList((PendingApprovalFragment) target, position);
                return;
            case 21:
                onItemClick_TravelOld_SavedRequests((TravelGroupPendingFragment) target, position);
                return;
            case 22:
                onItemClick_TravelOld_StatusRequests((TravelPendingFragment) target, position);
                return;
            // A caller that reaches this handler with a number such as 23 would lose it if a new
            // case 23 were added, so new kinds need checking against existing construction sites.
            default:
                onItemClick_TravelOld_Pending((TravelSavedFragment) target, position);
                return;
        }
    }

    /**
     * Kind 0. Maps the picked label back to its entry in the activity's item list and
     * finishes the picker with a {@link SerializableRecord} result.
     */
    private static void onItemClick_DropDownDBChooser(Separation_DropDownDBChooserActivity self, int position) {
        // The adapter element at position is the visible label, and the cast requires the adapter
        // to hold Strings.
        String selectedDescription = (String) self.adapter.getItem(position);
        // The adapter may show a different order or subset than items, so the tapped label is
        // looked up again instead of using position. indexOf returns the first match, so with
        // duplicate labels the first entry wins. A label not in display gives -1, and the get
        // below then throws IndexOutOfBoundsException.
        int savepayloadIndex = self.display.indexOf(selectedDescription);

        // The index found in display is applied to items, so the two lists must be parallel, with
        // the same length and order.
        String selectedPayload = ((AutoCompleteItem) self.items.get(savepayloadIndex)).label;
        // Read from the same index as the label, so both come from one entry. For example, with
        // display ["A", "B"] and a tap on "B", index 1 gives both fields of items.get(1).
        String selectedValue = ((AutoCompleteItem) self.items.get(savepayloadIndex)).value;

        // The empty Intent only carries the result extra back; it names no component to start.
        Intent resultData = new Intent();
        // Only second, third and fourth are set here; any other field keeps whatever
        // SerializableRecord's construction leaves in it.
        SerializableRecord record = new SerializableRecord();
        // The entry's label (shown) goes to fourth, its value (stored) to third, and the
        // activity's name to second.
        record.fourth = selectedPayload;
        record.third = selectedValue;
        record.second = self.name;
        // Kinds 0, 1 and 2 all return under this key, so a caller reads the same extra name
        // whichever picker answered.
        resultData.putExtra("ddrco_data_return", record);
        // setResult must come before finish, because the result is handed to the starting activity
        // when this one finishes; reversing the two calls would lose the selection.
        self.setResult(Activity.RESULT_OK, resultData);
        // Ends the picker on the first tap, so one selection is returned per launch.
        self.finish();
    }

    /**
     * Kind 1. Finishes the tax declaration picker with a {@link DdrcoResult} built from
     * the picked entry plus the activity's sub-component and company ids.
     */
    private static void onItemClick_TaxDropDown(Tax_Declaration_DropDownChooser_Activity self, int position) {
        String selectedDescription = (String) self.adapter.getItem(position);
        // The label is looked up in filteredItems, and that index is then used on items, so the
        // two lists must line up entry for entry. A label missing from filteredItems gives -1, and
        // the get below then throws IndexOutOfBoundsException.
        int savepayloadIndex = self.filteredItems.indexOf(selectedDescription);

        // code, name and description come from one entry. With duplicate labels indexOf finds the
        // first, so tapping a later duplicate still returns the first entry's code.
        String savecode = ((DdrcoResult) self.items.get(savepayloadIndex)).code;
        String savename = ((DdrcoResult) self.items.get(savepayloadIndex)).name;
        String savedescription = ((DdrcoResult) self.items.get(savepayloadIndex)).description;

        // The sub-component and company ids belong to the activity, not to an entry. They go back
        // unchanged with whatever entry is picked, so the caller gets this context along with the
        // choice.
        String savesub_component_id2 = self.subComponentId;
        String companyIdParcel = self.companyIdExtra;

        Intent resultData = new Intent();
        // A new DdrcoResult is filled rather than the list element being returned, so adding the
        // two ids leaves the entry in items untouched.
        DdrcoResult record = new DdrcoResult();
        record.code = savecode;
        record.name = savename;
        record.description = savedescription;
        record.subComponentId = savesub_component_id2;
        record.companyIdExtra = companyIdParcel;
        // Same key as kinds 0 and 2, so one result handler can read all three pickers.
        resultData.putExtra("ddrco_data_return", record);
        self.setResult(Activity.RESULT_OK, resultData);
        self.finish();
    }

    /**
     * Kind 2. Same as kind 1 for {@code Tax_Declaration_DropDownChooser_Activity_New}.
     */
    private static void onItemClick_TaxDropDownNew(Tax_Declaration_DropDownChooser_Activity_New self, int position) {
        String selectedDescription = (String) self.adapter.getItem(position);
        // Same rule as kind 1: the index found in filteredItems is applied to items, so both must
        // be parallel, and -1 throws on the get below.
        int savepayloadIndex = self.filteredItems.indexOf(selectedDescription);

        String savecode = ((DdrcoResult) self.items.get(savepayloadIndex)).code;
        String savename = ((DdrcoResult) self.items.get(savepayloadIndex)).name;
        String savedescription = ((DdrcoResult) self.items.get(savepayloadIndex)).description;

        // Read from subCompId and compId on this activity, but written to the same subComponentId
        // and companyIdExtra fields as kind 1, so callers read both tax pickers' results alike.
        String savesub_component_id2 = self.subCompId;
        String companyIdParcel = self.compId;

        Intent resultData = new Intent();
        DdrcoResult dd = new DdrcoResult();
        dd.code = savecode;
        dd.name = savename;
        dd.description = savedescription;
        dd.subComponentId = savesub_component_id2;
        dd.companyIdExtra = companyIdParcel;
        resultData.putExtra("ddrco_data_return", dd);
        self.setResult(Activity.RESULT_OK, resultData);
        self.finish();
    }

    /**
     * Kind 3. Opens {@link TravelApproverViewDetailsActivity} for the tapped request with
     * {@code travel_selectedposition_approver = 1} and {@code headersenable = false}.
     */
    private static void onItemClick_ApproverPending_AppUi(LeaveApprovalFragment self, int position) {
        // A fragment that is detached when the tap arrives returns null here, and the tap is then
        // ignored, since both the Intent and the transition need the activity.
        if (self.getActivity() != null) {
            Intent in = new Intent(self.getActivity(), TravelApproverViewDetailsActivity.class);
            // Position indexes items directly with no label lookup, so items must follow the
            // adapter's row order. The block id is sent as both block_Id and blocK_ID, which are
            // separate keys because extra names are case-sensitive.
            in.putExtra("block_Id", self.items.get(position).h);
            // This value (1 here, 0 in kind 4) and headersenable are the only extras that differ
            // between a kind 3 launch and a kind 4 launch.
            in.putExtra("travel_selectedposition_approver", 1);
            in.putExtra("status", self.items.get(position).f);
            in.putExtra("status", self.items.get(position).f);
            in.putExtra("blocK_ID", self.items.get(position).h);
            in.putExtra("n_TRF_ID", self.items.get(position).a);
            // Built by string concatenation: c = "A" and d = "B" give "A - B", and a null field
            // becomes the text null, as in "null - B", rather than failing.
            in.putExtra("from_to_place_string",
                    self.items.get(position).c + " - " + self.items.get(position).d);
            in.putExtra("shortcode_tv", self.items.get(position).e);
            in.putExtra("date_tv", self.items.get(position).g);
            // Same joining as above: a = "12" and b = "Trip" give "12 - Trip".
            in.putExtra("iddesc",
                    self.items.get(position).a + " - " + self.items.get(position).b);
            in.putExtra("headersenable", false);
            self.startActivity(in);
            // The transition applies only when called right after startActivity, so this call must
            // stay directly behind it.
            self.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Kind 4. Mirrors kind 3 with {@code headersenable = true} and
     * {@code travel_selectedposition_approver = 0}.
     */
    private static void onItemClick_ApproverPending_AppApproval(PendingListFragment self, int position) {
        if (self.getActivity() != null) {
            Intent in = new Intent(self.getActivity(), TravelApproverViewDetailsActivity.class);
            // Each read casts the element to ClaimItem, so every element of items must be a
            // ClaimItem; any other type throws ClassCastException at the first cast.
            in.putExtra("block_Id", ((ClaimItem) self.items.get(position)).h);
            in.putExtra("travel_selectedposition_approver", 0);
            in.putExtra("status", ((ClaimItem) self.items.get(position)).f);
            // true here and false in kind 3; the receiving screen gets the same record fields
            // either way.
            in.putExtra("headersenable", true);
            in.putExtra("status", ((ClaimItem) self.items.get(position)).f);
            in.putExtra("blocK_ID", ((ClaimItem) self.items.get(position)).h);
            in.putExtra("n_TRF_ID", ((ClaimItem) self.items.get(position)).a);
            in.putExtra("from_to_place_string",
                    ((ClaimItem) self.items.get(position)).c + " - " + ((ClaimItem) self.items.get(position)).d);
            in.putExtra("shortcode_tv", ((ClaimItem) self.items.get(position)).e);
            in.putExtra("date_tv", ((ClaimItem) self.items.get(position)).g);
            in.putExtra("iddesc",
                    ((ClaimItem) self.items.get(position)).a + " - " + ((ClaimItem) self.items.get(position)).b);
            self.startActivity(in);
            self.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Kind 5. Looks up the picked label in {@code searchResults}, then hands the entry's
     * value and label to {@code DropDownChooserActivity.finishWithSelection}.
     */
    private static void onItemClick_DdrcoAutoComplete(DropDownChooserActivity self, int position) {
        String selectedDescription = (String) self.adapter.getItem(position);
        // The label is searched in searchResults and that index is applied to items, so the two
        // must be parallel; with duplicate labels the first match wins.
        int savepayloadIndex = self.searchResults.indexOf(selectedDescription);
        // The helper takes value before label, and both are Strings, so swapping the two arguments
        // still compiles but returns them reversed.
        DropDownChooserActivity.finishWithSelection(
                self,
                ((AutoCompleteItem) self.items.get(savepayloadIndex)).value,
                ((AutoCompleteItem) self.items.get(savepayloadIndex)).label);
    }

    /**
     * Kind 6. Opens {@code TravelEmployeeViewDetailsActivity} with
     * {@code travel_selectedposition_employee = 2}.
     */
    private static void onItemClick_TravelApproval_Approved(TravelApprovalFragment self, int position) {
        if (self.getActivity() != null) {
            Intent intent = new Intent(self.getActivity(), TravelEmployeeViewDetailsActivity.class);
            // Extras are gathered in a Bundle and merged into the Intent by putExtras, so the
            // receiver reads them just as if each had been put on the Intent directly.
            Bundle b = new Bundle();
            // 2 here and 1 in kind 7 is the only difference between the two launches; the record
            // fields sent are the same.
            b.putInt("travel_selectedposition_employee", 2);
            // Every read casts to EmployeeRecord, so items may hold only EmployeeRecord elements.
            b.putString("status", ((EmployeeRecord) self.items.get(position)).status);
            b.putString("blocK_ID", ((EmployeeRecord) self.items.get(position)).BlockId);
            b.putString("n_TRF_ID", ((EmployeeRecord) self.items.get(position)).Id);
            // travelFrom "A" and travelTo "B" give "A - B"; a null side becomes the text null.
            b.putString("from_to_place_string",
                    ((EmployeeRecord) self.items.get(position)).travelFrom + " - " + ((EmployeeRecord) self.items.get(position)).travelTo);
            b.putString("shortcode_tv", ((EmployeeRecord) self.items.get(position)).shortText);
            b.putString("date_tv", ((EmployeeRecord) self.items.get(position)).date);
            b.putString("iddesc",
                    ((EmployeeRecord) self.items.get(position)).Id + " - " + ((EmployeeRecord) self.items.get(position)).description);
            intent.putExtras(b);
            self.startActivity(intent);
            self.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Kind 7. Opens {@code TravelEmployeeViewDetailsActivity} with
     * {@code travel_selectedposition_employee = 1}.
     */
    private static void onItemClick_TravelApproval_List(TravelListFragment self, int position) {
        if (self.getActivity() != null) {
            Intent intent = new Intent(self.getActivity(), TravelEmployeeViewDetailsActivity.class);
            Bundle b = new Bundle();
            b.putInt("travel_selectedposition_employee", 1);
            // Reads travelItems, not items, so this list is the one that must match the adapter's
            // row order.
            b.putString("status", ((EmployeeRecord) self.travelItems.get(position)).status);
            b.putString("blocK_ID", ((EmployeeRecord) self.travelItems.get(position)).BlockId);
            b.putString("n_TRF_ID", ((EmployeeRecord) self.travelItems.get(position)).Id);
            b.putString("from_to_place_string",
                    ((EmployeeRecord) self.travelItems.get(position)).travelFrom + " - " + ((EmployeeRecord) self.travelItems.get(position)).travelTo);
            b.putString("shortcode_tv", ((EmployeeRecord) self.travelItems.get(position)).shortText);
            b.putString("date_tv", ((EmployeeRecord) self.travelItems.get(position)).date);
            b.putString("iddesc",
                    ((EmployeeRecord) self.travelItems.get(position)).Id + " - " + ((EmployeeRecord) self.travelItems.get(position)).description);
            intent.putExtras(b);
            self.startActivity(intent);
            self.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Kind 8. Opens {@code TravelViewActivity} with
     * {@code travel_selectedposition_employee = 2} and a {@code trfId} extra.
     */
    private static void onItemClick_EmployeeDashboard(TravelEmployeeDashboardFragment self, int position) {
        if (self.getActivity() != null) {
            Intent intent = new Intent(self.getActivity(), TravelViewActivity.class);
            // travelList elements are read without a cast. Only the block id, status and Id are
            // passed, and the block id goes only under the block_Id spelling.
            intent.putExtra("block_Id", self.travelList.get(position).BlockId);
            intent.putExtra("status", self.travelList.get(position).status);
            // Same key and value as kind 6, but the target here is TravelViewActivity, which also
            // gets the request id as trfId.
            intent.putExtra("travel_selectedposition_employee", 2);
            intent.putExtra("trfId", self.travelList.get(position).Id);
            self.startActivity(intent);
            self.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Kind 9. Opens {@code HotelDesk_Approver_PendingDetailsActivity} read-only with
     * {@code status = "BOOKEDWITHACTUAL"} and {@code selectedposition = 1}.
     */
    private static void onItemClick_ApproverPending2_BookedWithActual(BookedLeaveFragment self, final int position) {
        // The record comes from the adapter itself, so it is the object behind the tapped row and
        // no separate list has to stay in step with the rows.
        ApprovalRecord item = (ApprovalRecord) self.adapter.getItem(position);
        Intent intent = new Intent(self.getActivity(), HotelDesk_Approver_PendingDetailsActivity.class);
        Bundle b = new Bundle();
        // Keys keep their mixed spellings, such as departmenT_NAME, bussinessunit and trvfr. The
        // details activity must read these exact strings, since Bundle keys are case-sensitive.
        b.putString("n_CLAIM_ID", item.claimId);
        b.putString("s_EMPLOYEE_CODE", item.employeeCode);
        b.putString("s_FIRST_NAME", item.firstName);
        b.putString("departmenT_NAME", item.department);
        b.putString("worklevel", item.workLevel);
        b.putString("bussinessunit", item.businessUnit);
        b.putString("vC_TRAVELMODE", item.travelMode);
        b.putString("sectorplace", item.sectorPlace);
        b.putString("trvfr", item.travelFrom);
        b.putString("d_TRAVELDATE", item.travelDate);
        b.putString("level1_Approver", item.level1Approver);
        b.putString("level2_Approver", item.level2Approver);
        b.putString("level3_Approver", item.level3Approver);
        // A fixed string for this screen, not the record's own status, so every row from this list
        // opens as BOOKEDWITHACTUAL.
        b.putString("status", "BOOKEDWITHACTUAL");
        // editable, editstatus and selectedposition move together: false, view and 1 here, against
        // true, edit and 0 in kind 10.
        b.putBoolean("editable", false);
        b.putString("editstatus", "view");
        b.putInt("selectedposition", 1);
        intent.putExtras(b);
        // No overridePendingTransition follows, so this launch uses the default animation, unlike
        // kinds 3 to 8.
        self.startActivity(intent);
    }

    /**
     * Kind 10. Opens {@code HotelDesk_Approver_PendingDetailsActivity} editable with
     * {@code status = "Pending"} and {@code selectedposition = 0}.
     */
    private static void onItemClick_ApproverPending2_PendingLeave(app.approval2.PendingLeaveFragment self, final int position) {
        ApprovalRecord item = (ApprovalRecord) self.adapter.getItem(position);
        Intent intent = new Intent(self.getActivity(), HotelDesk_Approver_PendingDetailsActivity.class);
        Bundle b = new Bundle();
        b.putString("n_CLAIM_ID", item.claimId);
        b.putString("s_EMPLOYEE_CODE", item.employeeCode);
        b.putString("s_FIRST_NAME", item.firstName);
        b.putString("departmenT_NAME", item.department);
        b.putString("worklevel", item.workLevel);
        b.putString("bussinessunit", item.businessUnit);
        b.putString("vC_TRAVELMODE", item.travelMode);
        b.putString("sectorplace", item.sectorPlace);
        b.putString("trvfr", item.travelFrom);
        b.putString("d_TRAVELDATE", item.travelDate);
        b.putString("level1_Approver", item.level1Approver);
        b.putString("level2_Approver", item.level2Approver);
        b.putString("level3_Approver", item.level3Approver);
        // Among kinds 9 and 10, this handler alone opens the record with editable true.
        b.putString("status", "Pending");
        b.putBoolean("editable", true);
        b.putString("editstatus", "edit");
        b.putInt("selectedposition", 0);
        intent.putExtras(b);
        self.startActivity(intent);
    }

    /**
     * Kind 11. Opens {@code TravelDesk_Approver_PendingDetailsActivity} read-only with
     * {@code status = "All"} and {@code selectedposition = 5}.
     */
    private static void onItemClick_TravelDeskPending_AllRecords(AllRecordsFragment self, final int position) {
        // Kinds 11 to 16 send the same record fields as kinds 9 and 10, plus desiG_NAME from
        // designation.
        ApprovalDetail item = (ApprovalDetail) self.adapter.getItem(position);
        Intent intent = new Intent(self.getActivity(), TravelDesk_Approver_PendingDetailsActivity.class);
        Bundle b = new Bundle();
        b.putString("n_CLAIM_ID", item.claimId);
        b.putString("s_EMPLOYEE_CODE", item.employeeCode);
        b.putString("s_FIRST_NAME", item.firstName);
        b.putString("desiG_NAME", item.designation);
        b.putString("departmenT_NAME", item.department);
        b.putString("worklevel", item.workLevel);
        b.putString("bussinessunit", item.businessUnit);
        b.putString("vC_TRAVELMODE", item.travelMode);
        b.putString("sectorplace", item.sectorPlace);
        b.putString("d_TRAVELDATE", item.travelDate);
        b.putString("trvfr", item.travelFrom);
        b.putString("level1_Approver", item.level1Approver);
        b.putString("level2_Approver", item.level2Approver);
        b.putString("level3_Approver", item.level3Approver);
        // Across kinds 11 to 16 the only varying values are this status and selectedposition:
        // All/5, Self/3, BookedWithActual/1, BookedWithoutActual/2, CabBooking/4 and Pending/0.
        // Kind 16 also sets editable true and editstatus edit.
        b.putString("status", "All");
        b.putBoolean("editable", false);
        b.putString("editstatus", "view");
        b.putInt("selectedposition", 5);
        intent.putExtras(b);
        self.startActivity(intent);
    }

    /**
     * Kind 12. Opens {@code TravelDesk_Approver_PendingDetailsActivity} read-only with
     * {@code status = "Self"} and {@code selectedposition = 3}.
     */
    private static void onItemClick_TravelDeskPending_SelfRecords(SelfRecordsFragment self, final int position) {
        ApprovalDetail item = (ApprovalDetail) self.adapter.getItem(position);
        Intent intent = new Intent(self.getActivity(), TravelDesk_Approver_PendingDetailsActivity.class);
        Bundle b = new Bundle();
        b.putString("n_CLAIM_ID", item.claimId);
        b.putString("s_EMPLOYEE_CODE", item.employeeCode);
        b.putString("s_FIRST_NAME", item.firstName);
        b.putString("desiG_NAME", item.designation);
        b.putString("departmenT_NAME", item.department);
        b.putString("worklevel", item.workLevel);
        b.putString("bussinessunit", item.businessUnit);
        b.putString("vC_TRAVELMODE", item.travelMode);
        b.putString("sectorplace", item.sectorPlace);
        b.putString("d_TRAVELDATE", item.travelDate);
        b.putString("trvfr", item.travelFrom);
        b.putString("level1_Approver", item.level1Approver);
        b.putString("level2_Approver", item.level2Approver);
        b.putString("level3_Approver", item.level3Approver);
        // Self with position 3; the other extras match kind 11.
        b.putString("status", "Self");
        b.putBoolean("editable", false);
        b.putString("editstatus", "view");
        b.putInt("selectedposition", 3);
        intent.putExtras(b);
        self.startActivity(intent);
    }

    /**
     * Kind 13. Opens {@code TravelDesk_Approver_PendingDetailsActivity} read-only with
     * {@code status = "BookedWithActual"} and {@code selectedposition = 1}.
     */
    private static void onItemClick_TravelDeskPending_BookedWithActual(BookedWithActualFragment self, final int position) {
        ApprovalDetail item = (ApprovalDetail) self.adapter.getItem(position);
        Intent intent = new Intent(self.getActivity(), TravelDesk_Approver_PendingDetailsActivity.class);
        Bundle b = new Bundle();
        b.putString("n_CLAIM_ID", item.claimId);
        b.putString("s_EMPLOYEE_CODE", item.employeeCode);
        b.putString("s_FIRST_NAME", item.firstName);
        b.putString("desiG_NAME", item.designation);
        b.putString("departmenT_NAME", item.department);
        b.putString("worklevel", item.workLevel);
        b.putString("bussinessunit", item.businessUnit);
        b.putString("vC_TRAVELMODE", item.travelMode);
        b.putString("sectorplace", item.sectorPlace);
        b.putString("d_TRAVELDATE", item.travelDate);
        b.putString("trvfr", item.travelFrom);
        b.putString("level1_Approver", item.level1Approver);
        b.putString("level2_Approver", item.level2Approver);
        b.putString("level3_Approver", item.level3Approver);
        // Spelled BookedWithActual here but BOOKEDWITHACTUAL in kind 9. The strings differ, so an
        // exact comparison in a receiver treats them as separate values.
        b.putString("status", "BookedWithActual");
        b.putBoolean("editable", false);
        b.putString("editstatus", "view");
        b.putInt("selectedposition", 1);
        intent.putExtras(b);
        self.startActivity(intent);
    }

    /**
     * Kind 14. Opens {@code TravelDesk_Approver_PendingDetailsActivity} read-only with
     * {@code status = "BookedWithoutActual"} and {@code selectedposition = 2}.
     */
    private static void onItemClick_TravelDeskPending_BookedWithoutActual(BookedWithoutActualFragment self, final int position) {
        ApprovalDetail item = (ApprovalDetail) self.adapter.getItem(position);
        Intent intent = new Intent(self.getActivity(), TravelDesk_Approver_PendingDetailsActivity.class);
        Bundle b = new Bundle();
        b.putString("n_CLAIM_ID", item.claimId);
        b.putString("s_EMPLOYEE_CODE", item.employeeCode);
        b.putString("s_FIRST_NAME", item.firstName);
        b.putString("desiG_NAME", item.designation);
        b.putString("departmenT_NAME", item.department);
        b.putString("worklevel", item.workLevel);
        b.putString("bussinessunit", item.businessUnit);
        b.putString("vC_TRAVELMODE", item.travelMode);
        b.putString("sectorplace", item.sectorPlace);
        b.putString("d_TRAVELDATE", item.travelDate);
        b.putString("trvfr", item.travelFrom);
        b.putString("level1_Approver", item.level1Approver);
        b.putString("level2_Approver", item.level2Approver);
        b.putString("level3_Approver", item.level3Approver);
        b.putString("status", "BookedWithoutActual");
        b.putBoolean("editable", false);
        b.putString("editstatus", "view");
        // BookedWithoutActual pairs with position 2; the fields sent are those of kind 13.
        b.putInt("selectedposition", 2);
        intent.putExtras(b);
        self.startActivity(intent);
    }

    /**
     * Kind 15. Opens {@code TravelDesk_Approver_PendingDetailsActivity} read-only with
     * {@code status = "CabBooking"} and {@code selectedposition = 4}.
     */
    private static void onItemClick_TravelDeskPending_CabBooking(CabBookingFragment self, final int position) {
        ApprovalDetail item = (ApprovalDetail) self.adapter.getItem(position);
        Intent intent = new Intent(self.getActivity(), TravelDesk_Approver_PendingDetailsActivity.class);
        Bundle b = new Bundle();
        b.putString("n_CLAIM_ID", item.claimId);
        b.putString("s_EMPLOYEE_CODE", item.employeeCode);
        b.putString("s_FIRST_NAME", item.firstName);
        b.putString("desiG_NAME", item.designation);
        b.putString("departmenT_NAME", item.department);
        b.putString("worklevel", item.workLevel);
        b.putString("bussinessunit", item.businessUnit);
        b.putString("vC_TRAVELMODE", item.travelMode);
        b.putString("sectorplace", item.sectorPlace);
        b.putString("d_TRAVELDATE", item.travelDate);
        b.putString("trvfr", item.travelFrom);
        b.putString("level1_Approver", item.level1Approver);
        b.putString("level2_Approver", item.level2Approver);
        b.putString("level3_Approver", item.level3Approver);
        b.putString("status", "CabBooking");
        b.putBoolean("editable", false);
        b.putString("editstatus", "view");
        // CabBooking pairs with position 4, still read-only.
        b.putInt("selectedposition", 4);
        intent.putExtras(b);
        self.startActivity(intent);
    }

    /**
     * Kind 16. Opens {@code TravelDesk_Approver_PendingDetailsActivity} editable with
     * {@code status = "Pending"} and {@code selectedposition = 0}.
     */
    private static void onItemClick_TravelDeskPending_PendingLeave(PendingLeaveFragment self, final int position) {
        ApprovalDetail item = (ApprovalDetail) self.adapter.getItem(position);
        Intent intent = new Intent(self.getActivity(), TravelDesk_Approver_PendingDetailsActivity.class);
        Bundle b = new Bundle();
        b.putString("n_CLAIM_ID", item.claimId);
        b.putString("s_EMPLOYEE_CODE", item.employeeCode);
        b.putString("s_FIRST_NAME", item.firstName);
        b.putString("desiG_NAME", item.designation);
        b.putString("departmenT_NAME", item.department);
        b.putString("worklevel", item.workLevel);
        b.putString("bussinessunit", item.businessUnit);
        b.putString("vC_TRAVELMODE", item.travelMode);
        b.putString("sectorplace", item.sectorPlace);
        b.putString("d_TRAVELDATE", item.travelDate);
        b.putString("trvfr", item.travelFrom);
        b.putString("level1_Approver", item.level1Approver);
        b.putString("level2_Approver", item.level2Approver);
        b.putString("level3_Approver", item.level3Approver);
        b.putString("status", "Pending");
        // The only travel desk handler that opens the record as editable.
        b.putBoolean("editable", true);
        b.putString("editstatus", "edit");
        b.putInt("selectedposition", 0);
        intent.putExtras(b);
        self.startActivity(intent);
    }

    /**
     * Kind 17. Opens {@link Travel_Approver_PendingDetailsActivity} read-only with
     * {@code selectedposition = 1}.
     */
    private static void onItemClick_TravelOld_AllRequests(TravelApprovedRequestsFragment self, final int position) {
        // The adapter row must be an ApprovalItem, or this cast throws ClassCastException.
        ApprovalItem item = (ApprovalItem) self.adapter.getItem(position);
        Intent intent = new Intent(self.getActivity(), Travel_Approver_PendingDetailsActivity.class);
        Bundle b = new Bundle();
        b.putString("empcode", item.empCode);
        b.putString("empname", item.empName);
        b.putString("departmenT_NAME", item.departmentName);
        b.putString("worklevel", item.workLevel);
        b.putString("bussinessunit", item.businessUnit);
        b.putString("n_EMPLOYEE_ID", item.employeeId);
        b.putString("n_EXPENSE_ID", item.expenseId);
        b.putString("n_CLAIM_ID", item.claimId);
        // claim and n_CLAIM_ID come from two different fields of the item, claim and claimId, and
        // both are passed.
        b.putString("claim", item.claim);
        b.putString("s_EXPENSE_HEAD", item.expenseHead);
        b.putString("travelstartdate", item.travelStartDate);
        b.putString("trfdate", item.trfDate);
        b.putString("amount", item.amount);
        b.putString("s_DESCRIPTION", item.description);
        // No fixed status string is sent here, unlike kinds 9 to 16; the record's own claimStatus
        // goes across as claim_status.
        b.putString("claim_status", item.claimStatus);
        b.putBoolean("editable", false);
        b.putString("editstatus", "view");
        b.putInt("selectedposition", 1);
        intent.putExtras(b);
        self.startActivity(intent);
    }

    /**
     * Kind 18. Same as kind 17 but editable: {@code editable = true},
     * {@code editstatus = "edit"}, {@code selectedposition = 0}.
     */
    private static void onItemClick_TravelOld_ApprovedRequests(TravelPendingRequestsFragment self, final int position) {
        ApprovalItem item = (ApprovalItem) self.adapter.getItem(position);
        Intent intent = new Intent(self.getActivity(), Travel_Approver_PendingDetailsActivity.class);
        Bundle b = new Bundle();
        b.putString("empcode", item.empCode);
        b.putString("empname", item.empName);
        b.putString("departmenT_NAME", item.departmentName);
        b.putString("worklevel", item.workLevel);
        b.putString("bussinessunit", item.businessUnit);
        b.putString("n_EMPLOYEE_ID", item.employeeId);
        b.putString("n_EXPENSE_ID", item.expenseId);
        b.putString("n_CLAIM_ID", item.claimId);
        b.putString("claim", item.claim);
        b.putString("s_EXPENSE_HEAD", item.expenseHead);
        b.putString("travelstartdate", item.travelStartDate);
        b.putString("trfdate", item.trfDate);
        b.putString("amount", item.amount);
        b.putString("s_DESCRIPTION", item.description);
        b.putString("claim_status", item.claimStatus);
        // These three values are the only difference from kind 17.
        b.putBoolean("editable", true);
        b.putString("editstatus", "edit");
        b.putInt("selectedposition", 0);
        intent.putExtras(b);
        self.startActivity(intent);
    }

    /**
     * Kind 19. Opens {@code Travel_Employee_Pending_Details_Activity} in view mode with
     * {@code selectedposition = 2} and {@code returntype = "individual"}.
     */
    private static void onItemClick_TravelOld_PendingRequests(TravelStatusRequestsFragment self, final int position) {
        // The adapter row must be an ItemData, the record type for kinds 19 to 22 and the default.
        ItemData item = (ItemData) self.adapter.getItem(position);
        Intent intent = new Intent(self.getActivity(), Travel_Employee_Pending_Details_Activity.class);
        Bundle b = new Bundle();
        // Only five item fields are passed in this family: expenseMasterId, claimId, expenseId,
        // expenseHead and description.
        b.putString("expenseMasterId", item.expenseMasterId);
        b.putString("n_CLAIM_ID", item.claimId);
        b.putString("n_EXPENSE_ID", item.expenseId);
        b.putString("s_EXPENSE_HEAD", item.expenseHead);
        b.putString("s_DESCRIPTION", item.description);
        b.putInt("selectedposition", 2);
        // This family uses the key edittype, not the editstatus of kinds 9 to 18, and sends no
        // editable boolean.
        b.putString("edittype", "view");
        // individual here, against group in kinds 20 and 21; the receiving screen gets this string
        // unchanged.
        b.putString("returntype", "individual");
        intent.putExtras(b);
        self.startActivity(intent);
    }

    /**
     * Kind 20. Opens {@code Travel_Employee_Pending_Details_Activity} in view mode with
     * {@code selectedposition = 1} and {@code returntype = "group"}.
     */
    private static void onItemClick_TravelOld_RequestsList(PendingApprovalFragment self, final int position) {
        ItemData item = (ItemData) self.adapter.getItem(position);
        Intent intent = new Intent(self.getActivity(), Travel_Employee_Pending_Details_Activity.class);
        Bundle b = new Bundle();
        b.putString("expenseMasterId", item.expenseMasterId);
        b.putString("n_CLAIM_ID", item.claimId);
        b.putString("n_EXPENSE_ID", item.expenseId);
        b.putString("s_EXPENSE_HEAD", item.expenseHead);
        b.putString("s_DESCRIPTION", item.description);
        // Kind 22 also uses selectedposition 1; the two launches differ only in returntype, group
        // here and individual there.
        b.putInt("selectedposition", 1);
        b.putString("edittype", "view");
        b.putString("returntype", "group");
        intent.putExtras(b);
        self.startActivity(intent);
    }

    /**
     * Kind 21. Opens {@code Travel_Employee_Pending_Details_Activity} in view mode with
     * {@code selectedposition = 0} and {@code returntype = "group"}.
     */
    private static void onItemClick_TravelOld_SavedRequests(TravelGroupPendingFragment self, final int position) {
        ItemData item = (ItemData) self.adapter.getItem(position);
        Intent intent = new Intent(self.getActivity(), Travel_Employee_Pending_Details_Activity.class);
        Bundle b = new Bundle();
        b.putString("expenseMasterId", item.expenseMasterId);
        b.putString("n_CLAIM_ID", item.claimId);
        b.putString("n_EXPENSE_ID", item.expenseId);
        b.putString("s_EXPENSE_HEAD", item.expenseHead);
        b.putString("s_DESCRIPTION", item.description);
        // Kind 21 and the default both use selectedposition 0. They differ in returntype (group
        // here, individual there) and in edittype (view here, edit there).
        b.putInt("selectedposition", 0);
        b.putString("edittype", "view");
        b.putString("returntype", "group");
        intent.putExtras(b);
        self.startActivity(intent);
    }

    /**
     * Kind 22. Opens {@code Travel_Employee_Pending_Details_Activity} in view mode with
     * {@code selectedposition = 1} and {@code returntype = "individual"}.
     */
    private static void onItemClick_TravelOld_StatusRequests(TravelPendingFragment self, final int position) {
        ItemData item = (ItemData) self.adapter.getItem(position);
        Intent intent = new Intent(self.getActivity(), Travel_Employee_Pending_Details_Activity.class);
        Bundle b = new Bundle();
        b.putString("expenseMasterId", item.expenseMasterId);
        b.putString("n_CLAIM_ID", item.claimId);
        b.putString("n_EXPENSE_ID", item.expenseId);
        b.putString("s_EXPENSE_HEAD", item.expenseHead);
        b.putString("s_DESCRIPTION", item.description);
        // Matches kind 19 except that selectedposition is 1 instead of 2.
        b.putInt("selectedposition", 1);
        b.putString("edittype", "view");
        b.putString("returntype", "individual");
        intent.putExtras(b);
        self.startActivity(intent);
    }

    /**
     * Any other kind. Opens {@code Travel_Employee_Pending_Details_Activity} in edit mode
     * with {@code selectedposition = 0} and {@code returntype = "individual"}.
     */
    private static void onItemClick_TravelOld_Pending(TravelSavedFragment self, final int position) {
        ItemData item = (ItemData) self.adapter.getItem(position);
        Intent intent = new Intent(self.getActivity(), Travel_Employee_Pending_Details_Activity.class);
        Bundle b = new Bundle();
        b.putString("expenseMasterId", item.expenseMasterId);
        b.putString("n_CLAIM_ID", item.claimId);
        b.putString("n_EXPENSE_ID", item.expenseId);
        b.putString("s_EXPENSE_HEAD", item.expenseHead);
        b.putString("s_DESCRIPTION", item.description);
        b.putInt("selectedposition", 0);
        // From kind 19 onward, this is the only handler that sends edittype edit.
        b.putString("edittype", "edit");
        b.putString("returntype", "individual");
        intent.putExtras(b);
        self.startActivity(intent);
    }
}
