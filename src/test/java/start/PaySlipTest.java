package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.webkit.MimeTypeMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.PayServices;

/**
 * Viewing a pay slip and saving its PDF, on the classic screen (the home screen's quick link) and
 * on the lists V1 and V2 (the ESS tab), against the stand-in server (PayServices: E100's payroll
 * ran for October 2026 and, with 3 days of loss of pay, November 2026). The device has its
 * storage, has granted the media permission, and has an app that views PDFs.
 */
@RunWith(RobolectricTestRunner.class)
public class PaySlipTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void login() throws Exception {
        PayServices.viewed.clear();
        PayServices.offCycles.clear();
        PayServices.payrolls.put("E100", new ArrayList<>(List.of(new String[]{"2026-10", "0"}, new String[]{"2026-11", "3"})));
        start.splash();
        start.login();
        shows("ESS");
        device();
    }

    /**
     * Lets the app's work end until the screen shows the text: the home screen loads its menu on
     * a background coroutine, which settle() may not see start.
     */
    void shows(String text) throws Exception {
        for (long end = System.currentTimeMillis() + 60_000; app.withText(app.top(), text) == null; ) {
            assertTrue("no " + text + " on " + start.screen(), System.currentTimeMillis() < end);
            app.settle();
        }
    }

    /**
     * The device's part: its storage volume, the media permission granted, an app that views PDFs.
     * The app's file provider keeps the roots it found in a static cache: an earlier test's
     * storage is forgotten.
     */
    static void device() throws Exception {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        Shadows.shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(),
                "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).build());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Shadows.shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        ShadowPackageManager apps = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.PdfActivity");
        apps.addActivityIfNotPresent(viewer);
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            pdf.addDataType("application/pdf");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        apps.addIntentFilterForActivity(viewer, pdf);
    }

    /** The text lines that a PDF of the stand-in shows (Pdf.of writes each as a string). */
    static List<String> pdfLines(byte[] pdf) {
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        assertEquals("%PDF-", text.substring(0, 5));
        List<String> lines = new ArrayList<>();
        java.util.regex.Matcher line = java.util.regex.Pattern.compile("\\((.*?)(?<!\\\\)\\) '").matcher(text);
        while (line.find()) {
            lines.add(line.group(1).replace("\\(", "(").replace("\\)", ")"));
        }
        return lines;
    }

    /**
     * The saved dialog's Open: the intent that the app starts (from its own thread) for the PDF
     * viewer, which names the saved file through the app's file provider.
     */
    static Intent open(StartApp app, File saved) throws Exception {
        int before = app.outside.size();
        app.steps("click button2");
        for (long end = System.currentTimeMillis() + 10_000; app.outside.size() == before && System.currentTimeMillis() < end; Thread.yield()) {
            app.settle();
        }
        assertFalse("no viewer started", app.outside.size() == before);
        Intent view = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
                "com.allsec.AlsSmartPay.provider", saved), view.getData());
        return view;
    }

    /** The file saved to the Download folder. */
    static File download(String name) {
        return new File(Environment.getExternalStorageDirectory(), "Download/" + name);
    }

    /** Opens the classic pay slip screen from the home screen's quick link. */
    void openPaySlip() throws Exception {
        shows("Pay Slip");
        app.steps("tap Pay Slip");
        assertEquals("Menu_Container_Activity", start.screen());
        frames();
    }

    /** Lets the screen's next frames lay out the lists' rows. */
    void frames() throws Exception {
        for (int frame = 0; frame < 2; frame++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            app.settle();
        }
    }

    /** Each row that the list shows, as "label: value" (a pay slip line, or an employee detail). */
    List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getAdapter().getView(i, null, list), texts);
            rows.add(String.join(": ", texts));
        }
        return rows;
    }

    static void collect(View v, List<String> texts) {
        if (v instanceof TextView t && t.getText().length() > 0) {
            texts.add(t.getText().toString());
        }
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), texts);
            }
        }
    }

    /** Picks a month in the list that touching the month field opens. */
    void pickMonth(String month) throws Exception {
        app.steps("touch et_empDatailsPayslip; pick " + month);
        frames();
    }

    /**
     * The screen opens on the newest month; the employee picks October and sees its pay slip: the
     * earnings and deductions with their components and the net pay, and the employee's details;
     * then saves its PDF to Downloads and opens it in the PDF viewer.
     */
    @Test
    public void viewPaySlip() throws Exception {
        openPaySlip();
        assertEquals("November 2026", app.shown(app.view("et_empDatailsPayslip")).toString());
        ExpandableListView slip = (ExpandableListView) app.view("simpleExpandableListViewPayslip");
        // November: 27 of 30 days paid
        assertEquals(List.of("Earnings: 45000.00", "Deductions: 3440.00", "Net Pay: 41560.00"), rows(slip));

        pickMonth("October 2026");
        assertEquals("October 2026", app.shown(app.view("et_empDatailsPayslip")).toString());
        slip = (ExpandableListView) app.view("simpleExpandableListViewPayslip");
        assertEquals(List.of("Earnings: 50000.00", "Deductions: 3800.00", "Net Pay: 46200.00"), rows(slip));
        app.steps("tap Deductions");
        frames();
        assertEquals(List.of("Earnings: 50000.00", "Deductions: 3800.00", "Provident Fund: 3600.00",
                "Professional Tax: 200.00", "Net Pay: 46200.00"), rows(slip));

        // the employee's details come under the month field
        app.steps("click rel_no_data_found");
        frames();
        ListView details = (ListView) app.view("lst_findEmplistPayslip");
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals(List.of("Employee Id: E100", "Pay Period: 01/10/2026 - 31/10/2026", "Days Paid: 31",
                "Loss of Pay Days: 0"), rows(details));
        assertNotNull(app.withText(app.top(), "Pay Slip"));
        assertEquals(List.of("01/11/2026|30/11/2026", "01/10/2026|31/10/2026"), PayServices.viewed.get("E100"));

        app.steps("click tv_icon_senttoempPayslip");
        File saved = download("Payslip_E100_2026-10.pdf");
        assertNotNull(app.withText(app.top(), "Pay Slip is saved to " + saved.getParent() + "/"));
        assertEquals(List.of("Pay Slip October 2026", "Employee Id: E100", "Loss of Pay Days: 0", "Earnings: 50000.00",
                "  Basic: 30000.00", "  HRA: 12000.00", "  Special Allowance: 8000.00", "Deductions: 3800.00",
                "  Provident Fund: 3600.00", "  Professional Tax: 200.00", "Net Pay: 46200.00"), pdfLines(Files.readAllBytes(saved.toPath())));
        open(app, saved);
    }

    /**
     * The classic pay slip in the old design (E300, the drawer's Pay entry): the device asks for
     * the media permission first, and once the user allows it the PDF is saved.
     */
    @Test
    public void viewPaySlipOldDesign() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        start.splash();
        start.login("E300");
        app.steps("touch toolbarh; tap Pay; tap Pay Slip; click tv_icon_senttoempPayslip; allow");
        File saved = download("Payslip_E300_2026-11.pdf");
        assertNotNull(app.withText(app.top(), "Pay Slip is saved to " + saved.getParent() + "/"));
        assertEquals(List.of("Pay Slip November 2026", "Employee Id: E300"), pdfLines(Files.readAllBytes(saved.toPath())).subList(0, 2));
    }

    /** The texts that the layout shows, as "label: value" by row (a row: the two texts of a line). */
    List<String> lines(String id) {
        List<String> texts = new ArrayList<>();
        collect(app.view(id), texts);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i + 1 < texts.size(); i += 2) {
            lines.add(texts.get(i) + ": " + texts.get(i + 1));
        }
        return lines;
    }

    /**
     * The pay slip list V2: it opens on the newest month with the grouped pay slip and the net
     * pay; the employee picks October, sees its details, and saves and opens its PDF.
     */
    @Test
    public void viewPaySlipV2() throws Exception {
        app.steps("tap ESS; tap Monthly Pay Slip");
        frames();
        assertEquals("November 2026", app.shown(app.view("payslip_month")).toString());
        assertEquals("41560.00", app.shown(app.view("net_pay_text")).toString());
        app.steps("touch payslip_month; pick October 2026");
        frames();
        assertEquals("46200.00", app.shown(app.view("net_pay_text")).toString());
        assertEquals(List.of("Earnings: 50000.00", "Basic: 30000.00", "HRA: 12000.00", "Special Allowance: 8000.00",
                "Deductions: 3800.00", "Provident Fund: 3600.00", "Professional Tax: 200.00", "Net Pay: 46200.00"), lines("paylsip_details_ll"));
        app.steps("click employee_details_info_rl");
        assertEquals(List.of("Employee Id: E100", "Pay Period: 01/10/2026 - 31/10/2026", "Days Paid: 31", "Loss of Pay Days: 0"),
                lines("employee_details_layout_ll"));
        app.steps("click payslipdownloadbtn");
        File saved = download("Payslip_E100_2026-10.pdf");
        assertEquals("Net Pay: 46200.00", pdfLines(Files.readAllBytes(saved.toPath())).get(10));
        open(app, saved);
    }

    /** The pay slip list V1: the newest month's pay slip and details, and its PDF. */
    @Test
    public void viewPaySlipV1() throws Exception {
        app.steps("tap ESS; tap Pay Slips");
        frames();
        assertEquals("November 2026", app.shown(app.view("payslip_month")).toString());
        assertEquals("41560.00", app.shown(app.view("net_pay_text")).toString());
        assertEquals("Earnings: 45000.00", lines("paylsip_details_ll").get(0));
        app.steps("click employee_details_info_rl");
        assertEquals("Days Paid: 27", lines("employee_details_layout_ll").get(2));
        app.steps("click payslipdownloadbtn");
        File saved = download("Payslip_E100_2026-11.pdf");
        assertEquals("Net Pay: 41560.00", pdfLines(Files.readAllBytes(saved.toPath())).get(10));
        open(app, saved);
    }

    /**
     * The off-cycle pay slip: it opens on the newest run (a bonus, with its tax deducted at
     * source); the employee picks the arrears run and sees its pay slip and details.
     */
    @Test
    public void viewOffCyclePaySlip() throws Exception {
        PayServices.offCycles.put("E100", new ArrayList<>(List.of(new String[]{"2026-09-20", "Arrears", "6000"},
                new String[]{"2026-11-15", "Bonus", "25000"})));
        app.steps("tap ESS; tap Off-cycle Pay Slip");
        frames();
        assertEquals("Bonus 15/11/2026", app.shown(app.view("offcycle_payslip_month")).toString());
        assertEquals(List.of("Earnings: 25000.00", "Bonus: 25000.00", "Deductions: 2500.00", "Income Tax (TDS): 2500.00",
                "Net Pay: 22500.00"), lines("offcycle_paylsip_details_ll"));
        app.steps("touch offcycle_payslip_month; pick Arrears 20/09/2026");
        frames();
        assertEquals("Arrears 20/09/2026", app.shown(app.view("offcycle_payslip_month")).toString());
        assertEquals(List.of("Earnings: 6000.00", "Arrears: 6000.00", "Deductions: 600.00", "Income Tax (TDS): 600.00",
                "Net Pay: 5400.00"), lines("offcycle_paylsip_details_ll"));
        assertEquals(List.of("Employee Id: E100", "Pay Date: 20/09/2026", "Payment: Arrears"), lines("employee_details_layout_ll"));
    }

    /**
     * The stored pay slip files: the newest year's months, then the months of the year that the
     * employee picks; December's file is saved and opened.
     */
    @Test
    public void viewStoredPaySlipFiles() throws Exception {
        PayServices.payrolls.get("E100").add(new String[]{"2025-12", "1"});
        app.steps("tap ESS; tap Pay Slip Files");
        frames();
        assertEquals("2026", app.shown(app.view("form16_year")).toString());
        assertEquals(List.of("October 2026: 01/10/2026|31/10/2026", "November 2026: 01/11/2026|30/11/2026"), lines("months_ll"));
        app.steps("touch form16_year; pick 2025");
        assertEquals(List.of("December 2025: 01/12/2025|31/12/2025"), lines("months_ll"));
        app.steps("tap December 2025");
        File[] files = download("").listFiles();
        assertEquals(1, files.length);
        assertNotNull(app.withText(app.top(), "Pay Slip is saved to " + files[0].getParent() + "/"));
        assertEquals(List.of("Pay Slip December 2025", "Employee Id: E100", "Loss of Pay Days: 1"),
                pdfLines(Files.readAllBytes(files[0].toPath())).subList(0, 3));
        open(app, files[0]);
    }

    /** The In-Edge pay slips: the pay dates, newest first; the employee saves October's and opens it. */
    @Test
    public void viewInEdgePaySlip() throws Exception {
        app.steps("tap ESS; tap In-Edge Pay Slip");
        frames();
        assertEquals(List.of("November 2026: 30/11/2026", "October 2026: 31/10/2026"), lines("layoutContainer"));
        app.steps("tap October 2026");
        File saved = download("Payslip_E100_2026-10.pdf");
        assertNotNull(app.withText(app.top(), "Pay Slip is saved to " + saved.getParent() + "/"));
        assertEquals("Net Pay: 46200.00", pdfLines(Files.readAllBytes(saved.toPath())).get(10));
        open(app, saved);
    }

    /** The salary statement, a server-defined download: the year's statement is saved and opened. */
    @Test
    public void downloadSalaryStatement() throws Exception {
        app.steps("tap ESS; tap Salary Statement");
        assertEquals("FY 2026-27", app.shown(app.view("id_et_period")).toString());
        app.steps("tap Salary Statement FY 2026-27");
        File saved = download("DownloadStatement.pdf");
        assertNotNull(app.withText(app.top(), "Attachment is saved to " + saved.getParent() + "/"));
        assertEquals(List.of("Salary Statement FY 2026-27", "Employee Id: E100", "October 2026: Earnings 50000.00, Net Pay 46200.00",
                "November 2026: Earnings 45000.00, Net Pay 41560.00", "Total: Earnings 95000.00, Net Pay 87760.00"),
                pdfLines(Files.readAllBytes(saved.toPath())));
        open(app, saved);
    }

    /**
     * A month whose pay slip has no components (its run was withdrawn after the months loaded):
     * picking it leaves none of November's rows on the screen.
     */
    @Test
    public void pickMonthWithoutComponents() throws Exception {
        openPaySlip();
        ExpandableListView slip = (ExpandableListView) app.view("simpleExpandableListViewPayslip");
        assertEquals(List.of("Earnings: 45000.00", "Deductions: 3440.00", "Net Pay: 41560.00"), rows(slip));
        PayServices.payrolls.get("E100").removeIf(run -> run[0].equals("2026-10"));
        pickMonth("October 2026");
        List<String> shown = new ArrayList<>();
        collect(app.view("simpleExpandableListViewPayslip"), shown);
        assertEquals(List.of(), shown);
    }
}
