package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
        app.opener("input");
        app.steps("pick Visa application; click date_txt");
        File[] files = PaySlipTest.download("").listFiles();
        assertEquals(1, files.length);
        File saved = files[0];
        List<String> lines = PaySlipTest.pdfLines(Files.readAllBytes(saved.toPath()));
        assertEquals("Employment Certificate", lines.get(0));
        assertEquals("This is to certify that Asha Rao (E100) is employed with the company", lines.get(1));
        assertEquals("since 01 June 2021.", lines.get(2));
        assertTrue(lines.get(3).endsWith(" for: Visa application"));
        assertEquals("COE", DocumentServices.certificates.get("E100").get(0)[0]);
        PaySlipTest.open(saved);
    }

    /**
     * The company documents: the first folder's files, one of them to acknowledge; the employee
     * downloads the code of conduct and opens it.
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
        PaySlipTest.open(files[0]);
    }
}
