package start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;

import server.TaxServices;

/**
 * Viewing the year's tax computation, through the home screen's ESS tab and its "Tax Computation"
 * entry, against the stand-in server (TaxServices computes it from the employee's pay components).
 * The screen is a tall phone's, so that the whole table is laid out at once.
 */
@RunWith(RobolectricTestRunner.class)
public class TaxComputationTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void login() throws Exception {
        TaxServices.components.clear();
        TaxServices.asked.clear();
        start.splash();
        start.login();
    }

    /** Opens the page from the ESS tab, and lets its table come with the next frames. */
    void openTaxComputation() throws Exception {
        app.steps("tap ESS; tap Tax Computation");
        assertEquals("Menu_Container_Activity", start.screen());
        for (int frame = 0; frame < 2; frame++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            app.settle();
        }
        app.show("opened");
    }

    /** The line of that description shows that total. */
    void assertLine(String description, String total) {
        assertNotNull(description, app.withText((View) app.withText(app.top(), description).getParent(), total));
    }

    /**
     * E100's year (15,00,000 gross, 72,000 declared NPS): the table shows the stand-in's
     * computation, and a line opens to its parts.
     */
    @Test
    public void viewTaxComputation() throws Exception {
        openTaxComputation();
        assertArrayEquals(new String[]{"E100", "E100", "1"}, TaxServices.asked.get(0));
        assertNotNull(app.withText(app.top(), "Tax Computation for FY 2026-27"));
        assertLine("Gross Salary", "1500000");
        assertLine("Less: Deductions", "147000");
        assertLine("Taxable Income", "1353000");
        assertLine("Tax on Taxable Income", "82950");
        assertLine("Health and Education Cess @ 4%", "3318");
        assertLine("Total Tax Payable", "86268");
        app.steps("tap Gross Salary");
        assertLine("Basic", "720000");
    }

    /** An employee without pay components for the year sees the empty view instead of the table. */
    @Test
    public void noComponentsShowsEmptyView() throws Exception {
        TaxServices.components.put("E100", new ArrayList<>());
        openTaxComputation();
        assertEquals(View.VISIBLE, app.view("emptyView").getVisibility());
        assertEquals(View.GONE, app.view("tax").getVisibility());
        assertNull(app.withText(app.top(), "Gross Salary"));
    }
}
