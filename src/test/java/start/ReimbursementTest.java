package start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
        start.splash();
        start.login();
        click(app.withText(app.top(), "ESS"));
        click(app.withText(app.top(), "Reimbursement Booking"));
        assertEquals("Menu_Container_Activity", start.screen());
        // the new claim tab lists the components with their eligibility; claiming one opens its form
        View items = screen().findViewById(id("itemContainer"));
        View component = app.withText(items, "Telephone Reimbursement");
        while (component.getParent() != items) {
            component = (View) component.getParent();
        }
        click(component.findViewById(id("submitMyClaimButton")));
        assertEquals("ReimbursementAllowanceDynamicActivity", start.screen());
    }

    /** The activity's window (no dialog). */
    View screen() {
        return app.current.getWindow().getDecorView();
    }

    int id(String name) {
        return app.current.getResources().getIdentifier(name, "id", app.current.getPackageName());
    }

    /** Clicks the view, or the nearest of its parents that takes clicks (a tab, a menu entry). */
    void click(View v) throws Exception {
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        app.settle();
    }

    /** The shown input under v whose hint is that text. */
    EditText input(View v, String hint) {
        if (v.getVisibility() == View.VISIBLE && v instanceof EditText e && e.getHint() != null && hint.contentEquals(e.getHint())) {
            return e;
        }
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText found = input(g.getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void fill(String billNumber, String billDate, String amount) throws Exception {
        input(screen(), "Bill Number").setText(billNumber);
        input(screen(), "Bill Date").setText(billDate);
        input(screen(), "Bill Amount").setText(amount);
        start.step("addButton");
    }

    /** The bill reaches the stand-in as a new claim, which the not submitted tab then lists. */
    @Test
    public void bookClaim() throws Exception {
        fill("INV-42", "15/01/2027", "1500");
        assertEquals("Save was successful", Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // claim, component, pay date, period, not submitted, bill number, date, amount
        String[] bill = ReimbursementServices.bills.get("E100").get(0);
        assertArrayEquals(new String[]{"RB0001", "101", "31/01/2027", "01/01/2027", "31/01/2027", "N", "INV-42", "15/01/2027", "1500"},
                Arrays.copyOfRange(bill, 1, 10));
        start.step("button1");
        assertEquals("Menu_Container_Activity", start.screen());
        click(app.withText(screen(), "Not Submitted"));
        app.show("not submitted");
        View claim = app.withText(screen(), "RB0001");
        assertNotNull(claim);
        // the claim's row: its id and its number of bills
        while (claim.findViewById(id("s_amount")) == null) {
            claim = (View) claim.getParent();
        }
        assertEquals("1", ((TextView) claim.findViewById(id("s_amount"))).getText().toString());
    }

    /** A bill without its amount is not sent: the form asks for it. */
    @Test
    public void amountMissing() throws Exception {
        fill("INV-43", "16/01/2027", "");
        assertEquals("Please enter Bill Amount", ShadowToast.getTextOfLatestToast());
        assertNull(ReimbursementServices.bills.get("E100"));
        assertEquals("ReimbursementAllowanceDynamicActivity", start.screen());
    }
}
