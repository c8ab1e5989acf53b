package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.PayServices;

/**
 * The pay jobs beside the pay slips, through the home screen's ESS tab, against the stand-in
 * server (PayServices: E100's basic is 30000 a month, provident fund 12% of it).
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void login() throws Exception {
        PayServices.vpf.clear();
        PayServices.nps.clear();
        PayServices.reimbursed.clear();
        PayServices.complans.clear();
        PayServices.flexiBaskets.clear();
        PayServices.npsForms.clear();
        start.splash();
        start.login();
        shows("ESS");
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

    /** Lets the screen's next frames lay out its lists. */
    void frames() throws Exception {
        for (int frame = 0; frame < 2; frame++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            app.settle();
        }
    }

    String text(String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /**
     * Voluntary PF: without a percentage the screen asks for one; the employee opts in with 10% of
     * the basic (3000 a month, 6600 with the provident fund), then opts out again, and in with 2750 a month, which the history lists.
     */
    @Test
    public void optInAndOutOfVpf() throws Exception {
        app.steps("tap ESS; tap Voluntary PF");
        frames();
        assertEquals("3600.00", text("total_contribution_value"));
        assertNotNull(app.withText(app.view("employee_details_ll"), "30000.00"));

        app.steps("click submit");
        assertNotNull(app.withText(app.top(), "Enter the VPF Percentage"));
        app.steps("tap Ok; type vpf_percent_value 10; click submit");
        assertNotNull(app.withText(app.top(), "Submitted successfully"));
        String[] in = PayServices.vpf.get("E100").get(0);
        assertEquals(List.of("Y", "VPF in PER", "10.00", "3000.00"), List.of(in[1], in[2], in[3], in[4]));
        app.steps("tap Ok");
        frames();
        assertEquals("6600.00", text("total_contribution_value"));
        assertEquals(text("option_in_button"), text("current_status_vpf_value"));
        assertEquals("3000.00", text("vpf_inr_value"));

        app.steps("check option_out_button; click submit; tap Ok");
        frames();
        assertEquals("N", PayServices.vpf.get("E100").get(1)[1]);
        assertEquals(text("option_out_button"), text("current_status_vpf_value"));
        assertEquals("3600.00", text("total_contribution_value"));

        app.steps("check option_in_button; check vpf_inr_button; type vpf_inr_value 2750; click submit; tap Ok");
        frames();
        assertEquals("2750.00", text("vpf_inr_value"));
        assertEquals("6350.00", text("total_contribution_value"));
        assertNotNull(app.reach(app.view("pending_list"), "2750.00"));
    }

    /**
     * Voluntary PF with the app in Arabic, whose numbers take other digits: the employee opts in
     * with 2750 a month, which is kept.
     */
    @Test
    public void optInToVpfByAmountInArabic() throws Exception {
        try {
            app.steps("tap Profile; tap Language; tap Arabic; click button1");
            shows("ESS");
            app.steps("tap ESS; tap Voluntary PF");
            frames();
            app.steps("check vpf_inr_button; type vpf_inr_value 2750; click submit");
            assertNotNull(app.withText(app.top(), "Submitted successfully"));
            String[] in = PayServices.vpf.get("E100").get(0);
            assertEquals(List.of("Y", "VPF in INR", "2750.00"), List.of(in[1], in[2], in[4]));
        } finally {
            java.util.Locale.setDefault(java.util.Locale.ENGLISH);
        }
    }

    /**
     * The NPS form: the employee picks 10% of the basic (3000 a month), gives the PRAN and
     * submits; the form then shows the election kept.
     */
    @Test
    public void submitNps() throws Exception {
        app.steps("tap ESS; tap National Pension Scheme");
        frames();
        assertEquals("30000.00", text("nps_basic_value"));
        assertEquals("Basic (monthly)", text("nps_basic_label"));
        assertEquals("-- Select --", text("nps_percentage_value"));
        app.steps("touch nps_percentage_value; pick 10.00%; type nps_pran_no_value 110012345678");
        assertEquals("3000", text("nps_amount_value"));
        app.steps("click submit; tap Yes");
        // the form reloads at once: its progress dialog came and went over the message
        assertNotNull(app.withText(app.top(), "NPS submitted successfully"));
        assertEquals(List.of("10", "3000", "110012345678"), List.of(PayServices.nps.get("E100")));
        app.steps("click button1");
        frames();
        assertEquals("10.00%", text("nps_percentage_value"));
        assertEquals("3000", text("nps_amount_value"));
        assertEquals("110012345678", text("nps_pran_no_value"));
    }

    /** The texts under the view of that id, in order. */
    List<String> texts(String id) {
        List<String> texts = new ArrayList<>();
        PaySlipTest.collect(app.view(id), texts);
        return texts;
    }

    /**
     * The reimbursement slip: the newest pay date's claims and what was paid, with the totals; the
     * employee picks an earlier pay date.
     */
    @Test
    public void viewReimbursementSlip() throws Exception {
        PayServices.reimbursed.put("E100", new ArrayList<>(List.of(new String[]{"2026-10-31", "Fuel", "3000", "3000"},
                new String[]{"2026-11-30", "Fuel", "2500", "2500"}, new String[]{"2026-11-30", "Telephone", "1500", "1000"})));
        app.steps("tap ESS; tap Reimbursement Slip");
        frames();
        assertEquals("30 Nov 2026", text("search_field"));
        assertEquals(List.of("Fuel", "Claimed", "2500.00", "Paid", "2500.00", "Telephone", "Claimed", "1500.00", "Paid", "1000.00",
                "Total", "Claimed", "4000.00", "Paid", "3500.00"), texts("scrollView"));
        app.steps("touch search_field; pick 31 Oct 2026");
        frames();
        assertEquals("31 Oct 2026", text("search_field"));
        assertEquals(List.of("Fuel", "Claimed", "3000.00", "Paid", "3000.00", "Total", "Claimed", "3000.00", "Paid", "3000.00"),
                texts("scrollView"));
    }

    /**
     * The provident fund statement: the newest financial year's months with the employee's and
     * the employer's shares and the balance; the employee picks the year before. M200's statement
     * shows M200's payroll, last month's in full.
     */
    @Test
    public void viewPfStatement() throws Exception {
        PayServices.payrolls.put("E100", new ArrayList<>(List.of(new String[]{"2025-12", "0"}, new String[]{"2026-10", "0"},
                new String[]{"2026-11", "3"})));
        app.steps("tap ESS; tap PF Statement");
        frames();
        assertEquals("FY 2026-27", text("statement_year"));
        assertEquals(List.of("Employee Id", "E100", "PF Number", "TN/MAS/0012345/000/100", "Period", "FY 2026-27"),
                texts("employee_details_layout_ll"));
        // November: 27 of 30 days' basic
        assertEquals(List.of("October 2026", "Employee Share", "3600.00", "Employer Share", "1101.00", "Balance", "4701.00",
                "November 2026", "Employee Share", "3240.00", "Employer Share", "990.90", "Balance", "8931.90"),
                texts("statement_list_details"));
        app.steps("touch statement_year; pick FY 2025-26");
        frames();
        assertEquals("FY 2025-26", text("statement_year"));
        assertEquals(List.of("December 2025", "Employee Share", "3600.00", "Employer Share", "1101.00", "Balance", "4701.00"),
                texts("statement_list_details"));
        app.steps("back; tap Profile; tap Logout; type input_userid M200; type input_captcha @captcha_image; click btn_login;"
                + " type txt_pin 123456; click button1");
        shows("ESS");
        app.steps("tap ESS; tap PF Statement");
        frames();
        assertEquals("M200", texts("employee_details_layout_ll").get(1));
        List<String> months = texts("statement_list_details");
        assertEquals(List.of(java.time.YearMonth.now().minusMonths(1).format(java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy",
                java.util.Locale.US)), "Employee Share", "3600.00"), months.subList(months.size() - 7, months.size() - 4));
    }

    /**
     * The comp plan, its column titles in a row above the list: the employee confirms, types a fuel amount within its eligibility in the box
     * under the component's name, and a telephone one, and submits; the form then shows it a month. The employee cancels the plan: it is open again.
     */
    @Test
    public void chooseCompPlan() throws Exception {
        app.steps("tap ESS; tap Comp Plan");
        frames();
        assertEquals("Flexible components up to 96000.00 a year", text("footer"));
        // the column titles stand in one row, in the order of each row's values
        android.view.View[] titles = {app.withText(app.top(), "Component"), app.withText(app.top(), "Annual"),
                app.withText(app.top(), "Eligibility"), app.withText(app.top(), "Monthly")};
        for (int t = 1; t < titles.length; t++) {
            assertEquals(titles[0].getParent(), titles[t].getParent());
            assertTrue(titles[t - 1].getLeft() < titles[t].getLeft());
        }
        assertNotNull(app.withText(app.view("detail_listView"), "Fuel Reimbursement"));
        app.steps("click confirm_button");
        frames();
        // the telephone's row lies below the screen: scrolled to, the fuel's box losing focus keeps its amount
        app.steps("fill Fuel Reimbursement = 24000; fill Annual in Telephone = 1200; click submit_button");
        frames();
        assertEquals(java.util.Map.of("FUEL", "24000", "MEAL", "0", "PHONE", "1200"), PayServices.complans.get("E100"));
        assertNotNull(app.withText(app.view("detail_listView"), "2000.00"));

        app.steps("click cancel_button");
        assertNotNull(app.withText(app.top(), "Comp plan cancelled"));
        app.steps("tap Ok");
        frames();
        assertEquals(null, PayServices.complans.get("E100"));
        assertEquals("", ((TextView) ((android.widget.ListView) app.view("detail_listView")).getChildAt(0).findViewById(0)).getText().toString());
    }

    /**
     * The flexi basket (comp plan V1), whose formulas the stand-in evaluates: the leave travel
     * allowance's eligibility is a tenth of the basic of a year (the special allowance shows none), and the
     * special allowance what the flexible pay (96000) leaves, typed under a component's name. An allowance above its eligibility is refused at submit;
     * within it the basket is kept, and the form shows it again.
     */
    @Test
    public void chooseFlexiBasket() throws Exception {
        app.steps("tap ESS; tap Flexi Basket");
        frames();
        android.view.ViewGroup rows = (android.view.ViewGroup) app.view("layFlexiForm");
        assertEquals("36000", ((TextView) rows.getChildAt(0).findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.txtDescription)).getText().toString());
        assertEquals("96000", flexi(rows, 2));
        assertNull(app.withText(rows.getChildAt(2), "Eligibility"));
        app.steps("fill Leave Travel Allowance = 40000; enter editTextMinRange in Leave Travel Allowance");
        assertEquals("56000", flexi(rows, 2));
        app.steps("click btnConfirm; tap Yes");
        assertNotNull(app.withText(app.top(), "Leave travel allowance may not pass its eligibility"));
        app.steps("tap OK");
        frames();
        app.steps("fill Leave Travel Allowance = 30000; enter editTextMinRange in Leave Travel Allowance;"
                + " fill Fuel Reimbursement = 20000; enter editTextMinRange in Fuel Reimbursement");
        assertEquals("46000", flexi(rows, 2));
        app.steps("click btnConfirm; tap Yes");
        assertNotNull(app.withText(app.top(), "Flexi basket updated"));
        app.steps("tap OK");
        frames();
        assertEquals(java.util.Map.of("LTA", "30000", "FUEL", "20000", "SPL", "46000"), PayServices.flexiBaskets.get("E100"));
        assertEquals(6, rows.getChildCount());
        assertEquals("30000", flexi(rows, 0));
    }

    /** The flexi basket's row's amount of a year. */
    String flexi(android.view.ViewGroup rows, int row) {
        return ((TextView) rows.getChildAt(row).findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.editTextMinRange)).getText().toString();
    }

    /**
     * The NPS form V1, a server-defined form whose formulas the stand-in evaluates: the employee's
     * details, the basic and the contribution of 5% (1500). 14% is refused by the form's rule; 10%
     * gives 3000 a month and is submitted and kept.
     */
    @Test
    public void submitNpsForm() throws Exception {
        app.steps("tap ESS; tap NPS Contribution");
        frames();
        assertNotNull(app.withText(app.top(), "Asha Rao"));
        assertNotNull(app.withText(app.top(), "30000"));
        assertNotNull(app.withText(app.top(), "1500"));
        app.steps("tap 5%; pick 14");
        assertNotNull(app.withText(app.top(), "The contribution may not pass 10% of the basic"));
        app.steps("tap Ok");
        app.steps("tap 14%; pick 10");
        assertNotNull(app.withText(app.top(), "3000"));
        app.steps("click submit; tap Yes");
        assertNotNull(app.withText(app.top(), "Submit was Successful"));
        assertEquals("10", PayServices.npsForms.get("E100"));
        app.steps("tap Ok");
        assertNotNull(app.withText(app.top(), "Corporate NPS"));
    }
}
