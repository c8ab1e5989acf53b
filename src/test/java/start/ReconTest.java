package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.ReconServices;

/** Card reconciliation, through the ESS menu's "Card Reconciliation" (E100), against the stand-in server (ReconServices). */
@RunWith(RobolectricTestRunner.class)
public class ReconTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void transactions() throws Exception {
        start.splash();
        ReconServices.transactions.clear();
        List<String[]> transactions = new ArrayList<>();
        transactions.add(new String[]{"T1", "05/01/2027", "Grand Hotel", "8400", "MAPPING"});
        transactions.add(new String[]{"T2", "09/01/2027", "City Cabs", "650", "MAPPING"});
        transactions.add(new String[]{"T3", "12/01/2027", "Airline", "5200", "PENDING"});
        transactions.add(new String[]{"T4", "20/12/2026", "Grand Hotel", "4100", "APPROVED"});
        ReconServices.transactions.put("E100", transactions);
        // the approver's own, which give the approver's dashboard its month
        List<String[]> own = new ArrayList<>();
        own.add(new String[]{"T9", "14/01/2027", "Airport Hotel", "7300", "PENDING"});
        ReconServices.transactions.put("M200", own);
        ReconServices.bills.clear();
        List<String[]> bills = new ArrayList<>();
        bills.add(new String[]{"B1", "10/01/2027", "Mobile bill January", "1000", "850", "4"});
        bills.add(new String[]{"B2", "12/01/2027", "Data card January", "500", "480", "3", "480", "1", ""});
        bills.add(new String[]{"B3", "10/12/2026", "Mobile bill December", "1000", "900", "4"});
        ReconServices.bills.put("E100", bills);
    }

    /** The count shown on the card dashboard's tab of that title. */
    String count(String tab) {
        return count(tab, "tv_code");
    }

    /** The count (the view of that id name) shown on the tab of that title. */
    String count(String tab, String id) {
        int field = app.current.getResources().getIdentifier(id, "id", app.current.getPackageName());
        View t = StartApp.withText(app.top(), tab);
        while (t.findViewById(field) == null) {
            t = (View) t.getParent();
        }
        return ((TextView) t.findViewById(field)).getText().toString();
    }

    /** The dashboard opens on the latest month: the card's header (with the employee's name), and that month's transactions by status, as its list holds them. */
    @Test
    public void dashboard() throws Exception {
        start.login();
        app.steps("tap ESS; tap Card Reconciliation");
        assertEquals("3", count("Total Claim"));
        assertEquals("2", count("Pending for Mapping"));
        assertEquals("1", count("Pending for Approval"));
        assertEquals("0", count("Approved/Rejected"));
        // the total's list holds the month's transactions only (not December's approved one)
        assertNotNull(StartApp.withText(onPage("pendingforapprovallv"), "City Cabs"));
        assertNull(StartApp.withText(onPage("pendingforapprovallv"), "20/12/2026"));
        app.steps("click info_image_view");
        assertNotNull(StartApp.withText(app.top(), "4111 XXXX XXXX 1234"));
        assertNotNull(StartApp.withText(app.top(), "Asha Rao"));
        assertNotNull(StartApp.withText(app.top(), "Not opted"));
    }

    /**
     * Mapping (21.2): all the transactions and those pending for mapping are listed; a hotel stay
     * asks for the stay's dates and city (HotelDependencyFormActivity), which the app keeps on the
     * form only: it sends no request, so the transaction stays unmapped.
     */
    @Test
    public void mapTransaction() throws Exception {
        start.login();
        app.steps("tap ESS; tap Card Reconciliation");
        assertNotNull(StartApp.withText(onPage("pendingforapprovallv"), "Grand Hotel"));
        app.steps("tap Pending for Mapping");
        assertNotNull(StartApp.withText(onPage("pendingforapprovallv"), "Grand Hotel"));
        app.steps("touch tv_edittext; pick Hotel Stay");
        assertEquals("HotelDependencyFormActivity", start.screen());
        assertEquals("Login successful", ShadowToast.getTextOfLatestToast());
        app.steps("date from_date_tie 5/1/2027; date to_date_tie 7/1/2027");
        assertEquals("05/01/2027 07/01/2027", ((TextView) app.view("from_date_tie")).getText() + " " + ((TextView) app.view("to_date_tie")).getText());
        assertEquals("MAPPING", ReconServices.transactions.get("E100").get(0)[4]);
    }

    /**
     * Card-recon approval (21.3): the approver's menu entry opens the dashboard on the approver's
     * lists (ApproverPagerAdapter), its tabs named and counted for them: the first page lists E100's
     * transaction pending for M200's approval, whose action takes it off approval as rejected; on
     * the approved page (the third), an approved one is cancelled. After each decision the approval page opens again.
     */
    @Test
    public void approverDecides() throws Exception {
        start.login("M200");
        app.steps("tap ESS; tap Card Reconciliation Approval");
        assertNotNull(StartApp.withText(onPage("pendingforapprovallv"), "Airline"));
        assertNull(StartApp.withText(onPage("pendingforapprovallv"), "Airport Hotel"));
        assertEquals("1 1", count("Pending") + " " + count("Approved"));
        app.steps("click button_close_action_layout_0 in Airline; click button1");
        assertEquals("Delete was Successful", ShadowToast.getTextOfLatestToast());
        // the approval page opens again, with the counts that follow the decision
        assertEquals("0 1", count("Pending") + " " + count("Rejected"));
        app.steps("tap Approved");
        assertNotNull(StartApp.withText(onPage("pendingforapprovallv"), "E100 Asha Rao"));
        app.steps("click button_delete; click button1");
        assertEquals("Cancelled Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("0", count("Approved"));
        List<String[]> e100 = ReconServices.transactions.get("E100");
        assertEquals("REJECTED M200 CANCELLED", e100.get(2)[4] + " " + e100.get(2)[5] + " " + e100.get(3)[4]);
    }

    /** The view of that id name on the tab's page that is shown (the pager keeps the other tabs' pages). */
    View onPage(String id) {
        View shown = app.view("viewpager");
        androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) (shown != null ? shown : app.view("view_pager"));
        View page = ((androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
        return page.findViewById(app.current.getResources().getIdentifier(id, "id", app.current.getPackageName()));
    }

    /** The field of that id name in the column of that label of the shown page's row. */
    View inColumn(String label, String id) {
        int field = app.current.getResources().getIdentifier(id, "id", app.current.getPackageName());
        View t = StartApp.withText(onPage("pendingforapprovallv"), label);
        while (t.findViewById(field) == null) {
            t = (View) t.getParent();
        }
        return t.findViewById(field);
    }

    /**
     * Mobile bill (21.4): the latest month's bills by status; the bill to claim is mapped, a claim
     * above its actual amount is refused, and the claim within it is sent for approval.
     */
    @Test
    public void mobileBillClaim() throws Exception {
        start.login();
        app.steps("tap ESS; tap Mobile Bill Reconciliation");
        assertEquals("2", count("Total Claim", "count"));
        assertEquals("1", count("Pending for Mapping", "count"));
        assertEquals("0", count("Pending for Approval", "count"));
        assertEquals("1", count("Approved/Rejected", "count"));
        assertNotNull(StartApp.withText(app.top(), "Claim Amount"));
        app.steps("tap Pending for Mapping");
        app.steps("check selectionCheckBox; touch recon_map_header_ed; pick Official calls");
        assertEquals("850", ((TextView) inColumn("Claim", "recon_claim_ed")).getText().toString());
        app.steps("type recon_claim_ed 900; click multiple_submit; click button1");
        assertNotNull(StartApp.withText(app.top(), "Claim Amount should be less than or equal Actual Amount"));
        app.steps("click button1; type recon_claim_ed 800; type recon_remark_ed Client calls; click multiple_submit; click button1");
        assertNotNull(StartApp.withText(app.top(), "1 claim(s) submitted for approval"));
        String[] b1 = ReconServices.bills.get("E100").get(0);
        assertEquals("5 800 1 Client calls", b1[5] + " " + b1[6] + " " + b1[7] + " " + b1[8]);
    }

    /**
     * Mobile bill approval (21.5): M200's dashboard counts E100's claims pending and decided; a
     * checked claim sent without a decision is refused; approved with the claimed amount, it is
     * stored as decided, and the dashboard counts and lists it so.
     */
    @Test
    public void bulkApproval() throws Exception {
        ReconServices.bills.get("E100").set(0, new String[]{"B1", "10/01/2027", "Mobile bill January", "1000", "850", "5", "800", "1", "Client calls"});
        start.login("M200");
        app.steps("tap ESS; tap Mobile Bill Approval");
        assertEquals("1 1", count("Pending", "lblCount") + " " + count("Approved/Rejected", "lblCount"));
        app.steps("check selectionCheckBox; click multiple_submit; click button1");
        assertNotNull(StartApp.withText(app.top(), "Select Approve or Reject"));
        app.steps("click button1; touch mobileappdynamicColumnapprover; pick Approve");
        assertEquals("850", ((TextView) inColumn("Approved Amount", "mobileappdynamicColumnEditTextactual")).getText().toString());
        app.steps("type mobileappdynamicColumnEditTextactual 800; click multiple_submit; click button1");
        assertEquals("0 2", count("Pending", "lblCount") + " " + count("Approved/Rejected", "lblCount"));
        app.steps("tap Approved/Rejected");
        assertNotNull(StartApp.withText(onPage("pendingforapprovallv"), "Mobile bill January"));
        String[] b1 = ReconServices.bills.get("E100").get(0);
        assertEquals("3 A 800", b1[5] + " " + b1[9] + " " + b1[10]);
    }

    /** Pull to refresh reloads the mapping list from page 1: a row ticked before the reload is not ticked after it, as the fresh rows come unticked. */
    @Test
    public void mappingListRefreshed() throws Exception {
        start.login();
        app.steps("tap ESS; tap Card Reconciliation; tap Pending for Mapping; check cben in Grand Hotel");
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) onPage("swipe_refresh_layout");
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        app.settle();
        assertEquals(false, ((android.widget.CompoundButton) app.view("cben in Grand Hotel")).isChecked());
    }

    /** The device turns while the card dashboard is shown: the screen is built anew, with the month's transactions. */
    @Test
    public void dashboardAfterTurn() throws Exception {
        start.login();
        app.steps("tap ESS; tap Card Reconciliation");
        app.controller.recreate();
        app.settle();
        assertEquals("Menu_Container_Activity", start.screen());
        assertNotNull(StartApp.withText(onPage("pendingforapprovallv"), "City Cabs"));
        app.steps("tap Pending for Mapping");
        assertNotNull(StartApp.withText(onPage("pendingforapprovallv"), "Grand Hotel"));
    }

    /** The same turn on the approver's dashboard, whose pages are the approver's lists. */
    @Test
    public void approverDashboardAfterTurn() throws Exception {
        start.login("M200");
        app.steps("tap ESS; tap Card Reconciliation Approval");
        app.controller.recreate();
        app.settle();
        assertNotNull(StartApp.withText(onPage("pendingforapprovallv"), "Airline"));
    }
}
