/*
 * Binds the EvsaVio edit layout, whose root is itself a DrawerLayout. inflate always inflates
 * without a parent and passes the root to bind. bind searches the whole tree for sixteen views by
 * ID through ViewFinder, stopping at the first one that is missing. It groups fourteen of them
 * into a ProfileScreenBinding, wraps the fab in a FabHolder and keeps the navigation view. Both
 * drawer fields receive the same root view, and a missing view ends bind with a
 * NullPointerException that names its ID.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the EvsaVio edit form: the drawer that is also the root, the form screen (toolbar,
 * employee details, form fields, buttons, multiple entries, notes and disclaimer, final submit
 * buttons) in profileScreen, the floating button in responseHandler, and the navigation view.
 */
public final class EvsaVioEditBinding {
    @NonNull
    public final DrawerLayout root;

    /**
     * Refers to the same object as root, since bind passes rootView for both.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ProfileScreenBinding profileScreen;

    @NonNull
    public final FabHolder responseHandler;

    @NonNull
    public final NavigationView navView;

    /** The floating button of the form; key is the button itself. */
    public static final class FabHolder {
        /**
         * Typed only as View, since bind looks up fab without a more specific type.
         */
        @NonNull
        public final View key;

        public FabHolder(@NonNull View key) {
            this.key = key;
        }
    }

    public EvsaVioEditBinding(@NonNull DrawerLayout root, @NonNull DrawerLayout drawerLayout,
            @NonNull ProfileScreenBinding profileScreen, @NonNull FabHolder responseHandler,
            @NonNull NavigationView navView) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.profileScreen = profileScreen;
        this.responseHandler = responseHandler;
        this.navView = navView;
    }

    @NonNull
    public DrawerLayout getRoot() {
        return root;
    }

    @NonNull
    public static EvsaVioEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root comes back detached, with no parent to build layout
        // parameters from.
        return bind(inflater.inflate(R.layout.evsavio_edit, null, false));
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static EvsaVioEditBinding bind(@NonNull View rootView) {
        // id is overwritten before each of the sixteen lookups, so on a break it holds the ID of
        // the view that returned null.
        int id;
        missingId: {
            // All lookups, including those for views shown inside profile_screen, start from
            // rootView, so they search the whole tree, not just that section.
            id = R.id.profile_screen;
            RelativeLayout pageHolder = ViewFinder.findChild(id, rootView);
            if (pageHolder == null) break missingId;
            id = R.id.button_data_ll;
            LinearLayout firstRow = ViewFinder.findChild(id, rootView);
            if (firstRow == null) break missingId;
            id = R.id.desclaimer_chk;
            CheckBox dataModel = ViewFinder.findChild(id, rootView);
            if (dataModel == null) break missingId;
            id = R.id.employee_details_ll;
            LinearLayout secondRow = ViewFinder.findChild(id, rootView);
            if (secondRow == null) break missingId;
            id = R.id.final_submit_button_data_ll;
            LinearLayout row3 = ViewFinder.findChild(id, rootView);
            if (row3 == null) break missingId;
            id = R.id.form_data_ll;
            LinearLayout container = ViewFinder.findChild(id, rootView);
            if (container == null) break missingId;
            id = R.id.menu_img;
            ImageView icon1 = ViewFinder.findChild(id, rootView);
            if (icon1 == null) break missingId;
            id = R.id.multiple_entry_data_ll;
            LinearLayout gridView = ViewFinder.findChild(id, rootView);
            if (gridView == null) break missingId;
            id = R.id.note;
            AppCompatImageView divider = ViewFinder.findChild(id, rootView);
            if (divider == null) break missingId;
            id = R.id.notes_desclaimer_ll;
            LinearLayout footer = ViewFinder.findChild(id, rootView);
            if (footer == null) break missingId;
            id = R.id.profile_image;
            ImageView icon2 = ViewFinder.findChild(id, rootView);
            if (icon2 == null) break missingId;
            id = R.id.scrollView;
            ScrollView pageAdapter = ViewFinder.findChild(id, rootView);
            if (pageAdapter == null) break missingId;
            id = R.id.toolbar2;
            Toolbar toolbar = ViewFinder.findChild(id, rootView);
            if (toolbar == null) break missingId;
            id = R.id.toolbar_title;
            TextView titleView = ViewFinder.findChild(id, rootView);
            if (titleView == null) break missingId;
            // fab and nav_view are also searched from the root. They come last, so a missing fab
            // is reported only if all form views were found.
            id = R.id.fab;
            View fab = ViewFinder.findChild(id, rootView);
            if (fab == null) break missingId;
            id = R.id.nav_view;
            NavigationView navView = ViewFinder.findChild(id, rootView);
            if (navView == null) break missingId;
            // Arguments follow the constructor's parameter order, not the local names. Several are
            // LinearLayouts, so a swap would compile but bind the wrong view.
            ProfileScreenBinding profileScreen = new ProfileScreenBinding(pageHolder, firstRow, dataModel, secondRow,
                    row3, container, icon1, gridView, divider, footer, icon2, pageAdapter, toolbar, titleView);
            // The same rootView is cast to DrawerLayout for both root and drawerLayout; a root of
            // another type throws ClassCastException.
            return new EvsaVioEditBinding((DrawerLayout) rootView, (DrawerLayout) rootView, profileScreen,
                    new FabHolder(fab), navView);
        }
        // For example, if nav_view is the only missing view, all fifteen earlier lookups succeed
        // and the message names nav_view.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
