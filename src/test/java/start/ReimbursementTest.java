package start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.ReimbursementServices;

/**
 * Booking a reimbursement claim, through the home screen's ESS menu entry "Reimbursement Booking",
 * against the stand-in server (ReimbursementServices: an open pay period, January 2027, in which
 * the telephone reimbursement's eligibility is 2000).
 */
@RunWith(RobolectricTestRunner.class)
public class ReimbursementTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void openBooking() throws Exception {
        ReimbursementServices.bills.clear();
        ReimbursementServices.dependants.clear();
        ReimbursementServices.attachments.clear();
    }

    /** Signs in and opens the booking tabs from the ESS menu (the new claim tab first). */
    void open() throws Exception {
        start.splash();
        start.login();
        app.steps("tap ESS; tap Reimbursement Booking");
        assertEquals("Menu_Container_Activity", start.screen());
    }

    /** The component's row of the new claim tab (its eligibility and its claim button). */
    View component(String name) {
        View items = screen().findViewById(id("itemContainer"));
        View component = app.withText(items, name);
        while (component.getParent() != items) {
            component = (View) component.getParent();
        }
        return component;
    }

    /** Claiming the component opens its form. */
    void claimForm() throws Exception {
        open();
        app.run("click submitMyClaimButton in Telephone Reimbursement");
        assertEquals("ReimbursementAllowanceDynamicActivity", start.screen());
    }

    /** A bill of E100's telephone reimbursement in January 2027, saved (not submitted) before the test. */
    static void saved(String billId, String claimId, String number, String amount) {
        String[] bill = new String[17];
        java.util.Arrays.fill(bill, "");
        System.arraycopy(new String[]{billId, claimId, "101", "31/01/2027", "01/01/2027", "31/01/2027", "N", number, "10/01/2027", amount},
                0, bill, 0, 10);
        ReimbursementServices.bills.computeIfAbsent("E100", id -> new java.util.ArrayList<>()).add(bill);
    }

    /** The row of the claim in the shown not submitted tab. */
    View claimRow(String claimId) {
        View claim = app.withText(screen(), claimId);
        while (claim.findViewById(id("s_amount")) == null) {
            claim = (View) claim.getParent();
        }
        return claim;
    }

    String dialogMessage() {
        return Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    /** The activity's window (no dialog). */
    View screen() {
        return app.current.getWindow().getDecorView();
    }

    int id(String name) {
        return app.current.getResources().getIdentifier(name, "id", app.current.getPackageName());
    }

    void fill(String billNumber, String billDate, String amount) throws Exception {
        app.steps("fill Bill Number = " + billNumber + "; date Bill Date " + billDate + (amount.isEmpty() ? "" : "; fill Bill Amount = " + amount));
        start.step("addButton");
    }

    /**
     * The bill, with its receipt (the test plays the file picker), reaches the stand-in as a new claim, which the
     * not submitted tab then lists; the claim's form lists the receipt, whose preview is saved to the downloads folder.
     */
    @Test
    public void bookClaim() throws Exception {
        claimForm();
        Shadows.shadowOf(app.current.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        app.steps("click attachLayout; tap Choose from Library");
        TaxProofTest.pick(app, "receipt.pdf");
        fill("INV-42", "15/01/2027", "1500");
        assertEquals("Save was successful", dialogMessage());
        // claim, component, pay date, period, not submitted, bill number, date, amount
        String[] bill = ReimbursementServices.bills.get("E100").get(0);
        assertArrayEquals(new String[]{"RB0001", "101", "31/01/2027", "01/01/2027", "31/01/2027", "N", "INV-42", "15/01/2027", "1500"},
                Arrays.copyOfRange(bill, 1, 10));
        start.step("button1");
        assertEquals("Menu_Container_Activity", start.screen());
        app.run("tap Not Submitted");
        View claim = claimRow("RB0001");
        // the claim's row: its id and its number of bills
        assertEquals("1", ((TextView) claim.findViewById(id("s_amount"))).getText().toString());
        app.steps("click edit_pen in RB0001; click cameraIcon");
        assertNotNull(app.withText(app.top(), "Attachment Files Lists"));
        View file = (View) app.withText(app.top(), "receipt.pdf").getParent();
        assertEquals("0(in KB)", ((TextView) file.findViewById(id("value"))).getText().toString());
        app.run("click image in receipt.pdf");
        java.io.File folder = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Download");
        assertEquals("Attachment is saved to " + folder.getAbsolutePath() + "/", dialogMessage());
        assertEquals("%PDF-1.4 receipt.pdf", new String(java.nio.file.Files.readAllBytes(new java.io.File(folder, "receipt.pdf").toPath())));
    }

    /** Picks the file of that name and content as the bill's receipt. */
    void receipt(String name, String content) throws Exception {
        Shadows.shadowOf(app.current.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        app.steps("click attachLayout; tap Choose from Library");
        java.io.File file = new java.io.File(java.nio.file.Files.createTempDirectory("picked").toFile(), name);
        java.nio.file.Files.write(file.toPath(), content.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        app.run("file " + file);
    }

    /**
     * The receipt of a bill refused once (more than the balance) keeps its whole name when the bill is sent again;
     * a file that is not what its type says is refused, and the bill is saved without it.
     */
    @Test
    public void receiptFile() throws Exception {
        claimForm();
        receipt("bill.scan.pdf", "%PDF-1.4 bill");
        fill("INV-44", "17/01/2027", "2500");
        assertEquals("The bill amount is more than the balance of 2000", dialogMessage());
        app.run("click button1");
        fill("INV-44", "17/01/2027", "1500");
        assertEquals("Save was successful", dialogMessage());
        assertEquals("bill.scan.pdf", ReimbursementServices.attachments.get("E100").get(0)[2]);
        ReimbursementServices.attachments.clear();
        app.run("click button1");
        app.run("click submitMyClaimButton in Telephone Reimbursement");
        receipt("fake.pdf", "not a pdf");
        assertEquals("Please Select Valid File", ShadowToast.getTextOfLatestToast());
        fill("INV-45", "18/01/2027", "100");
        assertEquals("Save was successful", dialogMessage());
        assertNull(ReimbursementServices.attachments.get("E100"));
    }

    /** A bill without its amount is not sent: the form asks for it. */
    @Test
    public void amountMissing() throws Exception {
        claimForm();
        fill("INV-43", "16/01/2027", "");
        assertEquals("Please enter Bill Amount", ShadowToast.getTextOfLatestToast());
        assertNull(ReimbursementServices.bills.get("E100"));
        assertEquals("ReimbursementAllowanceDynamicActivity", start.screen());
    }

    /** The dashboard: each component's eligibility; one whose balance is claimed in full takes no new claim. */
    @Test
    public void dashboard() throws Exception {
        saved("7", "RB0107", "INV-7", "2000");
        open();
        View telephone = component("Telephone Reimbursement");
        assertEquals("24000", ((TextView) telephone.findViewById(id("annualEligibilityValueView"))).getText().toString());
        assertEquals("2000", ((TextView) telephone.findViewById(id("proratedEligibilityValueView"))).getText().toString());
        assertEquals(0.1f, telephone.findViewById(id("submitMyClaimButton")).getAlpha(), 0.001);
        View fuel = component("Fuel Reimbursement");
        assertEquals("36000", ((TextView) fuel.findViewById(id("annualEligibilityValueView"))).getText().toString());
        assertEquals(1f, fuel.findViewById(id("submitMyClaimButton")).getAlpha(), 0.001);
    }

    /**
     * A saved claim and a travel (LTA) claim, submitted from the not submitted tab: the stand-in then holds them
     * as submitted, and the submitted tab's view icon opens the claim's bills, and the travel claim's journey, read-only.
     */
    @Test
    public void submitClaim() throws Exception {
        saved("8", "RB0108", "INV-8", "700");
        saved("12", "RB0112", "Chennai", "900");
        ReimbursementServices.bills.get("E100").get(1)[2] = "103";
        open();
        app.steps("tap Not Submitted; click s_edit in RB0108");
        assertEquals("Are you sure want to Submit ?", dialogMessage());
        start.step("button1");
        assertEquals("Submit was successful", dialogMessage());
        assertEquals("Y", ReimbursementServices.bills.get("E100").get(0)[6]);
        start.step("button1");
        assertEquals("Menu_Container_Activity", start.screen());
        app.steps("tap Not Submitted; click s_edit in RB0112; click button1");
        assertEquals("Submit was successful", dialogMessage());
        assertEquals("Y", ReimbursementServices.bills.get("E100").get(1)[6]);
        app.steps("click button1; tap Submitted; click virtualtour in RB0108");
        assertEquals("ReimbursementAllowanceDynamicActivity", start.screen());
        assertNotNull(app.withText(screen(), "INV-8"));
        // the travel claim's view icon opens its journey
        app.steps("back; click virtualtour in RB0112");
        assertEquals("ReimbursementIndividualActvity", start.screen());
        assertEquals("Chennai", app.shown(screen().findViewById(id("edit_text_subject_email_origin"))).toString());
        // read-only: no Save and Add; its journey list lists the claim's journey
        assertEquals(View.GONE, screen().findViewById(id("addButton")).getVisibility());
        app.run("click home_icon");
        assertNotNull(app.withText(app.top(), "Chennai - 10/01/2027 900"));
    }

    /** A saved claim, deleted from the not submitted tab, is gone from the stand-in. */
    @Test
    public void deleteClaim() throws Exception {
        saved("9", "RB0109", "INV-9", "300");
        saved("10", "RB0110", "INV-10", "400");
        open();
        app.steps("tap Not Submitted; click show1 in RB0109");
        assertEquals("Are you sure want to Delete ?", dialogMessage());
        start.step("button1");
        assertEquals("Delete was successful", dialogMessage());
        assertEquals(1, ReimbursementServices.bills.get("E100").size());
        assertEquals("RB0110", ReimbursementServices.bills.get("E100").get(0)[1]);
    }

    /** A claim, and a bill, gone from the stand-in before the delete is confirmed: the reply's message is shown, and its OK closes it. */
    @Test
    public void deleteGone() throws Exception {
        saved("15", "RB0115", "INV-15", "250");
        open();
        app.steps("tap Not Submitted; click show1 in RB0115");
        ReimbursementServices.bills.get("E100").clear();
        start.step("button1");
        assertEquals("Nothing to delete", dialogMessage());
        start.step("button1");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        saved("16", "RB0116", "INV-16", "90");
        app.steps("back; tap ESS; tap Reimbursement Booking; tap Not Submitted; click edit_pen in RB0116; click deleteIcon;"
                + " click relatedActivityIcon in RB0116 INV-16 10/01/2027 90");
        ReimbursementServices.bills.get("E100").clear();
        start.step("button1");
        assertEquals("Nothing to delete", dialogMessage());
        start.step("button1");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A saved claim opened from the not submitted tab; its form lists the claim's bills, one of which is deleted. */
    @Test
    public void pastClaims() throws Exception {
        saved("11", "RB0111", "INV-11", "250");
        saved("12", "RB0111", "INV-12", "90");
        open();
        app.steps("tap Not Submitted; click edit_pen in RB0111");
        assertEquals("ReimbursementAllowanceDynamicActivity", start.screen());
        app.run("click deleteIcon");
        assertNotNull(app.withText(app.top(), "Claim Lists"));
        assertNotNull(app.withText(app.top(), "RB0111 INV-11 10/01/2027 250"));
        app.steps("click relatedActivityIcon in RB0111 INV-12 10/01/2027 90; click button1");
        assertEquals("Delete was successful", dialogMessage());
        app.run("click button1");
        assertEquals("Menu_Container_Activity", start.screen());
        assertEquals(1, ReimbursementServices.bills.get("E100").size());
    }

    /**
     * A travel (LTA) claim: its journey, leave dates and mode (Clear empties the form); one without the
     * total spent is not sent; the saved journey is a bill of a new claim, counted in the component's balance,
     * and is changed or removed from the claim's journey list.
     */
    @Test
    public void travelClaim() throws Exception {
        open();
        app.run("click submitMyClaimButton in Leave Travel Allowance");
        assertEquals("ReimbursementIndividualActvity", start.screen());
        app.steps("type edit_text_subject_email_origin Agra; tap Clear");
        assertNull(app.shown(screen().findViewById(id("edit_text_subject_email_origin"))));
        app.steps("type edit_text_subject_email_origin Chennai; type edit_text_subject_email_destination Delhi;"
                + " type edit_text_subject_email_distance 2200; type edit_text_subject_entitlement 2026;"
                + " date edit_text_date_from_mailbox 4/1/2027; date edit_text_date_to_mailbox 8/1/2027; touch travelMode_field; pick Air");
        app.steps("click doneButton");
        assertEquals("Please Enter Total Spent Amount", ShadowToast.getTextOfLatestToast());
        assertNull(ReimbursementServices.bills.get("E100"));
        app.steps("type edit_text_subject_email_totalspent 1800; click doneButton");
        assertEquals("Save was successful", ShadowToast.getTextOfLatestToast());
        assertEquals("Menu_Container_Activity", start.screen());
        // claim, component, pay date, leave from, to, not submitted, origin, destination, spent, distance, mode, year
        assertArrayEquals(new String[]{"RB0001", "103", "31/01/2027", "04/01/2027", "08/01/2027", "N", "Chennai", "Delhi", "1800", "2200", "AIR", "2026"},
                Arrays.copyOfRange(ReimbursementServices.bills.get("E100").get(0), 1, 13));
        // the saved claim's form lists its journeys; the one opened from the list, changed, is saved by Save and Add,
        // which empties the form for the next journey, from where the last one ended
        app.steps("tap Not Submitted; click edit_pen in RB0001; click home_icon; click setting;"
                + " type edit_text_subject_email_totalspent 1700; tap Save and Add");
        assertEquals(1, ReimbursementServices.bills.get("E100").size());
        assertEquals("1700", ReimbursementServices.bills.get("E100").get(0)[9]);
        assertEquals("Delhi", app.shown(screen().findViewById(id("edit_text_subject_email_origin"))).toString());
        app.steps("click home_icon; click add");
        assertNotNull(app.withText(app.top(), "Delete was successful"));
        assertEquals(0, ReimbursementServices.bills.get("E100").size());
    }

    /**
     * A dependant added to a travel claim without any: the claim's dependants icon in the not
     * submitted tab opens the dependant form, where Save and Add stores the dependant (refused while
     * the age is empty) and empties the form for the next.
     */
    @Test
    public void addDependant() throws Exception {
        String[] bill = new String[17];
        Arrays.fill(bill, "");
        System.arraycopy(new String[]{"22", "RB0202", "103", "31/01/2027", "04/01/2027", "08/01/2027", "N", "Chennai", "Delhi", "900", "2200", "AIR", "2026"},
                0, bill, 0, 13);
        ReimbursementServices.bills.computeIfAbsent("E100", id -> new java.util.ArrayList<>()).add(bill);
        open();
        app.steps("tap Not Submitted; click ivActionIcon");
        assertEquals("ReimbursementDependentActvity", start.screen());
        app.steps("type name Meena; touch relation; pick Spouse; tap Save and Add");
        assertEquals("Please Enter Age", ShadowToast.getTextOfLatestToast());
        app.steps("type age 34; tap Save and Add");
        assertEquals("Dependant saved", ShadowToast.getTextOfLatestToast());
        assertNull(app.shown(screen().findViewById(id("name"))));
        assertArrayEquals(new String[]{"1", "Meena", "34", "1", "Y"}, ReimbursementServices.dependants.get("E100").get(0));
    }

    /**
     * Opens the dependants of the claim from the not submitted tab: the row under the claim's, whose
     * edit_pen a step can't name (its row shows no text).
     */
    void dependants(String claimId) throws Exception {
        app.run("tap Not Submitted");
        ViewGroup rows = (ViewGroup) claimRow(claimId).getParent();
        rows.getChildAt(rows.indexOfChild(claimRow(claimId)) + 1).findViewById(id("edit_pen")).performClick();
        app.settle();
    }

    /**
     * A dependant on a travel claim: the dependants' row under the claim in the not submitted tab
     * opens E100's dependant, whose family list shows E100's dependants and attachment list the
     * claim's files; its age is changed and saved; the family list deletes it.
     */
    @Test
    public void claimDependant() throws Exception {
        String[] bill = new String[17];
        Arrays.fill(bill, "");
        System.arraycopy(new String[]{"21", "RB0201", "103", "31/01/2027", "04/01/2027", "08/01/2027", "N", "Chennai", "Delhi", "900", "2200", "AIR", "2026"},
                0, bill, 0, 13);
        ReimbursementServices.bills.computeIfAbsent("E100", id -> new java.util.ArrayList<>()).add(bill);
        ReimbursementServices.dependants.computeIfAbsent("E100", id -> new java.util.ArrayList<>()).add(new String[]{"1", "Meena", "34", "1", "Y"});
        ReimbursementServices.attachments.computeIfAbsent("E100", id -> new java.util.ArrayList<>()).add(new String[]{"5", "21", "ticket.pdf", "1", ""});
        open();
        dependants("RB0201");
        assertEquals("ReimbursementDependentActvity", start.screen());
        assertEquals("Meena", app.shown(screen().findViewById(id("name"))).toString());
        assertEquals("Spouse", app.shown(screen().findViewById(id("relation"))).toString());
        app.steps("click uploadfiles");
        assertNotNull(app.withText(app.top(), "Family List"));
        assertNotNull(app.withText(app.top(), "Meena"));
        app.steps("back; click photo");
        assertNotNull(app.withText(app.top(), "ticket.pdf"));
        app.steps("back; type age 35; click t_save");
        assertEquals("Dependant saved", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{"1", "Meena", "35", "1", "Y"}, ReimbursementServices.dependants.get("E100").get(0));
        // the family list's delete
        dependants("RB0201");
        app.steps("click uploadfiles; click editIcon in Meena; click button1");
        assertEquals("Delete was successful", dialogMessage());
        assertEquals(0, ReimbursementServices.dependants.get("E100").size());
        app.run("click button1");
        assertEquals("Menu_Container_Activity", start.screen());
    }

    /** A camera that answers without a picture leaves the claim form, and the travel claim's form, open. */
    @Test
    public void photoWithoutPicture() throws Exception {
        claimForm();
        Shadows.shadowOf(app.current.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES);
        app.steps("click attachLayout; tap Take Photo");
        noPicture();
        assertEquals("ReimbursementAllowanceDynamicActivity", start.screen());
        app.steps("back; click submitMyClaimButton in Leave Travel Allowance; click attachLayout; tap Take Photo");
        noPicture();
        assertEquals("ReimbursementIndividualActvity", start.screen());
    }

    /** The camera started last answers OK without any data. */
    void noPicture() throws Exception {
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(app.current);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, null);
        app.settle();
    }

    /** A pay-period reply without any period (code 200, empty requestDetails) shows nothing, as an unknown status does. */
    @Test
    public void noPayPeriod() throws Exception {
        open();
        ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementListFragment list = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) app.current).getSupportFragmentManager().getFragments()) {
            if (f instanceof ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementListFragment) {
                list = (ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementListFragment) f;
            }
        }
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        new ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementResponseListener(list, 1).onResponse(new org.json.JSONObject(
                "{\"authenticationResponse\":{\"responseCode\":\"200\",\"responseMessage\":\"Success\",\"redirectScreen\":\"\"},\"requestDetails\":[]}"));
        app.settle();
        assertEquals(0, list.statusItems.size());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    /** The booking screen started with a TabNumber extra shows that tab (1: Not Submitted). */
    @Test
    public void tabNumberShown() throws Exception {
        open();
        app.open(new android.content.Intent(app.current.getIntent()).putExtra("TabNumber", "1"));
        assertEquals("Menu_Container_Activity", start.screen());
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) screen().findViewById(id("viewpager"))).getCurrentItem());
    }
}
