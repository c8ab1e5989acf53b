package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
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
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import server.TaxServices;

/**
 * The tax jobs besides the year's computation (TaxComputationTest), through the home screen's ESS
 * tab, against the stand-in server (TaxServices keeps each employee's declarations and computes
 * from them). The screen is a tall phone's, so that whole forms and tables are laid out at once.
 */
@RunWith(RobolectricTestRunner.class)
public class TaxTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void login() throws Exception {
        TaxServices.components.clear();
        TaxServices.declared.clear();
        TaxServices.rents.clear();
        TaxServices.regimes.clear();
        TaxServices.houses.clear();
        TaxServices.rowKeys.clear();
        TaxServices.dates.clear();
        start.splash();
        start.login();
    }

    /** The view that holds the shown text: a row of a table or a list. */
    View parent(String text) {
        return (View) app.withText(app.top(), text).getParent();
    }

    /** The device's shared storage (a volume in a temporary folder): its downloads folder. */
    String storage() throws Exception {
        File storage = Files.createTempDirectory("storage").toFile();
        Shadows.shadowOf(app.current.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", storage, "Internal storage", UserHandle.getUserHandleForUid(0), "mounted").build());
        return storage.getPath() + "/Download";
    }

    /** Lets a page's table come with the next frames. */
    void frames() throws Exception {
        for (int frame = 0; frame < 2; frame++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            app.settle();
        }
    }

    /**
     * E100 (who chose the old regime) declares two 80C investments: saving nothing, and then more
     * than the section's limit in all, is refused on the form; within the limit the amounts reach
     * the stand-in, and the year's computation then deducts them (taxable income 15,00,000 -
     * 50,000 - 72,000 - 1,50,000).
     */
    @Test
    public void declareInvestments() throws Exception {
        TaxServices.regimes.put("E100", "N");
        app.steps("tap ESS; tap Tax Declaration");
        assertEquals("Menu_Container_Activity", start.screen());
        app.steps("tap Section 80C");
        assertEquals("TaxDeclarationFormActivity", start.screen());
        app.steps("click save");
        assertEquals("Please enter at least one input to save", ShadowToast.getTextOfLatestToast());
        app.steps("fill Life Insurance Premium = 50000; fill Public Provident Fund = 120000; click save");
        assertEquals("Section 80C limit cannot exceed more than 150000", ShadowToast.getTextOfLatestToast());
        assertNull(TaxServices.declared.get("E100"));
        app.steps("fill Public Provident Fund = 100000; click save");
        assertEquals("Declaration saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Map.of("1#1", "50000", "1#2", "100000", "1#3", "0"), TaxServices.declared.get("E100"));
        app.steps("back; tap ESS; tap Tax Computation");
        frames();
        assertNotNull(app.withText(parent("Less: Deductions"), "272000"));
        assertNotNull(app.withText(parent("Taxable Income"), "1228000"));
        assertNotNull(app.withText(parent("Total Tax Payable"), "188136"));
    }

    /** The calculator's line of that name: its value under the old regime and under the new one. */
    String compared(String name) {
        View row = app.withText(app.top(), name);
        while (row.findViewById(id("paid_Calculatestotalarcfl_Pad_est")) == null) {
            row = (View) row.getParent();
        }
        return app.shown(row.findViewById(id("emitted_Calculatesqtyofar_amount_Emttd_Amnt_pay_et"))) + " "
                + app.shown(row.findViewById(id("paid_Calculatestotalarcfl_Pad_est")));
    }

    /**
     * The regime calculator compares E100's year under both regimes (the old one counts the
     * declared 80C); submitting without an option is refused; the old regime chosen is stored,
     * and the year's computation then follows it.
     */
    @Test
    public void chooseRegime() throws Exception {
        TaxServices.declared.put("E100", new java.util.HashMap<>(Map.of("1#1", "150000")));
        app.steps("tap ESS; tap Tax Regime Calculator");
        assertEquals("1500000 1500000", compared("Gross Salary"));
        assertNotNull(app.withText(app.top(), "Old Regime"));
        assertEquals("272000 147000", compared("Deductions"));
        assertEquals("1228000 1353000", compared("Taxable Income"));
        assertEquals("188136 86268", compared("Tax Payable"));
        app.steps("click submit");
        assertEquals("Please select any one option to submit.", ShadowToast.getTextOfLatestToast());
        app.steps("tap Old Tax Regime; click submit; click button1");
        assertEquals("Old regime chosen for FY 2026-27", ShadowToast.getTextOfLatestToast());
        assertEquals("N", TaxServices.regimes.get("E100"));
        app.steps("back; tap ESS; tap Tax Computation");
        frames();
        assertNotNull(app.withText(parent("Total Tax Payable"), "188136"));
    }

    /**
     * E100 declares the rent of a Metro flat for every month, each box filled under its label (the
     * landlord's once their switch shows them): a landlord's address without a name, a name without an address and a PAN out
     * of form are refused on the form; the rent and landlord reach the stand-in for each month, and the form
     * shows them again at another month.
     */
    @Test
    public void declareRent() throws Exception {
        app.steps("tap ESS; tap Tax Declaration; tap House Rent Allowance");
        assertEquals("TaxDeclarationRentActivity", start.screen());
        app.steps("touch startDateInput; pick April 2026; fill Rent Paid = 30000; touch endDateInput; pick Metro; check landlordOneSwitch; "
                + "fill Landlord 1 Name = Ravi Menon; fill Landlord 1 Address = 12 MG Road; fill Landlord 1 PAN = ABCD1234K; "
                + "check landlordTwoSwitch; fill Landlord 2 Address = 5 Park Street; check bulkCopyCheckBox; click submitButton");
        assertEquals("Please select Landlord 2 Name", ShadowToast.getTextOfLatestToast());
        app.box("Landlord 2 Address").setText("");
        app.steps("fill Landlord 2 Name = Sita Menon; click submitButton");
        assertEquals("Please select Landlord 2 Address", ShadowToast.getTextOfLatestToast());
        app.steps("fill Landlord 2 Address = 5 Park Street; click submitButton");
        assertEquals("Invalid Pan of the landlord 1", ShadowToast.getTextOfLatestToast());
        assertNull(TaxServices.rents.get("E100"));
        app.steps("type landlordOnePanInput ABCPM1234K; click submitButton");
        assertEquals("Rent declaration saved", ShadowToast.getTextOfLatestToast());
        assertEquals(12, TaxServices.rents.get("E100").size());
        assertEquals(List.of("30000", "Metro", "Ravi Menon", "12 MG Road", "ABCPM1234K", "Sita Menon", "5 Park Street", ""), List.of(TaxServices.rents.get("E100").get(11)));
        app.show("saved");
        app.steps("back; tap ESS; tap Tax Declaration; tap House Rent Allowance; touch startDateInput; pick March 2027");
        assertEquals("30000", app.shown(app.view("landlordOneName")).toString());
        assertEquals("Metro", app.shown(app.view("endDateInput")).toString());
        assertEquals("ABCPM1234K", app.shown(app.view("landlordOnePanInput")).toString());
    }

    /** Landlord 2's PAN out of form is refused on the rent form while landlord 1's is right. */
    @Test
    public void rentSecondPan() throws Exception {
        app.steps("tap ESS; tap Tax Declaration; tap House Rent Allowance; touch startDateInput; pick April 2026; fill Rent Paid = 30000; "
                + "touch endDateInput; pick Metro; check landlordOneSwitch; fill Landlord 1 Name = Ravi Menon; fill Landlord 1 Address = 12 MG Road; "
                + "fill Landlord 1 PAN = ABCPM1234K; check landlordTwoSwitch; fill Landlord 2 Name = Sita Menon; "
                + "fill Landlord 2 Address = 5 Park Street; fill Landlord 2 PAN = ABCD1234K; click submitButton");
        assertEquals("Invalid Pan of the landlord 2", ShadowToast.getTextOfLatestToast());
        assertNull(TaxServices.rents.get("E100"));
    }

    /** 80D's rows with a date each: picked the second row's first, each date reaches the stand-in with its own row. */
    @Test
    public void declareDatedRows() throws Exception {
        TaxServices.rowKeys.put("2#1", new org.json.JSONObject().put("s_DATE_FLAG", "Y"));
        TaxServices.rowKeys.put("2#2", new org.json.JSONObject().put("s_DATE_FLAG", "Y"));
        app.steps("tap ESS; tap Tax Declaration; tap Section 80D; date Medical Insurance - Parents (Limit 50000) 5/6/2026; "
                + "date Medical Insurance - Self and Family (Limit 25000) 4/5/2026; click save");
        assertEquals(Map.of("2#1", "04/05/2026", "2#2", "05/06/2026"), TaxServices.dates.get("E100"));
    }

    /** 80D's rows as age dropdowns with their saved bands: the saved amount is checked against its own row's band. */
    @Test
    public void declareAgeBands() throws Exception {
        TaxServices.declared.put("E100", new java.util.HashMap<>(Map.of("2#1", "40000")));
        for (String[] row : new String[][]{{"2#1", "Senior"}, {"2#2", "Below 60"}}) {
            TaxServices.rowKeys.put(row[0], new org.json.JSONObject().put("s_CONTROL_TYPE", "D").put("s_AGE_FLAG", "Y")
                    .put("s_AGEVALUE", "B|Below 60|25000,S|Senior|50000").put("i_AGE", row[1]));
        }
        app.steps("tap ESS; tap Tax Declaration; tap Section 80D; click save");
        assertEquals("Declaration saved", ShadowToast.getTextOfLatestToast());
        assertEquals("40000", TaxServices.declared.get("E100").get("2#1"));
    }

    /** 80D's first row with a hidden option field: an amount over the second row's limit is named with that row. */
    @Test
    public void declareHiddenOption() throws Exception {
        TaxServices.declared.put("E100", new java.util.HashMap<>(Map.of("2#2", "60000")));
        TaxServices.rowKeys.put("2#1", new org.json.JSONObject().put("s_OPTION1_CONTROL_TYPE", "TEXT").put("s_OPTION1_DISPLAY_HIDE", "Y"));
        app.steps("tap ESS; tap Tax Declaration; tap Section 80D; click save");
        assertEquals("Medical Insurance - Parents limit cannot exceed more than 50000", ShadowToast.getTextOfLatestToast());
    }

    /**
     * E100 declares a let-out house on the house property grid: the new row reaches the stand-in
     * and the grid shows it with the income worked out (rent less 30%, less the interest); the row
     * opens again to be edited (the interest raised, giving a loss), and is deleted.
     */
    @Test
    public void houseProperty() throws Exception {
        app.steps("tap ESS; tap Tax Declaration; tap Income from House Property");
        assertEquals("TaxDeclarationHouseGridActivity", start.screen());
        assertNotNull(app.withText(parent("Net Income"), "0"));
        app.steps("click button_add_new");
        assertEquals("TaxDeclarationHouseGridFormActivity", start.screen());
        app.steps("fill Address of the Property = 12 MG Road; fill Annual Rent Received = 240000; fill Interest on Housing Loan = 50000; click submit_btn");
        assertEquals("House property saved", ShadowToast.getTextOfLatestToast());
        assertEquals("240000", TaxServices.houses.get("E100").get("1").getString("N_RENT"));
        assertEquals("TaxDeclarationHouseGridActivity", start.screen());
        assertNotNull(app.withText(app.top(), "12 MG Road"));
        assertNotNull(app.withText(parent("Net Income"), "118000"));
        app.steps("click image_Edit");
        assertEquals("12 MG Road", app.box("Address of the Property").getText().toString());
        app.steps("fill Interest on Housing Loan = 200000; click submit_btn");
        assertNotNull(app.withText(parent("Net Income"), "-32000"));
        assertEquals(1, TaxServices.houses.get("E100").size());
        app.steps("click image_Delete");
        assertEquals("House property deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(TaxServices.houses.get("E100").isEmpty());
        assertNull(app.withText(app.top(), "12 MG Road"));
    }

    /** The texts of the computation table's row of that description: actual, projected, total. */
    String row(String description) {
        View row = app.withText(app.top(), description);
        while (row.findViewById(id("taxableText")) == null) {
            row = (View) row.getParent();
        }
        return ((TextView) row.findViewById(id("actualText"))).getText() + " " + ((TextView) row.findViewById(id("projectedText"))).getText()
                + " " + ((TextView) row.findViewById(id("taxableText"))).getText();
    }

    int id(String name) {
        return app.current.getResources().getIdentifier(name, "id", app.current.getPackageName());
    }

    /**
     * The computation by pay date opens on the newest one (November, 8 months run): the salary
     * split into what was paid and what is projected; at June (3 months) the tax deducted is a
     * quarter of the year's.
     */
    @Test
    public void computationByPayDate() throws Exception {
        app.steps("tap ESS; tap Tax Computation by Period");
        frames();
        assertEquals("30 Nov 2026", app.shown(app.view("tax_month")).toString());
        assertEquals("480000 240000 720000", row("Basic"));
        assertEquals("1000000 500000 1500000", row("Gross Salary"));
        app.steps("touch tax_month; pick 30 Jun 2026");
        frames();
        assertEquals("180000 540000 720000", row("Basic"));
        assertEquals("  86268", row("Total Tax Payable"));
        assertEquals("21567  ", row("Tax Deducted till 30 Jun 2026"));
        assertEquals(" 64701 ", row("Balance Tax"));
    }

    /**
     * The monthly computation opens on the newest pay date with the employee's details; at
     * August (5 months) each salary line has its month's share and the year to date, and the tax
     * deducted this month is a twelfth of the year's.
     */
    @Test
    public void monthlyComputation() throws Exception {
        app.steps("tap ESS; tap Monthly Tax Computation");
        // the pay dates come, then the employee's details, then the newest month's computation
        for (int i = 0; i < 5 && app.shown(app.view("tax_month")) == null; i++) {
            frames();
        }
        assertEquals("30 Nov 2026", app.shown(app.view("tax_month")).toString());
        assertNotNull(app.withText(app.top(), "Asha Rao"));
        app.steps("touch tax_month; pick 31 Aug 2026");
        frames();
        assertEquals("Basic: 60000 300000 720000", columns("Basic"));
        assertEquals("Tax Deducted: 7189 35945 ", columns("Tax Deducted"));
        assertEquals("Balance Tax:   50323", columns("Balance Tax"));
    }

    /** The row of the monthly computation shown with that description, as "description: column values". */
    String columns(String description) {
        View row = app.withText(app.top(), description);
        ViewGroup columns = (ViewGroup) ((View) row.getParent()).findViewById(id("container"));
        StringBuilder values = new StringBuilder(description + ":");
        for (int i = 0; i < columns.getChildCount(); i++) {
            View value = columns.getChildAt(i).findViewById(id("tvClaimDetailValues"));
            values.append(" ").append(((TextView) value).getText());
        }
        return values.toString();
    }

    /** The saved declarations, from the declaration page: a group a component, opening to its amounts. */
    @Test
    public void savedDeclarations() throws Exception {
        TaxServices.declared.put("E100", new java.util.HashMap<>(Map.of("1#1", "50000", "1#2", "0", "2#2", "30000")));
        app.steps("tap ESS; tap Tax Declaration; tap Saved Declarations");
        assertEquals("TaxSavedTaxDeclarations", start.screen());
        app.steps("tap Section 80D");
        assertNotNull(app.withText(parent("Medical Insurance - Parents"), "30000"));
        assertNull(app.withText(app.top(), "Life Insurance Premium"));
        app.steps("tap Section 80C");
        assertNotNull(app.withText(parent("Life Insurance Premium"), "50000"));
        assertNull(app.withText(app.top(), "Public Provident Fund"));
    }

    /** Form 16 lists the quarters of the year that payroll has run through (April to November: two). */
    @Test
    public void form16Periods() throws Exception {
        app.steps("tap ESS; tap Form 16");
        assertEquals("FY 2026-27", app.shown(app.view("id_et_period")).toString());
        assertNotNull(app.withText(app.top(), "Quarter 1"));
        assertNotNull(app.withText(app.top(), "Quarter 2"));
        assertNull(app.withText(app.top(), "Quarter 3"));
    }

    /** The tax documents list a computation a pay date; September's (6 months run) is saved to the downloads folder. */
    @Test
    public void downloadTaxDocument() throws Exception {
        app.steps("tap ESS; tap Tax Documents");
        assertNotNull(app.withText(app.top(), "30 Nov 2026"));
        String folder = storage();
        app.steps("tap 30 Sep 2026; allow");
        AlertDialog saved = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Attachment is saved to " + folder + "/", Shadows.shadowOf(saved).getMessage().toString());
        String pdf = new String(Files.readAllBytes(Paths.get(folder, "TaxComputation 30 Sep 2026.pdf")), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.contains("(Basic: 360000 / 360000 / 720000)"));
    }

    /**
     * The year's computation is downloaded once the employee allows the app to store files, when
     * it asks (the allow step answers the system's question as the user).
     */
    @Test
    public void downloadYearComputation() throws Exception {
        String folder = storage();
        app.steps("tap ESS; tap Tax Computation; click downloadview");
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, Shadows.shadowOf(app.current).getLastRequestedPermission().requestedPermissions[0]);
        app.run("allow");
        AlertDialog saved = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Tax Computation is saved to " + folder + "/", Shadows.shadowOf(saved).getMessage().toString());
        String pdf = new String(Files.readAllBytes(Paths.get(folder, "TaxComputation 2026-27.pdf")), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.contains("(Total Tax Payable: 86268)"));
    }

    /** The regime calculator's heading after its G groups opens its own lines and closes the others. */
    @Test
    public void openCalculatorHeading() throws Exception {
        app.steps("tap ESS; tap Tax Regime Calculator; click group_heading_rl in Exemptions and Deductions");
        assertNotNull(app.withText(app.top(), "Employer NPS u/s 80CCD(2)"));
        assertNull(app.withText(app.top(), "Basic"));
    }

    /** Picking a band on 80D's second age row resets that row's amount and shows the band. */
    @Test
    public void pickAgeBand() throws Exception {
        TaxServices.declared.put("E100", new java.util.HashMap<>(Map.of("2#2", "20000")));
        for (String[] row : new String[][]{{"2#1", "Senior"}, {"2#2", "Below 60"}}) {
            TaxServices.rowKeys.put(row[0], new org.json.JSONObject().put("s_CONTROL_TYPE", "D").put("s_AGE_FLAG", "Y")
                    .put("s_AGEVALUE", "B|Below 60|25000,S|Senior|50000").put("i_AGE", row[1]));
        }
        app.steps("tap ESS; tap Tax Declaration; tap Section 80D; tap B; pick S");
        assertNotNull(app.withText(parent("0"), "S"));
    }
}
