package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import server.DocumentServices;

/**
 * The documents, letters and certificates, through the home screen's ESS tab, against the
 * stand-in server (DocumentServices). The device is PaySlipTest's: its storage, the media
 * permission granted, an app that views PDFs.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void login() throws Exception {
        DocumentServices.certificates.clear();
        DocumentServices.acknowledged.clear();
        DocumentServices.signatures.clear();
        DocumentServices.form11s.clear();
        DocumentServices.form11Files.clear();
        start.splash();
        start.login();
        for (long end = System.currentTimeMillis() + 60_000; app.withText(app.top(), "ESS") == null; ) {
            assertTrue("no menu on " + start.screen(), System.currentTimeMillis() < end);
            app.settle();
        }
        PaySlipTest.device();
    }

    /**
     * The employment certificate: without a reason the screen asks for one; with "Visa
     * application" chosen, the certificate is saved to Downloads and opens in the PDF viewer.
     */
    @Test
    public void downloadEmploymentCertificate() throws Exception {
        app.steps("tap ESS; tap Employment Certificate");
        assertNotNull(app.withText(app.top(), "Salary Certificate"));
        app.steps("click date_txt");
        assertNotNull(app.withText(app.top(), "Select Reason for certificate"));
        app.steps("tap Ok");
        app.steps("touch input; pick Visa application; click date_txt");
        File[] files = PaySlipTest.download("").listFiles();
        assertEquals(1, files.length);
        File saved = files[0];
        List<String> lines = PaySlipTest.pdfLines(Files.readAllBytes(saved.toPath()));
        assertEquals("Employment Certificate", lines.get(0));
        assertEquals("This is to certify that Asha Rao (E100) is employed with the company", lines.get(1));
        assertEquals("since 01 June 2021.", lines.get(2));
        assertTrue(lines.get(3).endsWith(" for: Visa application"));
        assertEquals("COE", DocumentServices.certificates.get("E100").get(0)[0]);
        PaySlipTest.open(app, saved);
    }

    /**
     * The company documents: the first folder's files, one of them to acknowledge; the employee
     * downloads the code of conduct and opens it, then signs the leave policy on the pad: Clear
     * leaves Save disabled until the employee draws again; Save closes the pad and hands the
     * signature to the list, and the stand-in keeps the acknowledgement.
     */
    @Test
    public void downloadCompanyDocument() throws Exception {
        app.steps("tap ESS; tap Company Documents");
        for (String text : new String[]{"HR Policies", "Forms", "Code of Conduct.pdf", "Leave Policy.pdf"}) {
            assertNotNull(text, app.withText(app.top(), text));
        }
        app.steps("click downloadBtn");
        File[] files = PaySlipTest.download("").listFiles();
        assertEquals(1, files.length);
        assertEquals(List.of("Code of Conduct", "HR Policies", "Treat colleagues with respect; declare conflicts of interest."),
                PaySlipTest.pdfLines(Files.readAllBytes(files[0].toPath())));
        PaySlipTest.open(app, files[0]);
        app.steps("click downloadBtn in Leave Policy.pdf; tap Save");
        sign("signaturecontainer");
        app.steps("tap Clear");
        assertFalse(app.view("clear_btn_id").isEnabled());
        sign("signaturecontainer");
        app.steps("tap Save");
        assertEquals("Menu_Container_Activity", start.screen());
        assertEquals(List.of("/HR Policies", "Leave Policy.pdf", "E100_1_Document_signature.jpg"),
                List.of(DocumentServices.acknowledged.get("E100").get(0)));
    }

    /**
     * The abscond letters (E100's, as the stand-in starts): the warning, issued a week after the first day absent, says so and is
     * saved; then the abscond letter, issued three weeks after it, is saved and opened.
     */
    @Test
    public void downloadAbscondLetters() throws Exception {
        app.steps("tap ESS; tap Abscond Warning Letter");
        assertEquals("Abscond Warning Letter of 09 November 2026: absent 7 days since 02 November 2026",
                app.shown(app.view("statusText")).toString());
        app.steps("tap Download");
        File warning = PaySlipTest.download("Attachment.pdf");
        assertEquals(List.of("Abscond Warning Letter", "To Asha Rao (E100), 09 November 2026",
                "You have been absent from work without leave for 7 days, since 02 November 2026.",
                "Report to work by 12 November 2026 or explain your absence."), PaySlipTest.pdfLines(Files.readAllBytes(warning.toPath())));
        app.steps("tap Ok; back; tap ESS; tap Abscond Letter");
        assertEquals("Abscond Letter of 23 November 2026: absent 21 days since 02 November 2026",
                app.shown(app.view("txtDescription")).toString());
        app.steps("tap Download");
        File letter = PaySlipTest.download("Request.pdf");
        assertEquals("You have been absent from work without leave for 21 days, since 02 November 2026.",
                PaySlipTest.pdfLines(Files.readAllBytes(letter.toPath())).get(2));
        PaySlipTest.open(app, letter);
    }

    /**
     * The HR letters: the employee's details and E100's two letters; the appointment letter, already
     * acknowledged, is saved; the increment letter asks for the signature first: the employee
     * signs on the pad and saves, the signature is uploaded, the letter acknowledged with it and
     * then saved.
     */
    @Test
    public void downloadHrLetter() throws Exception {
        app.steps("tap ESS; tap HR Letters");
        assertEquals("PostingLetterDownloadActivity", start.screen());
        assertNotNull(app.withText(app.view("content_layout"), "Asha Rao"));
        android.view.ViewGroup rows = (android.view.ViewGroup) app.view("btn_layout");
        assertEquals(2, rows.getChildCount());
        assertNotNull(app.withText(rows.getChildAt(1), "Increment Letter"));

        app.steps("click tvdownload in Appointment Letter");
        File saved = PaySlipTest.download("Appointment Letter.pdf");
        assertEquals(List.of("Appointment Letter", "To Asha Rao (E100), 01 June 2021", "You are appointed as Analyst."),
                PaySlipTest.pdfLines(Files.readAllBytes(saved.toPath())));
        PaySlipTest.open(app, saved);

        app.steps("click tvdownload in Increment Letter");
        assertEquals("PostingLetterDownloadAcknowledgementSignatureActivity", start.screen());
        sign("signature_layout");
        app.steps("click signature_save_btn");
        String image = DocumentServices.signatures.get("E100").get("E100_1_Letter_Download_signature.jpeg");
        assertEquals(0xFF, java.util.Base64.getDecoder().decode(image)[0] & 0xFF);
        assertEquals("R2", DocumentServices.letterAcknowledgements.get("E100").get(1)[0]);
        assertEquals(List.of("Increment Letter", "To Asha Rao (E100), 01 April 2026", "Your basic is 30000.00 a month from April 2026."),
                PaySlipTest.pdfLines(Files.readAllBytes(PaySlipTest.download("Increment Letter.pdf").toPath())));
    }

    /**
     * Form 11's downloads (29.6): from the screen's end menu the employee downloads Form 11 and
     * Form 2, each made from the employee's provident fund details, and opens them.
     */
    @Test
    public void downloadForm11() throws Exception {
        app.steps("tap ESS; tap Form 11");
        assertEquals("Form_11_Activity", start.screen());
        app.steps("click menu_img; tap Form 11; tap Yes");
        File form11 = PaySlipTest.download("PFForm11.pdf");
        assertEquals(List.of("Form 11 (Revised)", "Declaration by Asha Rao (E100), joined 01 June 2021", "UAN: 100123456789",
                "No previous employment"), PaySlipTest.pdfLines(Files.readAllBytes(form11.toPath())));
        PaySlipTest.open(app, form11);
        assertTrue(form11.delete());
        app.steps("click menu_img; tap Form 2; tap Yes");
        assertEquals(List.of("Form 2 (Revised)", "Nomination by Asha Rao (E100)", "Nominee: Ravi Rao (Spouse), share 100%"),
                PaySlipTest.pdfLines(Files.readAllBytes(PaySlipTest.download("PFForm2.pdf").toPath())));
    }

    /**
     * Form 11's parts (29.5), each box filled under its label: without the father's name the form
     * asks for it; filled in, Next saves the personal details, which the stand-in keeps (the save's
     * message shows), and goes on to the bank part, whose PAN and account are saved with them, the
     * employee an overseas worker (an IFSC code ending in symbols is refused); the nominee part (the company's settings show it) offers the
     * nominee on record and lists the family members added, less the one deleted; the one selected is
     * saved as the nominee;
     * the passport part, shown for an overseas worker, saves the passport; then the previous
     * employment part, whose UAN, PF account and EPS membership (not the RPFC account's) are saved with the rest, with a document of it (picked
     * with the document picker) uploaded and named in the form, and the form opens again
     * with the personal details saved; its Form 11 download reads the UAN and previous PF account saved.
     */
    @Test
    public void fillForm11() throws Exception {
        app.steps("tap ESS; tap Form 11; fill Name = Asha Rao; click nextbtn");
        assertNotNull(app.withText(app.top(), "Please enter Father name"));
        app.steps("tap Ok; fill Father name = Mohan Rao; fill Mother name = Lata Rao; fill Aadhaar number = 123412341234;"
                + " date dob_txtval 14/2/1995; touch gender_txtvalue; pick female; touch martial_sts_txtval; pick unmarried;"
                + " fill Permanent address = 12 MG Road, Pune; fill Permanent PIN code = 411001; check prmnt_current_chkbx;"
                + " fill Mobile number = 9876543210; click nextbtn");
        java.util.Map<String, String> saved = DocumentServices.form11s.get("E100");
        assertEquals(List.of("Asha Rao", "Mohan Rao", "123412341234", "Female", "Unmarried", "Father", "411001"),
                List.of(saved.get("NAME"), saved.get("FATHER_SPOUSE_NAME"), saved.get("AADHAR"), saved.get("GENDER"),
                        saved.get("MARITAL_STATUS"), saved.get("RELATION"), saved.get("PERMANENT_PINCODE")));
        assertEquals("Form_11_AccountFragment", part());
        assertEquals("Form 11 saved", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // an IFSC code whose last four characters are not letters or digits is refused
        app.steps("fill PAN = ABCDE1234F; fill Name as per PAN = ASHA RAO; fill Bank account number = 50100012345678;"
                + " fill IFSC code = HDFC0001#@!; click nextbtn");
        assertNotNull(app.withText(app.top(), "Invalid IFSC Code "));
        assertEquals("Form_11_AccountFragment", part());
        app.steps("tap Ok; fill IFSC code = HDFC0001234; click intnlwrkr_btn; click nextbtn");
        assertEquals(List.of("ABCDE1234F", "ASHA RAO", "50100012345678", "HDFC0001234", "Asha Rao", "Y"), List.of(saved.get("PAN"),
                saved.get("NAME_AS_PAN"), saved.get("BANK_AC_NO"), saved.get("IFSC"), saved.get("NAME"), saved.get("InterNational_Worker")));
        assertEquals("Form_11_NomineeFragment", part());
        assertEquals(List.of("Ravi Rao", "12 MG Road, Pune", "10/03/1993", "Spouse"), List.of(app.shown(app.view("name_valtv")).toString(),
                app.shown(app.view("address_valtv")).toString(), app.shown(app.view("dob_valtv")).toString(),
                app.shown(app.view("relationship_valtv")).toString()));
        app.steps("tap Add family member; fill Name = Mohan Rao; date dob_txtval 5/6/1968; touch relation_txtval; pick father;"
                + " fill Address = 12 MG Road, Pune; click savebtn");
        app.steps("tap Add family member; fill Name = Lata Rao; date dob_txtval 5/6/1970; touch relation_txtval; pick mother;"
                + " fill Address = 12 MG Road, Pune; click savebtn");
        assertNotNull(app.withText(app.view("fm_pending_list"), "Lata Rao"));
        // the first family member deleted, the list shows the one left in its place
        app.steps("click delete_alert_app_ci in Mohan Rao; click button1");
        assertNull(app.withText(app.view("fm_pending_list"), "Mohan Rao"));
        assertNotNull(app.withText(app.view("fm_pending_list"), "Lata Rao"));
        app.steps("click form_relation_date_txt in Lata Rao");
        assertEquals("Lata Rao", app.shown(app.view("name_valtv")).toString());
        app.steps("click nextbtn");
        assertEquals("Lata Rao", new org.json.JSONArray(saved.get("TY_FORM2_EPS_DETAILS")).getJSONObject(0).getString("VC_NAME"));
        assertEquals(List.of("Lata Rao", "Mother"), List.of(saved.get("NOMINEE_NAME"), saved.get("VC_NOMINEE_RELATIONSHIP")));
        assertEquals("100", new org.json.JSONArray(saved.get("TY_FORM2_EPF_DETAILS")).getJSONObject(0).getString("N_AMOUNT_IN_SHARE"));
        assertEquals("Form_11_PassPortFragment", part());
        app.steps("fill Name as per passport = ASHA RAO; fill Passport number = P1234567; fill Country = India;"
                + " date in_date_tie 10/1/2022; date out_date_tie 9/1/2032; click nextbtn");
        assertEquals(List.of("P1234567", "India", "10/01/2022", "09/01/2032"), List.of(saved.get("PASSPORT_NO"),
                saved.get("COUNTRY_OF_PASSPORT"), saved.get("PASSPORT_FROM_DATE"), saved.get("PASSPORT_TO_DATE")));
        assertEquals("Form_11_PrevEmpFragment", part());
        app.steps("tap Download passbook");
        File[] passbook = PaySlipTest.download("").listFiles();
        assertEquals(1, passbook.length);
        assertEquals(List.of("EPF Passbook", "Member: Asha Rao (E100), UAN 100123456789", "Member since 01 June 2021"),
                PaySlipTest.pdfLines(Files.readAllBytes(passbook[0].toPath())));
        app.steps("tap Ok; check epf_btn; fill UAN = 100765432109; fill Previous PF number = MHBAN001234500000123; date doj_txtval 1/6/2019;"
                + " tap Upload document; pick Choose from Library");
        File relieving = new File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null), "relieving.pdf");
        Files.write(relieving.toPath(), "%PDF-1.4 relieving letter".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        app.steps("file " + relieving + "; check eps_btn; click submit");
        assertEquals("E100_PF_1_relieving.pdf", saved.get("UniqueFileName"));
        assertEquals("%PDF-1.4 relieving letter", new String(java.util.Base64.getDecoder().decode(DocumentServices.form11Files.get("E100")
                .get("E100_PF_1_relieving.pdf").getString("data")), java.nio.charset.StandardCharsets.ISO_8859_1));
        assertEquals(List.of("Y", "100765432109", "MHBAN001234500000123", "01/06/2019", "ABCDE1234F"), List.of(saved.get("PREVIOUS_PF_STATUS"),
                saved.get("UAN"), saved.get("PREVISOUS_PF_NO"), saved.get("PREVIOUS_EMPLOYMENT_DOJ"), saved.get("PAN")));
        // the EPS membership is saved as the scheme; the RPFC account, not set, stays "N"
        assertEquals(List.of("Y", "N"), List.of(saved.get("PREV_PF_SCHEME"), saved.get("RPFC_STATUS")));
        assertEquals("Form_11_Activity", start.screen());
        assertEquals(List.of("Lata Rao", "14/02/1995", "12 MG Road, Pune", "411001", "Father"), java.util.stream.Stream.of("mothername_txtval",
                "dob_txtval", "crntadrs_txtval", "crntpin_cde_txtval", "relation_txtval").map(id -> app.shown(app.view(id)).toString()).toList());
        app.steps("click menu_img; tap Form 11; tap Yes");
        assertEquals(List.of("UAN: 100765432109", "Previous PF account: MHBAN001234500000123, joined 01/06/2019"),
                PaySlipTest.pdfLines(Files.readAllBytes(PaySlipTest.download("PFForm11.pdf").toPath())).subList(2, 4));
    }

    /** A finger's stroke on the signature pad, the first view in the layout of that id. */
    void sign(String layout) throws Exception {
        android.view.View pad = ((android.view.ViewGroup) app.view(layout)).getChildAt(0);
        long now = android.os.SystemClock.uptimeMillis();
        for (int[] point : new int[][]{{0, 20, 30}, {2, 80, 60}, {2, 140, 40}, {1, 200, 70}}) {
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, point[0], point[1], point[2], 0));
        }
        app.settle();
    }

    /** The part of Form 11 on screen. */
    String part() {
        return ((androidx.fragment.app.FragmentActivity) app.current).getSupportFragmentManager()
                .findFragmentById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.my_nav_host_fragm).getChildFragmentManager()
                .getPrimaryNavigationFragment().getClass().getSimpleName();
    }

    /**
     * Form 11's previous employment (29.5): a picked PDF too short for the type's check is refused
     * like one that fails it, so submit saves the form without uploading it.
     */
    @Test
    public void form11ShortDocument() throws Exception {
        java.util.Map<String, String> saved = new java.util.HashMap<>();
        for (String field : ("FATHER_SPOUSE_NAME=Mohan Rao;MOTHER_NAME=Lata Rao;AADHAR=123412341234;GENDER=Female;MARITAL_STATUS=Unmarried;"
                + "DOB=14/02/1995;RELATION=Father;PERMANENT_ADDRESS=Pune;PERMANENT_PINCODE=411001;CURRENT_ADDRESS=Pune;CURRENT_PINCODE=411001;"
                + "MOBILE_NO=9876543210;PAN=ABCDE1234F;NAME_AS_PAN=ASHA RAO;BANK_AC_NO=50100012345678;IFSC=HDFC0001234").split(";")) {
            saved.put(field.split("=")[0], field.split("=")[1]);
        }
        DocumentServices.form11s.put("E100", saved); // the earlier parts as saved
        app.steps("tap ESS; tap Form 11; click nextbtn; click nextbtn; click nextbtn");
        assertEquals("Form_11_PrevEmpFragment", part());
        File pdf = new File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null), "short.pdf");
        Files.write(pdf.toPath(), "%P".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        app.steps("check epf_btn; fill UAN = 100765432109; fill Previous PF number = MHBAN001234500000123; date doj_txtval 1/6/2019;"
                + " tap Upload document; pick Choose from Library; file " + pdf + "; click submit");
        assertEquals("Y", saved.get("PREVIOUS_PF_STATUS"));
        assertNull(DocumentServices.form11Files.get("E100"));
    }
}
