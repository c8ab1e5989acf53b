package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.ReconServices;

/** Card reconciliation, through the ESS menu's "Card Reconciliation" (E100), against the stand-in server (ReconServices). */
@RunWith(RobolectricTestRunner.class)
public class ReconTest {

    final StartTest start = new StartTest();
    final StartApp app = start.app;

    @Before
    public void transactions() throws Exception {
        start.splash();
        ReconServices.transactions.clear();
        List<String[]> transactions = new ArrayList<>();
        transactions.add(new String[]{"T1", "05/01/2027", "Grand Hotel", "8400", "MAPPING"});
        transactions.add(new String[]{"T2", "09/01/2027", "City Cabs", "650", "MAPPING"});
        transactions.add(new String[]{"T3", "12/01/2027", "Airline", "5200", "PENDING"});
        transactions.add(new String[]{"T4", "20/12/2026", "Grand Hotel", "4100", "APPROVED"});
        ReconServices.transactions.put("E100", transactions);
    }

    /** The count shown on the tab of that title. */
    String count(String tab) {
        View t = StartApp.withText(app.top(), tab);
        while (t.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.tv_code) == null) {
            t = (View) t.getParent();
        }
        return ((TextView) t.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.tv_code)).getText().toString();
    }

    /** The dashboard opens on the latest month: the card's header, and that month's transactions by status. */
    @Test
    public void dashboard() throws Exception {
        start.login();
        app.steps("tap ESS; tap Card Reconciliation");
        assertEquals("3", count("Total Claim"));
        assertEquals("2", count("Pending for Mapping"));
        assertEquals("1", count("Pending for Approval"));
        assertEquals("0", count("Approved/Rejected"));
        app.steps("click info_image_view");
        assertNotNull(StartApp.withText(app.top(), "4111 XXXX XXXX 1234"));
    }
}
