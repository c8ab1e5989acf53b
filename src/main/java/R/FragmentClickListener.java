/*
 * Handles the two clicks HelpDeskTabFragment wires up. Action 0, set on the toolbar's navigation
 * icon, opens SlidingDrawer with cancel_selectedposition_approver 2. Any nonzero action, set on
 * the new-query button, opens HelpDesk_NewQueryRaiseActivity. Both paths first check that the
 * fragment still has a host activity, since the Intent and the fade transition both need it.
 */
package R;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDesk_NewQueryRaiseActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;

    public final HelpDeskTabFragment fragment;

    public FragmentClickListener(HelpDeskTabFragment helpDeskTabFragment, int i) {
        this.action = i;
        this.fragment = helpDeskTabFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        HelpDeskTabFragment helpDeskTabFragment = this.fragment;
        // Nonzero means the new-query button, because onCreateView passes 1 for it and 0 for the
        // toolbar.
        if (i != 0) {
            if (helpDeskTabFragment.getActivity() != null) {
                helpDeskTabFragment.startActivity(new Intent(helpDeskTabFragment.getActivity(), HelpDesk_NewQueryRaiseActivity.class));
                helpDeskTabFragment.getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return;
            }
            return;
        }
        // A fragment that is not attached returns null here, and the click is then silently
        // ignored.
        if (helpDeskTabFragment.getActivity() != null) {
            Intent intent = new Intent(helpDeskTabFragment.getActivity(), SlidingDrawer.class);
            intent.putExtra("cancel_selectedposition_approver", 2);
            helpDeskTabFragment.startActivity(intent);
            helpDeskTabFragment.getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
