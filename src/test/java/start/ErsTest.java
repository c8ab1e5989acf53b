package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.ErsServices;
import server.TravelServices;

/**
 * Expense claims (ERS), through the ESS menu's "Expense Claims" (E100) and "Approve Expense Claims"
 * (M200), against the stand-in server (ErsServices).
 */
@RunWith(RobolectricTestRunner.class)
public class ErsTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void claims() throws Exception {
        start.splash();
        ErsServices.claims.clear();
        List<String[]> claims = new ArrayList<>();
        claims.add(new String[]{"ER0001", "1", "Client visit", "05/01/2027", "SAVED", "", "", "", "", "M200", "Two Wheeler", "450", "Four Wheeler", "350"});
        claims.add(new String[]{"ER0002", "2", "Team lunch", "06/01/2027", "PENDING", "07/01/2027", "", "", "", "M200", "Lunch", "1200"});
        claims.add(new String[]{"ER0003", "1", "Airport", "02/01/2027", "APPROVED", "03/01/2027", "600", "ok", "04/01/2027", "M200", "Cab", "600"});
        ErsServices.claims.put("E100", claims);
        ErsServices.refunds.clear();
        ErsServices.meals.clear();
        ErsServices.settled.clear();
        ErsServices.receipts.clear();
        ErsServices.lineDecisions.clear();
        // E100's approved travel request and its advance, as the stand-in starts with them
        TravelServices.requests.put("E100", new ArrayList<>(List.<String[]>of(
                new String[]{"500", "Approved", "03/01/2027", "Client meeting", "Chennai", "Delhi", "12/01/2027"})));
        ErsServices.advances.put("500", new String[]{"13000", "6000", "14/01/2027"});
    }

    int id(String name) {
        return app.current.getResources().getIdentifier(name, "id", app.current.getPackageName());
    }

    /** The shown text of the tab's count (the tab's second line). */
    String count(String tab) {
        View t = StartApp.withText(app.top(), tab);
        while (t.findViewById(id("tab_subtitle")) == null) {
            t = (View) t.getParent();
        }
        return ((TextView) t.findViewById(id("tab_subtitle"))).getText().toString();
    }

    /** My claims: the count of each tab, the saved claims, the pending ones and a claim's details. */
    @Test
    public void myClaims() throws Exception {
        start.login();
        app.steps("tap ESS; tap Expense Claims");
        assertEquals("Menu_Container_Activity", start.screen());
        assertEquals("1", count("Pending for Submission"));
        assertEquals("1", count("Pending for Approval"));
        assertEquals("1", count("Approved / Rejected"));
        assertNotNull(StartApp.withText(app.top(), "ER0001"));
        app.steps("tap Pending for Approval; tap ER0002");
        assertEquals("ERSEmployee_Pending_Approved_Rejected_DetailsActivity", start.screen());
        assertNotNull(StartApp.withText(app.top(), "Team lunch"));
        assertNotNull(StartApp.withText(app.top(), "1200"));
        app.steps("back; tap Approved / Rejected; tap ER0003");
        assertNotNull(StartApp.withText(app.top(), "Approved Amount"));
        assertNotNull(StartApp.withText(app.top(), "Approved"));
        assertNotNull(StartApp.withText(app.top(), "ok"));
    }

    /**
     * A saved claim's line ticked and deleted on the claim leaves the claim's other line; the claim,
     * picked by a long press and deleted, is gone from the stand-in and, once the dashboard reloads, from the list.
     */
    @Test
    public void deleteSaved() throws Exception {
        start.login();
        app.steps("tap ESS; tap Expense Claims; tap ER0001; check rowSelect in Two Wheeler; click btnDelete; click button1");
        assertNotNull(StartApp.withText(app.top(), "Expense deleted"));
        app.steps("click button1");
        String[] claim = ErsServices.claims.get("E100").get(0);
        assertEquals("[Four Wheeler, 350]", List.of(claim).subList(10, claim.length).toString());
        app.steps("hold ER0001; click ers_delete_1; click button1");
        assertNotNull(StartApp.withText(app.top(), "Claim deleted"));
        app.steps("click button1");
        assertNull(StartApp.withText(app.top(), "ER0001"));
        assertEquals(2, ErsServices.claims.get("E100").size());
        assertNull(ErsServices.claims.get("E100").stream().filter(c -> c[0].equals("ER0001")).findFirst().orElse(null));
    }

    /**
     * M200 approves E100's pending claim for less than claimed: refused without remarks (the claim
     * stays pending), then with them the stand-in holds it approved for that amount; its approved
     * details show the amount, decision and remarks, with nothing to submit.
     */
    @Test
    public void approveClaim() throws Exception {
        start.login("M200");
        app.steps("tap ESS; tap Approve Expense Claims");
        assertEquals("1", count("Pending"));
        assertEquals("Pending", String.valueOf(app.shown(app.view("color_status"))));
        app.steps("tap Team lunch");
        assertEquals("ERSApprover_PendingDetailsActivity", start.screen());
        assertNotNull(StartApp.withText(app.top(), "Lunch"));
        app.steps("check pendingclaim");
        assertEquals("0 Reject", app.shown(app.view("flag")) + " " + app.shown(app.view("payindivremarks")));
        app.steps("touch payindivremarks; pick Reject");
        assertEquals("0", String.valueOf(app.shown(app.view("flag"))));
        app.steps("type payindivremarks Approve; type flag 1000; click submitBtn");
        assertEquals("Enter Remarks", ShadowToast.getTextOfLatestToast());
        assertEquals("PENDING", ErsServices.claims.get("E100").get(1)[4]);
        app.steps("type payindivunits Above the meal limit; type flag; click submitBtn; click button1");
        assertNotNull(StartApp.withText(app.top(), "Enter the approved amount of each approved line"));
        assertEquals("PENDING", ErsServices.claims.get("E100").get(1)[4]);
        app.steps("click button1; type flag 1000; click submitBtn; click button1");
        String[] claim = ErsServices.claims.get("E100").get(1);
        assertEquals("APPROVED", claim[4]);
        assertEquals("1000", claim[6]);
        assertEquals("Above the meal limit", claim[7]);
        assertNotNull(StartApp.withText(app.top(), "Claim ER0002 approved"));
        app.steps("click button1; tap Approved; tap Team lunch");
        assertEquals("Approved Details", String.valueOf(app.shown(app.view("title"))));
        assertEquals("1000 Approve Above the meal limit", app.shown(app.view("flag")) + " " + app.shown(app.view("payindivremarks")) + " " + app.shown(app.view("payindivunits")));
        assertEquals(false, app.view("submitBtn").isShown());
    }

    /**
     * A new claim from the tabs' "+": a claim type's expense opens its form; the amount is worked
     * out from the distance at the expense's rate, and one above the limit is refused; then the
     * saved claim opens with its line and the stand-in holds it saved. The line, opened again,
     * shows its distance; saved with another, it keeps one line of the new amount. The claim's "+"
     * offers its type's expenses, and one picked adds a second line.
     */
    @Test
    public void newClaim() throws Exception {
        start.login();
        app.steps("tap ESS; tap Expense Claims; click fab_pending_onduty");
        assertEquals("ERSNewClaimDashboard", start.screen());
        app.steps("tap Local Conveyance; tap Two Wheeler; type claim_header_input Site survey");
        assertEquals("ERSDynamicFormActivity", start.screen());
        app.steps("fill Distance (km) = 200; click save_button");
        assertEquals("1600", app.box("Amount").getText().toString());
        assertEquals("Amount is above the limit of 1000", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ErsServices.claims.get("E100").size());
        app.steps("fill Distance (km) = 120; click save_button");
        assertNotNull(StartApp.withText(app.top(), "Claim ER0004 saved"));
        app.steps("click button1");
        assertEquals("ERSEmployeeEditSavedActivity", start.screen());
        assertNotNull(StartApp.withText(app.top(), "Two Wheeler"));
        String[] claim = ErsServices.claims.get("E100").get(3);
        assertEquals("[ER0004, 1, Site survey]", List.of(claim).subList(0, 3).toString());
        assertEquals("SAVED", claim[4]);
        assertEquals("[Two Wheeler, 960]", List.of(claim).subList(10, 12).toString());
        app.steps("click thumbnail");
        assertEquals("120", app.box("Distance (km)").getText().toString());
        app.steps("fill Distance (km) = 100; click save_button; click button1");
        assertEquals("ERSEmployeeEditSavedActivity", start.screen());
        claim = ErsServices.claims.get("E100").get(3);
        assertEquals("[Two Wheeler, 800]", List.of(claim).subList(10, claim.length).toString());
        app.steps("click fabAdd; pick Four Wheeler; fill Distance (km) = 50; click save_button; click button1");
        claim = ErsServices.claims.get("E100").get(3);
        assertEquals("[Two Wheeler, 800, Four Wheeler, 700]", List.of(claim).subList(10, claim.length).toString());
    }

    /**
     * A claim of several lines on the multi-line form (a meals expense opens it): its purpose and two
     * rows' amounts saved become one saved claim of two lines, which then opens with its total. A
     * line opened on the form again lists the claim's receipt, which downloads; the claim submitted
     * from there is pending with the user's approver (M200).
     */
    @Test
    public void multiLineClaim() throws Exception {
        start.login();
        app.steps("tap ESS; tap Expense Claims; click fab_pending_onduty; tap Business Meals");
        app.steps("tap Team Meals");
        assertEquals("ERS_ML_FormActivity", start.screen());
        app.steps("type text_header_two Offsite; click addRow");
        ViewGroup rows = (ViewGroup) app.view("group_ll");
        ((TextView) rows.getChildAt(0).findViewWithTag("AMT")).setText("400");
        ((TextView) rows.getChildAt(1).findViewWithTag("AMT")).setText("300");
        app.steps("click saveButton");
        assertEquals("ERSEmployeeEditSavedActivity", start.screen());
        assertNotNull(StartApp.withText(app.top(), "700"));
        String[] claim = ErsServices.claims.get("E100").get(3);
        assertEquals("[ER0004, 2, Offsite]", List.of(claim).subList(0, 3).toString());
        assertEquals("SAVED", claim[4]);
        assertEquals("[Team Meals, 400, Team Meals, 300]", List.of(claim).subList(10, 14).toString());
        ErsServices.receipts.put("ER0004-2", new ArrayList<>(List.<String[]>of(new String[]{"7", "bill.pdf",
                java.util.Base64.getEncoder().encodeToString("%PDF-1.4 bill".getBytes(StandardCharsets.ISO_8859_1))})));
        app.steps("click thumbnail; tap Saved Files; pick bill.pdf");
        java.io.File download = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Download/Form.pdf");
        assertEquals("%PDF-1.4 bill", new String(java.nio.file.Files.readAllBytes(download.toPath()), StandardCharsets.ISO_8859_1));
        app.steps("click button1; click submitButton; click button1");
        assertNotNull(StartApp.withText(app.top(), "Claim ER0004 submitted for approval"));
        assertEquals(false, ((ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML.ERS_ML_FormActivity) app.current).pDialog.isShowing());
        assertEquals("PENDING", claim[4]);
        assertEquals("M200", claim[9]);
    }

    /**
     * A saved claim, opened from its tab: its line's form shows the line's receipts, and one removed
     * there the stand-in holds no more; the claim submitted is then pending with the approver picked (M200).
     */
    @Test
    public void submitSaved() throws Exception {
        List<String[]> files = new ArrayList<>();
        for (String name : new String[]{"taxi.pdf", "toll.pdf"}) {
            files.add(new String[]{String.valueOf(files.size() + 1), name, java.util.Base64.getEncoder().encodeToString(("%PDF-1.4 " + name).getBytes(StandardCharsets.ISO_8859_1))});
        }
        ErsServices.receipts.put("ER0001-1", files);
        start.login();
        app.steps("tap ESS; tap Expense Claims; tap ER0001");
        assertEquals("ERSEmployeeEditSavedActivity", start.screen());
        assertNotNull(StartApp.withText(app.top(), "Four Wheeler"));
        app.steps("click thumbnail");
        assertEquals("ERSDynamicFormActivity", start.screen());
        assertNotNull(StartApp.withText(app.top(), "taxi.pdf"));
        app.steps("click iv_deletepic; click button1");
        assertNull(StartApp.withText(app.top(), "taxi.pdf"));
        assertNotNull(StartApp.withText(app.top(), "toll.pdf"));
        assertEquals("[toll.pdf]", ErsServices.receipts.get("ER0001-1").stream().map(f -> f[1]).toList().toString());
        app.run("up");
        assertEquals("ERSEmployeeEditSavedActivity", start.screen());
        app.steps("click btnSubmit; click button1");
        assertNotNull(StartApp.withText(app.top(), "Claim ER0001 submitted for approval"));
        String[] claim = ErsServices.claims.get("E100").get(0);
        assertEquals("PENDING", claim[4]);
        assertEquals("M200", claim[9]);
    }

    /**
     * The unused advance of a travel request: its settlement shows what is payable to the company
     * (the advance less the expenses), and a refund of part of it in a currency, mode and date is
     * stored against the TRF; the form reopens with it, and sends it again changed.
     */
    @Test
    public void refundAdvance() throws Exception {
        start.login();
        app.steps("tap ESS; tap Expense Claims; click fab_pending_onduty; tap Travel Settlement");
        app.steps("tap 500 Client meeting");
        assertEquals("ERS_TRF_DashboardActivity", start.screen());
        assertNotNull(StartApp.withText(app.top(), "Delhi"));
        assertNotNull(StartApp.withText(app.top(), "4000"));
        app.steps("click addclaim");
        assertEquals("ERS_TRF_Refund_Form_Activity", start.screen());
        app.steps("click submit_button");
        assertEquals("Select Currency", ShadowToast.getTextOfLatestToast());
        app.steps("touch currency; pick USD; type amount 20; touch mode_of_return; pick Bank Transfer; date date 20/1/2027");
        assertNotNull(StartApp.withText(app.top(), "2340.0"));
        app.steps("click submit_button; click button1");
        assertNotNull(StartApp.withText(app.top(), "Refund of 1660 saved"));
        assertEquals("[500, USD, 20, Bank Transfer, 20 Jan 2027]", List.of(ErsServices.refunds.get("E100").get(0)).toString());
        app.steps("click button1");
        assertEquals("ERS_TRF_DashboardActivity", start.screen());
        assertNotNull(StartApp.withText(app.top(), "2340"));
        // reopened, the form shows the refund and counts it; changed, it is sent in place of the one saved
        app.steps("click addclaim");
        assertEquals("20", String.valueOf(app.shown(app.view("amount"))));
        assertNotNull(StartApp.withText(app.top(), "2340.0"));
        app.steps("type amount 10; click submit_button; click button1");
        assertNotNull(StartApp.withText(app.top(), "Refund of 830 saved"));
        assertEquals("[[500, USD, 10, Bank Transfer, 20 Jan 2027]]", ErsServices.refunds.get("E100").stream().map(List::of).toList().toString());
    }

    /**
     * The per-diem of a travel request: its settlement's per-diem line opens the travel days; two
     * meals provided on one day halve that day's allowance, and the days' meals are stored and
     * counted in the expenses claimed.
     */
    @Test
    public void perDiem() throws Exception {
        start.login();
        app.steps("tap ESS; tap Expense Claims; click fab_pending_onduty; tap Travel Settlement");
        app.steps("tap 500 Client meeting");
        assertNotNull(StartApp.withText(app.top(), "Per Diem"));
        assertNotNull(StartApp.withText(app.top(), "3000"));
        // expenses claimed: 6000 held before and the per-diem
        assertNotNull(StartApp.withText(app.top(), "9000"));
        app.steps("click btnAdd");
        assertEquals("ERS_TRF_Employee_Perdeim_Form_Activity", start.screen());
        app.steps("touch mealInput; pick Two meals");
        assertNotNull(StartApp.withText(app.top(), "2500.0"));
        app.steps("click submit_button");
        assertNotNull(StartApp.withText(app.top(), "Per diem of 2500 saved"));
        assertEquals("[500, 12/01/2027, 2]", List.of(ErsServices.meals.get("E100").get(0)).toString());
        app.steps("click button1");
        assertEquals("ERS_TRF_DashboardActivity", start.screen());
        assertNotNull(StartApp.withText(app.top(), "2500"));
        assertNotNull(StartApp.withText(app.top(), "8500"));
    }

    /**
     * A TRF settled as a claim: its sector's "+" opens a line's form with the TRF's expenses; a hotel
     * bill is refused without its receipt, then saved with it (the test plays the document picker)
     * as the TRF's claim, which the settlement lists; a line of a second type is added, the hotel's
     * line opens again with its amount, and the second line alone is deleted; after the per-diem is
     * saved, the claim goes to the approver picked (M200).
     */
    @Test
    public void settleTrf() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        start.login();
        app.steps("tap ESS; tap Expense Claims; click fab_pending_onduty; tap Travel Settlement");
        app.steps("tap 500 Client meeting; click addBatchButton");
        assertEquals("ERS_TRF_Employee_Dynamic_Form_Activity", start.screen());
        app.steps("fill Amount* = 800; click submit");
        assertEquals("Please choose Receipt", ShadowToast.getTextOfLatestToast());
        app.steps("click linearsubmit; pick Choose from Library");
        TaxProofTest.pick(app, "hotel.pdf");
        app.steps("click submit");
        assertNotNull(StartApp.withText(app.top(), "Claim ER0004 saved"));
        app.steps("click button1");
        assertEquals("ERS_TRF_DashboardActivity", start.screen());
        assertNotNull(StartApp.withText(app.top(), "Hotel"));
        assertEquals("hotel.pdf", ErsServices.receipts.get("ER0004-1").get(0)[1]);
        app.steps("click addBatchButton; touch expens__add_remark; pick Local Taxi; fill Amount* = 340; click linearsubmit; pick Choose from Library");
        TaxProofTest.pick(app, "taxi.pdf");
        app.steps("click submit; click button1");
        assertNotNull(StartApp.withText(app.top(), "Local Taxi"));
        app.steps("click lblEdit in Hotel");
        assertEquals("800", app.box("Amount*").getText().toString());
        app.steps("back; click lblDelete in Local Taxi; click button1; click button1");
        assertNull(StartApp.withText(app.top(), "Local Taxi"));
        app.steps("click btnAdd; click submit_button; click button1; click submitButton; click button1");
        assertNotNull(StartApp.withText(app.top(), "Claim ER0004 submitted for approval"));
        String[] claim = ErsServices.claims.get("E100").get(3);
        assertEquals("[ER0004, 3, Client meeting]", List.of(claim).subList(0, 3).toString());
        assertEquals("PENDING", claim[4]);
        assertEquals("M200", claim[9]);
        assertEquals("[Hotel, 800]", List.of(claim).subList(10, 12).toString());
    }

    /**
     * A receipt on a TRF's line: a file picked for the per-diem line (the test plays the document
     * picker) is uploaded and the settlement shows it; the line's list of receipts saves it to the
     * downloads; removed, the stand-in holds it no more and the line shows it no more.
     */
    @Test
    public void receipts() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES);
        start.login();
        app.steps("tap ESS; tap Expense Claims; click fab_pending_onduty; tap Travel Settlement");
        app.steps("tap 500 Client meeting; click layoutHead; pick Choose from Library");
        TaxProofTest.pick(app, "lunch.pdf");
        app.steps("click txtStatus");
        assertEquals("ERS_TRF_DashboardActivity", start.screen());
        assertNotNull(StartApp.withText(app.top(), "lunch.pdf"));
        assertEquals("lunch.pdf", ErsServices.receipts.get("500-500").get(0)[1]);
        java.io.File storage = java.nio.file.Files.createTempDirectory("storage").toFile();
        Shadows.shadowOf(app.current.getSystemService(android.os.storage.StorageManager.class)).addStorageVolume(new org.robolectric.shadows.StorageVolumeBuilder(
                "primary", storage, "Internal storage", android.os.UserHandle.getUserHandleForUid(0), "mounted").build());
        app.steps("click txtSelect");
        android.widget.ListView files = app.find(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                android.widget.ListView.class, "lunch.pdf");
        files.getChildAt(0).findViewById(id("labelIcon")).performClick();
        app.settle();
        assertNotNull(StartApp.withText(app.top(), "Attachment is saved to " + storage + "/Download/"));
        assertEquals("%PDF-1.4 lunch.pdf", new String(java.nio.file.Files.readAllBytes(new java.io.File(storage, "Download/lunch.pdf").toPath()), StandardCharsets.ISO_8859_1));
        app.steps("click button1; click remove; click button1");
        assertEquals("Receipt removed", ShadowToast.getTextOfLatestToast());
        assertNull(StartApp.withText(app.top(), "lunch.pdf"));
        assertEquals(0, ErsServices.receipts.get("500-500").size());
    }

    /** The expense form's Submit button saves the line as its Save button does. */
    @Test
    public void submitNewLine() throws Exception {
        start.login();
        app.steps("tap ESS; tap Expense Claims; click fab_pending_onduty; tap Local Conveyance; tap Two Wheeler");
        app.steps("type claim_header_input Site survey; fill Distance (km) = 120; click submit_button");
        assertNotNull(StartApp.withText(app.top(), "Claim ER0004 saved"));
        String[] claim = ErsServices.claims.get("E100").get(3);
        assertEquals("[Two Wheeler, 960]", List.of(claim).subList(10, claim.length).toString());
    }

    /** A saved claim of more lines than the screen shows: its last line, scrolled to, ticked and deleted, goes; the others stay. */
    @Test
    public void deleteScrolledLine() throws Exception {
        List<String> claim = new ArrayList<>(List.of("ER0001", "1", "Client visit", "05/01/2027", "SAVED", "", "", "", "", "M200"));
        for (int i = 0; i < 14; i++) {
            claim.addAll(List.of("Two Wheeler", "100"));
        }
        claim.addAll(List.of("Four Wheeler", "350"));
        ErsServices.claims.get("E100").set(0, claim.toArray(new String[0]));
        start.login();
        app.steps("tap ESS; tap Expense Claims; tap ER0001; check rowSelect in Four Wheeler; click btnDelete; click button1");
        assertNotNull(StartApp.withText(app.top(), "Expense deleted"));
        String[] saved = ErsServices.claims.get("E100").get(0);
        assertEquals(14, saved.length / 2 - 5);
        assertEquals(false, List.of(saved).contains("Four Wheeler"));
    }

    /** On the multi-line form of a saved claim, a row removed leaves the next row saved as its own line, not over the removed one's. */
    @Test
    public void removeMultiLineRow() throws Exception {
        ErsServices.claims.get("E100").add(new String[]{"ER0004", "2", "Offsite", "06/01/2027", "SAVED", "", "", "", "", "M200", "Team Meals", "400", "Team Meals", "300"});
        start.login();
        app.steps("tap ESS; tap Expense Claims; tap ER0004; click thumbnail");
        assertEquals("ERS_ML_FormActivity", start.screen());
        app.steps("click gridRowRemove; click button1");
        ViewGroup rows = (ViewGroup) app.view("group_ll");
        assertEquals(1, rows.getChildCount());
        ((TextView) rows.getChildAt(0).findViewWithTag("AMT")).setText("350");
        app.steps("click saveButton");
        String[] claim = ErsServices.claims.get("E100").get(3);
        assertEquals("[Team Meals, 400, Team Meals, 350]", List.of(claim).subList(10, claim.length).toString());
    }

    /** M200's line-by-line decision is refused while a later line is rejected without remarks, though the first line is approved in full. */
    @Test
    public void approveClaimChecksEveryLine() throws Exception {
        ErsServices.claims.get("E100").set(1, new String[]{"ER0002", "2", "Team lunch", "06/01/2027", "PENDING", "07/01/2027", "", "", "", "M200", "Lunch", "1200", "Dinner", "800"});
        start.login("M200");
        app.steps("tap ESS; tap Approve Expense Claims; tap Team lunch; check pendingclaim; touch payindivremarks in Lunch; pick Approve; type flag 1200; click submitBtn");
        assertEquals("Enter Remarks", ShadowToast.getTextOfLatestToast());
        assertEquals("PENDING", ErsServices.claims.get("E100").get(1)[4]);
    }

    /** A camera that answers without a picture leaves the TRF settlement and its line's form open. */
    @Test
    public void photoWithoutPicture() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES);
        start.login();
        app.steps("tap ESS; tap Expense Claims; click fab_pending_onduty; tap Travel Settlement");
        app.steps("tap 500 Client meeting; click layoutHead; pick Take Photo");
        Shadows.shadowOf(app.current).receiveResult(Shadows.shadowOf(app.current).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, null);
        assertEquals("ERS_TRF_DashboardActivity", start.screen());
        app.steps("click addBatchButton; click linearsubmit; pick Take Photo");
        Shadows.shadowOf(app.current).receiveResult(Shadows.shadowOf(app.current).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, null);
        assertEquals("ERS_TRF_Employee_Dynamic_Form_Activity", start.screen());
    }

    /** A receipt shorter than a PDF's signature is refused on the TRF line form, so the line is not saved with it. */
    @Test
    public void shortReceiptRefused() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        start.login();
        app.steps("tap ESS; tap Expense Claims; click fab_pending_onduty; tap Travel Settlement");
        app.steps("tap 500 Client meeting; click addBatchButton; fill Amount* = 800; click linearsubmit; pick Choose from Library");
        java.io.File pdf = new java.io.File(java.nio.file.Files.createTempDirectory("picked").toFile(), "hotel.pdf");
        java.nio.file.Files.write(pdf.toPath(), "%P".getBytes(StandardCharsets.ISO_8859_1));
        app.run("file " + pdf);
        app.steps("click submit");
        assertEquals("Please choose Receipt", ShadowToast.getTextOfLatestToast());
    }

    /** On the multi-line form, a picked receipt's delete icon asks to remove it, and Ok removes it. */
    @Test
    public void removePickedReceipt() throws Exception {
        start.login();
        app.steps("tap ESS; tap Expense Claims; click fab_pending_onduty; tap Business Meals; tap Team Meals; click attachButton; pick Choose Document");
        java.io.File pdf = new java.io.File(java.nio.file.Files.createTempDirectory("picked").toFile(), "bill.pdf");
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4 bill".getBytes(StandardCharsets.ISO_8859_1));
        app.run("file " + pdf);
        app.steps("click deleteIcon in bill.pdf; click button1");
        assertNull(StartApp.withText(app.top(), "bill.pdf"));
    }

    /** On the TRF settlement, each tab shows its own content and marks itself, not the other tab. */
    @Test
    public void settlementTabs() throws Exception {
        start.login();
        app.steps("tap ESS; tap Expense Claims; click fab_pending_onduty; tap Travel Settlement; tap 500 Client meeting; click secondtab");
        assertEquals(View.VISIBLE, app.view("secondcontent").getVisibility());
        assertEquals(View.GONE, app.view("firstcontet").getVisibility());
        assertEquals(View.VISIBLE, app.view("indicatorTwo").getVisibility());
        app.steps("click firsttab");
        assertEquals(View.VISIBLE, app.view("firstcontet").getVisibility());
        assertEquals(View.GONE, app.view("secondcontent").getVisibility());
        assertEquals(View.VISIBLE, app.view("indicatorOne").getVisibility());
    }

    /** Where the company has refund locations, the refund form reopens with the location saved for the refund, not the last one. */
    @Test
    public void refundLocation() throws Exception {
        ErsServices.locations.add(new String[]{"1", "Chennai office", "Anna Salai"});
        ErsServices.locations.add(new String[]{"2", "Pune office", "FC Road"});
        try {
            start.login();
            app.steps("tap ESS; tap Expense Claims; click fab_pending_onduty; tap Travel Settlement; tap 500 Client meeting; click addclaim");
            app.steps("touch currency; pick USD; type amount 20; touch mode_of_return; pick Bank Transfer; date date 20/1/2027; touch location; pick Chennai office");
            app.steps("click submit_button; click button1; click button1; click addclaim");
            assertEquals("1", ErsServices.refunds.get("E100").get(0)[5]);
            assertEquals("Chennai office", String.valueOf(app.shown(app.view("location"))));
        } finally {
            ErsServices.locations.clear();
        }
    }
}
