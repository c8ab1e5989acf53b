package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import java.util.HashSet;
import java.util.Set;

import server.InfoStoreServices;

/**
 * The info store's jobs, through the home screen's ESS tab, against the stand-in server
 * (InfoStoreServices keeps each employee's updated stages, declarations, documents and photo).
 */
@RunWith(RobolectricTestRunner.class)
public class InfoStoreTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void splash() throws Exception {
        InfoStoreServices.updated.clear();
        InfoStoreServices.photos.clear();
        InfoStoreServices.requests.clear();
        InfoStoreServices.declared.clear();
        InfoStoreServices.documents.clear();
        InfoStoreServices.grids.clear();
        InfoStoreServices.replaced.clear();
        start.splash();
    }

    /** E100's profile: the stages as tiles, the share of them updated (one of three), and the details that its photo entry opens to. */
    @Test
    public void myProfile() throws Exception {
        start.login();
        InfoStoreServices.updated.put("E100", new HashSet<>(Set.of("2")));
        app.steps("tap ESS; tap My Profile");
        assertEquals("InfostoreEmployeeActivity", start.screen());
        assertNotNull(app.withText(app.top(), "PERSONAL DETAILS"));
        assertNotNull(app.withText(app.top(), "CONTACT DETAILS"));
        assertEquals("Profile completed: 33%", app.shown(app.view("tv_no_data")).toString());
        app.steps("tap Profile Photo");
        assertEquals("EmployeeProfileActivity", start.screen());
        assertNotNull(app.withText(app.top(), "Asha Rao"));
        assertNotNull(app.withText(app.top(), "asha.rao@company.example"));
        assertNotNull(app.withText(app.top(), "Software Engineer"));
    }

    /**
     * E100 changes the profile photo: picks a picture from the library (the user allows the app to
     * read pictures when it asks, which offers the choice again, and the file step hands the gallery the one picked), the cropper hands it on,
     * and the upload stores it at the stand-in and shows it.
     */
    @Test
    public void changePhoto() throws Exception {
        start.login();
        app.steps("tap ESS; tap My Profile; click ll_document_list");
        Activity profile = app.current;
        ImageView shown = profile.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.showStore);
        Object before = shown.getDrawable();
        app.steps("click showStore; tap Choose from Library; allow; tap Choose from Library");
        File picture = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.run("file " + picture);
        assertEquals("Profile Image Set Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(picture.toPath()), InfoStoreServices.photos.get("E100")));
        assertTrue(shown.getDrawable() instanceof BitmapDrawable && shown.getDrawable() != before);
    }

    /**
     * E100 declares new bank details from the Bank Details tile: the form's required IFSC code is
     * asked for first; the cancelled cheque, picked as a PDF (the test plays the document picker),
     * is uploaded and named by the stand-in; the submit stores both as a pending request, the
     * profile counts the stage as updated, and the form shows what was declared, its document
     * downloaded as uploaded.
     */
    @Test
    public void declareWithDocument() throws Exception {
        start.login();
        app.steps("tap ESS; tap My Profile; tap BANK DETAILS");
        assertEquals("InfoStoreGridItemDeclarationActivity", start.screen());
        assertNotNull(app.withText(app.top(), "Bank Account"));
        app.steps("tap Submit");
        assertNotNull(app.withText(app.top(), "Please enter IFSC Code"));
        app.steps("click button1");
        app.run("fill IFSC Code = HDFC0001234");
        Activity form = app.current;
        app.steps("click attachLayout; tap Choose from Library; allow");
        File cheque = new File(form.getCacheDir(), "cheque.pdf");
        Files.write(cheque.toPath(), "%PDF-1.4\n% cancelled cheque HDFC0001234\n%%EOF\n".getBytes());
        app.run("file " + cheque);
        assertNotNull(app.withText(app.top(), "cheque.pdf"));
        String stored = app.shown(app.view("filePathText")).toString();
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(cheque.toPath()),
                java.util.Base64.getDecoder().decode(InfoStoreServices.documents.get("E100").get(stored).getString("data"))));
        app.steps("tap Submit");
        assertNotNull(app.withText(app.top(), "Submit  was successful"));
        app.steps("click button1");
        assertEquals("InfostoreEmployeeActivity", start.screen());
        assertEquals("Profile completed: 33%", app.shown(app.view("tv_no_data")).toString());
        assertEquals(java.util.List.of("1", "E100", "2", "P", "HDFC0001234"), java.util.List.of(InfoStoreServices.requests.get(0)));
        app.steps("tap BANK DETAILS");
        assertNotNull(app.withText(app.top(), "HDFC0001234"));
        assertNotNull(app.withText(app.top(), stored));
        app.steps("click downloadIcon");
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(cheque.toPath()), Files.readAllBytes(
                new File(android.os.Environment.getExternalStorageDirectory(), "Download/" + stored).toPath())));
    }

    /**
     * E100 adds a row to the contact numbers grid: the row is kept and listed when the form opens
     * again, and edited in place; the grid's submit stores its rows as a pending request of the stage, and the row,
     * deleted, leaves the grid.
     */
    @Test
    public void declareGridRows() throws Exception {
        start.login();
        app.steps("tap ESS; tap My Profile; tap CONTACT DETAILS");
        assertNotNull(app.withText(app.top(), "Contact Numbers"));
        app.steps("fill Number Type = Mobile; fill Mobile Number = 9840098400; tap Add");
        assertNotNull(app.withText(app.top(), "Add  was successful"));
        app.steps("click button1; tap CONTACT DETAILS");
        assertNotNull(app.withText(app.top(), "9840098400"));
        app.steps("click edit");
        assertEquals("9840098400", app.box("Mobile Number").getText().toString());
        app.steps("fill Mobile Number = 9840011111; tap Add; click button1; tap CONTACT DETAILS");
        assertNotNull(app.withText(app.top(), "9840011111"));
        assertNull(app.withText(app.top(), "9840098400"));
        app.steps("tap Submit");
        assertNotNull(app.withText(app.top(), "Submit  was successful"));
        assertEquals(java.util.List.of("1", "E100", "3", "P", "Mobile 9840011111"), java.util.List.of(InfoStoreServices.requests.get(0)));
        app.steps("click button1; tap CONTACT DETAILS; click delete");
        assertNotNull(app.withText(app.top(), "Delete  was successful"));
        app.steps("click button1");
        assertNull(app.withText(app.top(), "9840098400"));
        assertEquals(0, InfoStoreServices.grids.get("E100").get("31").length());
    }

    /**
     * M200 reviews the bank details requests: a tab a status with its count, the pending tab
     * listing E100's request (and not the one of another stage), the eleventh on the next page, whose status, tapped, tells with
     * whom it is pending; the approved tab lists the approved one.
     */
    @Test
    public void requestsByStage() throws Exception {
        InfoStoreServices.requests.add(new String[]{"11", "E100", "2", "P", "HDFC0001234"});
        InfoStoreServices.requests.add(new String[]{"12", "E300", "2", "A", "ICIC0005678"});
        InfoStoreServices.requests.add(new String[]{"13", "E300", "3", "P", "9840098400"});
        for (int i = 0; i < 10; i++) {
            InfoStoreServices.requests.add(new String[]{String.valueOf(20 + i), "E300", "2", "P", "SBIN000000" + i});
        }
        start.login("M200");
        app.steps("tap ESS; tap Info Store Requests");
        assertEquals("InfoStoreTabsDashboardActivity", start.screen());
        assertEquals("Bank Details Requests", app.shown(app.view("txt_title")).toString());
        assertNull(app.withText(app.top(), "Pending (11)"));
        assertNotNull(app.withText(app.top(), "11"));
        assertNotNull(app.withText(app.top(), "Asha Rao (E100)"));
        assertNotNull(app.withText(app.top(), "Bank Details: HDFC0001234"));
        assertNull(app.withText(app.top(), "Contact Details: 9840098400"));
        StartApp.withText(app.view("viewPager"), "Pending").performClick();
        app.settle();
        assertEquals("Pending with Mohan Das (M200)", ShadowToast.getTextOfLatestToast());
        app.steps("tap Approved");
        assertNotNull(app.withText(app.top(), "Bank Details: ICIC0005678"));
        // the pending page's last row, scrolled to, brings the next page (ten a page)
        app.steps("tap Pending");
        assertNotNull(app.reach(app.top(), "Bank Details: SBIN0000008"));
        app.settle();
        assertNotNull(app.reach(app.top(), "Bank Details: SBIN0000009"));
    }

    /** M200 decides E100's pending bank details request (opened from the dashboard, it shows the value asked for); E100's form then shows the value in force. */
    void decide(String decision) throws Exception {
        start.login("M200");
        app.steps("tap ESS; tap Info Store Requests");
        app.steps("click iconAction in Action");
        assertEquals("InfoStoreEditActivity", start.screen());
        assertNotNull(app.withText(app.top(), InfoStoreServices.requests.get(0)[4]));
        app.steps("tap " + decision + "; click button1; back; back; tap Profile; tap Logout");
        start.login();
        app.steps("tap ESS; tap My Profile; tap BANK DETAILS");
    }

    /** The approval is stored as the request's status, and its value is in force in E100's form. */
    @Test
    public void approveRequest() throws Exception {
        InfoStoreServices.requests.add(new String[]{"11", "E100", "2", "P", "HDFC0001234"});
        decide("Approve");
        assertEquals(java.util.List.of("A", "HDFC0001234"), java.util.List.of(InfoStoreServices.requests.get(0)).subList(3, 5));
        assertNotNull(app.withText(app.top(), "HDFC0001234"));
    }

    /** After a rejection E100's form shows the value before the request again. */
    @Test
    public void rejectRequest() throws Exception {
        InfoStoreServices.requests.add(new String[]{"12", "E100", "2", "P", "SBIN0000001"});
        InfoStoreServices.declared.put("E100", new java.util.HashMap<>(java.util.Map.of("2", new org.json.JSONObject().put("VC_IFSC", "SBIN0000001"))));
        InfoStoreServices.replaced.put("12", new org.json.JSONObject().put("VC_IFSC", "HDFC0001234"));
        decide("Reject");
        assertEquals("R", InfoStoreServices.requests.get(0)[3]);
        assertNotNull(app.withText(app.top(), "HDFC0001234"));
        assertNull(app.withText(app.top(), "SBIN0000001"));
    }
}
