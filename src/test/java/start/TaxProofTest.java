package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import server.EvsaVioServices;
import server.TaxServices;

/**
 * The tax proof submission's jobs, through the home screen's ESS tab, against the stand-in server
 * (EvsaVioServices keeps each employee's proofs, against the declarations that TaxServices keeps).
 */
@RunWith(RobolectricTestRunner.class)
public class TaxProofTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void login() throws Exception {
        TaxServices.declared.clear();
        EvsaVioServices.proofs.clear();
        EvsaVioServices.files.clear();
        EvsaVioServices.receipts.clear();
        EvsaVioServices.submitted.clear();
        TaxServices.rents.clear();
        start.splash();
        start.login();
    }

    /** The card of the row that shows the text. */
    View row(String text) {
        return (View) app.withText(app.top(), text).getParent().getParent();
    }

    /**
     * The submission lists each investment that E100 declared (not those declared as nothing),
     * with its section and the proofs given so far, and the steps of the submission; the proofs are
     * submitted for verification.
     */
    @Test
    public void openSubmission() throws Exception {
        TaxServices.declared.put("E100", new HashMap<>(Map.of("1#1", "50000", "1#2", "0", "2#2", "30000")));
        EvsaVioServices.proofs.put("E100", new HashMap<>(Map.of("1#1", List.of(20000L, 5000L))));
        app.steps("tap ESS; tap Tax Proofs");
        assertEquals("EvsaVioSubmissionActivity", start.screen());
        assertNotNull(app.withText(app.top(), "Submit Proofs"));
        assertNotNull(app.withText(row("Life Insurance Premium"), "80C"));
        assertNotNull(app.withText(row("Medical Insurance - Parents"), "80D"));
        assertNull(app.withText(app.top(), "Public Provident Fund"));
        assertEquals("25000", app.shown(app.view("t_location_value")).toString());
        app.steps("click submit_fab; click button1");
        assertEquals("Proofs submitted for verification", shownMessage());
        assertTrue(EvsaVioServices.submitted.contains("E100"));
    }

    /** The file picker's part: it hands back a small PDF of that name. */
    static void pick(StartApp app, String name) throws Exception {
        java.io.File pdf = new java.io.File(java.nio.file.Files.createTempDirectory("picked").toFile(), name);
        java.nio.file.Files.write(pdf.toPath(), ("%PDF-1.4 " + name).getBytes(StandardCharsets.ISO_8859_1));
        app.run("file " + pdf);
    }

    /**
     * The drawer's notes say what each section allows; Form 12BB (once proof files are uploaded),
     * from the drawer, is saved to the downloads folder with E100's declared investments and the proofs given;
     * an investment's drawer lists E100's proof files in its document library, one of which is downloaded.
     */
    @Test
    public void form12bbAndNotes() throws Exception {
        TaxServices.declared.put("E100", new HashMap<>(Map.of("1#1", "50000", "2#2", "30000")));
        EvsaVioServices.proofs.put("E100", new HashMap<>(Map.of("1#1", List.of(20000L, 5000L))));
        EvsaVioServices.files.put("E100", new HashMap<>(Map.of("1#1", Map.of("lic.pdf", "%PDF-1.4 lic".getBytes(StandardCharsets.ISO_8859_1)),
                "2#2", Map.of("parents.pdf", new byte[1]))));
        app.steps("tap ESS; tap Tax Proofs; click menu_img; tap FAQ");
        assertNotNull(app.withText(app.top(), "FAQ: Section 80D: Medical Insurance - Self and Family (up to 25000), "
                + "Medical Insurance - Parents (up to 50000)"));
        app.steps("click button2; click menu_img; tap Form 12BB");
        File folder = new File(Environment.getExternalStorageDirectory(), "Download");
        AlertDialog saved = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Attachment is saved to " + folder.getAbsolutePath() + "/", Shadows.shadowOf(saved).getMessage().toString());
        String pdf = new String(Files.readAllBytes(new File(folder, "12BB.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.contains("(80C Life Insurance Premium: declared 50000, proofs 25000)"));
        assertTrue(pdf, pdf.contains("(80D Medical Insurance - Parents: declared 30000, proofs 0)"));
        app.steps("click button1; click upload_icon in Life Insurance Premium; click menu_img; tap Document Library");
        assertNotNull(app.withText(app.top(), "Medical Insurance - Parents: parents.pdf"));
        app.steps("click row_value in Download File");
        assertEquals("Attachment is saved to " + folder.getAbsolutePath() + "/", shownMessage());
        assertEquals("%PDF-1.4 lic", new String(Files.readAllBytes(new File(folder, "lic.pdf").toPath()), StandardCharsets.ISO_8859_1));
    }

    /** The message of the dialog shown last. */
    String shownMessage() {
        return Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    /**
     * E100 adds a proof line to a declared investment (an empty amount is refused), edits it from
     * the element's list and uploads its file: the card counts the proofs, the stand-in holds the
     * line's amount and the file, and back on the list Form 12BB (which needs uploaded files) is saved;
     * the drawer's uploaded files list the file, which is downloaded from there, then deleted.
     */
    @Test
    public void proofLinesWithFile() throws Exception {
        TaxServices.declared.put("E100", new HashMap<>(Map.of("1#1", "50000")));
        app.steps("tap ESS; tap Tax Proofs; click edit_icon; check f_checkbox; tap Save");
        assertEquals("Please enter Amount", shownMessage());
        app.steps("click button1");
        app.steps("fill Amount = 20000; tap Save; click button1");
        assertEquals("Save Successfully", shownMessage());
        app.steps("click button1");
        assertEquals("20000", app.shown(app.view("t_location_value")).toString());
        app.steps("click upload_icon; click verticalDots");
        assertEquals("20000", app.box("Amount").getText().toString());
        app.steps("fill Amount = 25000; tap Save; click button1; click button1");
        assertEquals("EvsaVioSubmissionActivity", start.screen());
        assertEquals(List.of(25000L), EvsaVioServices.proofs.get("E100").get("1#1"));
        File lic = new File(Files.createTempDirectory("picked").toFile(), "lic.pdf");
        Files.write(lic.toPath(), "%PDF-1.4 lic.pdf".getBytes(StandardCharsets.ISO_8859_1));
        app.steps("click view_icon; click btnUpload; pick Choose from Library; file " + lic + "; tap The files are true copies of my proofs; click btnsubmit; click button1");
        assertEquals("lic.pdf is upload successfully ", shownMessage());
        assertEquals("%PDF-1.4 lic.pdf", new String(EvsaVioServices.files.get("E100").get("1#1").get("lic.pdf"), StandardCharsets.ISO_8859_1));
        app.steps("click button1; back; click menu_img; tap Form 12BB");
        assertEquals("Attachment is saved to " + new File(Environment.getExternalStorageDirectory(), "Download").getAbsolutePath() + "/", shownMessage());
        app.steps("click button1; click menu_img; tap View Uploaded Files");
        assertNotNull(app.withText(app.top(), "File: Life Insurance Premium: lic.pdf"));
        app.steps("tap Download");
        assertEquals("%PDF-1.4 lic.pdf", new String(Files.readAllBytes(new File(new File(Environment.getExternalStorageDirectory(), "Download"), "lic.pdf").toPath()), StandardCharsets.ISO_8859_1));
        app.steps("click button1; tap Delete");
        assertEquals("lic.pdf deleted", shownMessage());
        assertTrue(EvsaVioServices.files.get("E100").get("1#1").isEmpty());
    }

    /**
     * Two proof lines ticked on the element's list are edited together: the save sends both
     * lines once, and one confirmation is shown.
     */
    @Test
    public void twoLinesSavedOnce() throws Exception {
        TaxServices.declared.put("E100", new HashMap<>(Map.of("1#1", "50000")));
        EvsaVioServices.proofs.put("E100", new HashMap<>(Map.of("1#1", List.of(20000L, 5000L))));
        app.steps("tap ESS; tap Tax Proofs; click upload_icon; check rowChkBox in 20000; check rowChkBox in 5000; click edit;"
                + " check f_checkbox in 20000; check f_checkbox in 5000; fill Amount in 5000 = 6000; tap Save; click button1");
        int shown = 0;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown += dialog.isShowing() ? 1 : 0;
        }
        assertEquals(1, shown);
        assertEquals("Save Successfully", shownMessage());
        assertEquals(List.of(20000L, 6000L), EvsaVioServices.proofs.get("E100").get("1#1"));
    }

    /** A proof file whose name has no extension is refused: the screen allows only pdf, jpg and png. */
    @Test
    public void fileWithoutTypeRefused() throws Exception {
        TaxServices.declared.put("E100", new HashMap<>(Map.of("1#1", "50000")));
        EvsaVioServices.proofs.put("E100", new HashMap<>(Map.of("1#1", List.of(20000L))));
        File scan = new File(Files.createTempDirectory("picked").toFile(), "lic");
        Files.write(scan.toPath(), "%PDF-1.4 lic".getBytes(StandardCharsets.ISO_8859_1));
        app.steps("tap ESS; tap Tax Proofs; click view_icon; click btnUpload; pick Choose from Library; file " + scan);
        assertEquals("File types are restricted to pdf,jpg,png", shownMessage());
    }

    /**
     * E100's declared rent months (TaxServices' rent declaration) come up as receipts; the second
     * landlord's share of April is entered (beyond the rent first, refused), the receipts previewed
     * and saved as a PDF.
     */
    @Test
    public void rentReceipts() throws Exception {
        Map<Integer, String[]> rents = new HashMap<>();
        rents.put(0, new String[]{"20000", "Metro", "Ravi Kumar", "Chennai", "ABCPK1234L", "Sita Devi", "Chennai", "ABCPD1234M"});
        rents.put(1, new String[]{"15000", "Metro", "Ravi Kumar", "Chennai", "ABCPK1234L", "", "", ""});
        TaxServices.rents.put("E100", rents);
        app.steps("tap ESS; tap Tax Proofs; tap Rent Receipt; click button1");
        assertEquals("EvsaVio_RentReceipt_FormActivity", start.screen());
        View may = ((ViewGroup) app.view("rent_receipt_ll")).getChildAt(1);
        assertEquals("May 2026", ((EditText) may.findViewById(R.id.rentMonth)).getText().toString());
        assertEquals("15000", ((EditText) may.findViewById(R.id.landlordpan1)).getText().toString());
        app.steps("fill Ravi Kumar = 15000; fill Sita Devi = 10000; click btnsubmit");
        assertEquals("The landlords' amounts for April 2026 exceed its rent", shownMessage());
        app.steps("click button1; fill Sita Devi = 5000; click btnsubmit");
        String preview = ((android.widget.TextView) app.view("tv_Details1_Alert")).getText().toString();
        assertTrue(preview, preview.contains("<p>April 2026: rent 20000, paid to Ravi Kumar 15000, to Sita Devi 5000</p>"));
        app.steps("click tv_custom_title_print; allow");
        File folder = new File(Environment.getExternalStorageDirectory(), "Download");
        assertEquals("Attachment is saved to " + folder.getAbsolutePath() + "/", shownMessage());
        String pdf = new String(Files.readAllBytes(new File(folder, "Rent Receipt").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.contains("(May 2026: rent 15000, paid to Ravi Kumar 15000)"));
    }
}
