package confirmation.ui;

import app.leave.models.TabHeaderData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import app.pager.support.DelayedLoader;

/**
 * Pager whose pages are Confirmation_Fragment instances built from the public fields. items and
 * the string fields are read when a page is created, so set them before the pager asks for pages.
 */
public final class ConfirmationPagerAdapter extends DelayedLoader {

    public Context context;
    public ArrayList items;
    public String employeeCode;
    public String employeeName;
    public String toDate;
    public String fromDate;
    public String status;
    public int mode;
    public String remarks;
    public String requestType;
    public int itemCount;
    public int pageType, category;

    public ConfirmationPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int position) {
        // The page position indexes items directly, so itemCount must not exceed items.size() and
        // every element must be a TabHeaderData.
        return new Confirmation_Fragment((TabHeaderData) items.get(position), position,
                employeeCode, employeeName, toDate, fromDate, status, requestType, remarks);
    }

    @Override
    public final int getItemCount() {
        // The page count comes from itemCount, not from items, so update both together.
        return itemCount;
    }
}
