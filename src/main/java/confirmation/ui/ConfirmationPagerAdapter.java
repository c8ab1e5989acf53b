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
 * Pager whose pages are Confirmation_Fragment instances built from the public fields. The list and
 * the string fields are read when a page is created, so set them before the pager asks for pages.
 */
public final class ConfirmationPagerAdapter extends DelayedLoader {

    public Context context;
    public ArrayList<TabHeaderData> tabHeaderDataArrayList;
    public int selectedPosition;
    public int tabCount;
    public int selectedDrawable;
    public int selectedTextColor;
    public String stageId;
    public String flowType;
    public String formType;
    public String moduleName;
    public String finalRecommendTypeValue;
    public String employeeCodes;
    public String editActivityTitle;

    public ConfirmationPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int position) {
        // The page position indexes tabHeaderDataArrayList directly, so tabCount must not exceed
        // its size.
        return new Confirmation_Fragment(tabHeaderDataArrayList.get(position), position, stageId,
                flowType, moduleName, formType, editActivityTitle, employeeCodes,
                finalRecommendTypeValue);
    }

    @Override
    public final int getItemCount() {
        // The page count comes from tabCount, not from the list, so update both together.
        return tabCount;
    }
}
