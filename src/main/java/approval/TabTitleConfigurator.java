package approval;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_LeaveRequestActivity;

/**
 * Gives each tab of a leave approver screen the title view its pager adapter builds for that
 * page: kind 19 on the cancellation approvals, any other kind on the leave approvals.
 */
public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public TabTitleConfigurator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        if (kind == 19) {
            tab.setCustomView(((ApproverCancellationTabsActivity) target).tabsAdapter.getTabView(position));
        } else {
            tab.setCustomView(((Approver_LeaveRequestActivity) target).tabAdapter.getTabView(position));
        }
    }
}
