/*
 * Binds the profile_tabs layout: a ConstraintLayout root with a FrameLayout of two floating
 * buttons, a ViewPager2 and a TabLayout. inflate creates the tree and passes its root to bind,
 * which finds the fab frame, then the two buttons inside it, then the pager and the tab strip, and
 * builds the FabBinding itself. Only the three-argument inflate is offered.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ProfileTabsBinding {
    @NonNull
    public final FabBinding fabs;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    public ProfileTabsBinding(@NonNull FabBinding fabs,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull TabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.fabs = fabs;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProfileTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params during inflation. It must be non-null when
        // attachToParent is true, because addView is called on it directly.
        View root = inflater.inflate(R.layout.profile_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * fabs holds the approver-info and search buttons. The first view that is missing ends the
     * lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static ProfileTabsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fabs;
            View fabsView = ViewFinder.findChild(id, rootView);
            if (fabsView == null) break missingId;
            id = R.id.approver_info;
            // These two lookups start from fabsView rather than rootView, so they search under the
            // fabs frame.
            FloatingActionButton approverInfo = ViewFinder.findChild(id, fabsView);
            if (approverInfo == null) break missingId;
            id = R.id.search;
            FloatingActionButton search = ViewFinder.findChild(id, fabsView);
            if (search == null) break missingId;
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewFinder.findChild(id, rootView);
            if (viewPager == null) break missingId;
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewFinder.findChild(id, rootView);
            if (tabLayout == null) break missingId;
            // None of FabBinding's bind methods look up approver_info or search, so the FabBinding
            // is built with its constructor. fabsView is cast to FrameLayout and the root to
            // ConstraintLayout only after every lookup has passed. For example, a missing
            // tab_layout leaves id = R.id.tab_layout for the message.
            return new ProfileTabsBinding(new FabBinding((FrameLayout) fabsView, approverInfo, search),
                    (ConstraintLayout) rootView, viewPager, tabLayout);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
