package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.PayServices;

/**
 * Viewing a pay slip, through the home screen's quick link to the pay slip screen, against the
 * stand-in server (PayServices: E100's payroll ran for October 2026 and, with 3 days of loss of
 * pay, November 2026).
 */
@RunWith(RobolectricTestRunner.class)
public class PaySlipTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void openPaySlip() throws Exception {
        PayServices.viewed.clear();
        PayServices.payrolls.put("E100", new ArrayList<>(List.of(new String[]{"2026-10", "0"}, new String[]{"2026-11", "3"})));
        start.splash();
        start.login();
        ((View) app.withText(app.top(), "Pay Slip").getParent()).performClick();
        app.settle();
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

    void collect(View v, List<String> texts) {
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
        app.view("et_empDatailsPayslip").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        int i = 0;
        while (!month.equals(list.getListView().getAdapter().getItem(i).toString())) {
            i++;
        }
        list.getListView().performItemClick(null, i, i);
        app.settle();
        frames();
    }

    /**
     * The screen opens on the newest month; the employee picks October and sees its pay slip: the
     * earnings and deductions with their components and the net pay, and the employee's details.
     */
    @Test
    public void viewPaySlip() throws Exception {
        assertEquals("November 2026", app.shown(app.view("et_empDatailsPayslip")).toString());
        ExpandableListView slip = (ExpandableListView) app.view("simpleExpandableListViewPayslip");
        // November: 27 of 30 days paid
        assertEquals(List.of("Earnings: 45000.00", "Deductions: 3440.00", "Net Pay: 41560.00"), rows(slip));

        pickMonth("October 2026");
        assertEquals("October 2026", app.shown(app.view("et_empDatailsPayslip")).toString());
        slip = (ExpandableListView) app.view("simpleExpandableListViewPayslip");
        assertEquals(List.of("Earnings: 50000.00", "Deductions: 3800.00", "Net Pay: 46200.00"), rows(slip));
        slip.expandGroup(1);
        frames();
        assertEquals(List.of("Earnings: 50000.00", "Deductions: 3800.00", "Provident Fund: 3600.00",
                "Professional Tax: 200.00", "Net Pay: 46200.00"), rows(slip));

        // the employee's details come under the month field
        app.view("rel_no_data_found").performClick();
        frames();
        ListView details = (ListView) app.view("lst_findEmplistPayslip");
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals(List.of("Employee Id: E100", "Pay Period: 01/10/2026 - 31/10/2026", "Days Paid: 31",
                "Loss of Pay Days: 0"), rows(details));
        assertNotNull(app.withText(app.top(), "Pay Slip"));
        assertEquals(List.of("01/11/2026|30/11/2026", "01/10/2026|31/10/2026"), PayServices.viewed.get("E100"));
    }
}
