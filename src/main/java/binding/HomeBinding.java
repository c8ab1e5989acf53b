/*
 * Keeps references to the views of the home layout, whose root is a ScrollView. inflate creates
 * the tree and passes it to bind. bind looks up seventeen IDs from a table in order and throws
 * naming the first absent one. It then casts each view by its index into the field of matching
 * type. Fields are final and set once in the constructor, so a binding does not change after it is
 * built.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * The home dashboard (layout home): the role and country pickers, the slider, announcement,
 * notification and quick-link sections and the dynamic dashboard container.
 */
public final class HomeBinding {

    /**
     * Root of the layout, cast to ScrollView in bind; unlike most layouts here, it is not a
     * LinearLayout.
     */
    public final ScrollView rootView;

    public final LinearLayout roleLl;
    public final TextInputEditText roleSpinvalues;
    public final LinearLayout globalLl;
    public final TextInputEditText globalSpinvalues;
    public final LinearLayout sliderLl;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final LinearLayout announcementLl;
    public final TextView announcementNewHeader;
    public final ViewPager2 viewPagerAnnouncement;
    public final TabLayout tabLayoutAnnouncement;
    public final LinearLayout notificationLl;
    public final TextView notificationNewHeader;
    public final LinearLayout notificationLlNew;
    public final LinearLayout quickLinksLl;
    public final LinearLayout quickLinksLlNew;
    public final LinearLayout dashboardDetailsLl;

    public HomeBinding(ScrollView rootView, LinearLayout roleLl, TextInputEditText roleSpinvalues, LinearLayout globalLl,
            TextInputEditText globalSpinvalues, LinearLayout sliderLl, ViewPager2 viewPager, TabLayout tabLayout,
            LinearLayout announcementLl, TextView announcementNewHeader, ViewPager2 viewPagerAnnouncement,
            TabLayout tabLayoutAnnouncement, LinearLayout notificationLl, TextView notificationNewHeader,
            LinearLayout notificationLlNew, LinearLayout quickLinksLl, LinearLayout quickLinksLlNew,
            LinearLayout dashboardDetailsLl) {
        this.rootView = rootView;
        this.roleLl = roleLl;
        this.roleSpinvalues = roleSpinvalues;
        this.globalLl = globalLl;
        this.globalSpinvalues = globalSpinvalues;
        this.sliderLl = sliderLl;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.announcementLl = announcementLl;
        this.announcementNewHeader = announcementNewHeader;
        this.viewPagerAnnouncement = viewPagerAnnouncement;
        this.tabLayoutAnnouncement = tabLayoutAnnouncement;
        this.notificationLl = notificationLl;
        this.notificationNewHeader = notificationNewHeader;
        this.notificationLlNew = notificationLlNew;
        this.quickLinksLl = quickLinksLl;
        this.quickLinksLlNew = quickLinksLlNew;
        this.dashboardDetailsLl = dashboardDetailsLl;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached and gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout root that
        // bind expects. When attaching is asked for, it is done by hand below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    public static HomeBinding bind(View root) {
        // Table order fixes both the lookup order and the index each view is cast from below.
        // Index 0 is role_ll and index 16 is dashboard_details_ll, so adding or moving an ID means
        // renumbering every later cast.
        int[] ids = {R.id.role_ll, R.id.role_spinvalues, R.id.global_ll, R.id.global_spinvalues, R.id.slider_ll,
                R.id.view_pager, R.id.tab_layout, R.id.announcement_ll, R.id.announcement_new_header,
                R.id.view_pager_announcement, R.id.tab_layout_announcement, R.id.notification_ll,
                R.id.notification_new_header, R.id.notification_ll_new, R.id.quickLinks_ll, R.id.quickLinks_ll_new,
                R.id.dashboard_details_ll};
        View[] views = new View[ids.length];
        // Stops at the first miss. For example, a layout without global_spinvalues throws at i = 3
        // with that ID's name, after role_ll, role_spinvalues and global_ll were found.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Casts are checked at run time only. A view whose type differs from its field, such as a
        // non-ViewPager2 view under view_pager, throws ClassCastException here.
        return new HomeBinding((ScrollView) root, (LinearLayout) views[0], (TextInputEditText) views[1],
                (LinearLayout) views[2], (TextInputEditText) views[3], (LinearLayout) views[4], (ViewPager2) views[5],
                (TabLayout) views[6], (LinearLayout) views[7], (TextView) views[8], (ViewPager2) views[9],
                (TabLayout) views[10], (LinearLayout) views[11], (TextView) views[12], (LinearLayout) views[13],
                (LinearLayout) views[14], (LinearLayout) views[15], (LinearLayout) views[16]);
    }
}
