/*
 * Binds the view/edit list screen, whose root view is a DrawerLayout. Its views are split into
 * Content for the list screen and FabGroup for the four floating buttons, with the navigation view
 * kept separately. inflate creates the layout with no parent and passes it to bind. bind runs
 * fourteen lookups in order, each from the root, and only after all of them succeed does it build
 * Content, FabGroup and the outer binding. The first failed lookup throws with that view's
 * resource name, so no partial binding is returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the EvsaVio view/edit list: the drawer that is also the root, the list screen in
 * content (toolbar, type picker, add button, empty text and list), the view/edit/delete/add buttons
 * in fabGroup, and the navigation view.
 */
public final class TaxProofViewEditBinding {
    @NonNull
    public final DrawerLayout root;

    /**
     * root and drawerLayout are the same object, since bind passes rootView for both.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final Content content;

    @NonNull
    public final FabGroup fabGroup;

    @NonNull
    public final NavigationView navView;

    /**
     * Groups the list screen's views. Its root is the view found under R.id.content; the other
     * eight are looked up from the outer root, not from inside that view.
     */
    public static final class Content {
        @NonNull
        public final LinearLayout root;
        @NonNull
        public final Toolbar toolbar2;
        @NonNull
        public final ImageView menuImg;
        @NonNull
        public final TextView toolbarTitle;
        @NonNull
        public final ImageView profileImage;
        @NonNull
        public final TextInputEditText spinvalues;
        @NonNull
        public final Button addLineItemBtn;
        @NonNull
        public final TextView noricordfound;
        @NonNull
        public final RecyclerView pendingList;

        public Content(@NonNull LinearLayout root, @NonNull Toolbar toolbar2, @NonNull ImageView menuImg,
                @NonNull TextView toolbarTitle, @NonNull ImageView profileImage, @NonNull TextInputEditText spinvalues,
                @NonNull Button addLineItemBtn, @NonNull TextView noricordfound, @NonNull RecyclerView pendingList) {
            this.root = root;
            this.toolbar2 = toolbar2;
            this.menuImg = menuImg;
            this.toolbarTitle = toolbarTitle;
            this.profileImage = profileImage;
            this.spinvalues = spinvalues;
            this.addLineItemBtn = addLineItemBtn;
            this.noricordfound = noricordfound;
            this.pendingList = pendingList;
        }
    }

    /**
     * Groups the four floating buttons; FabGroup keeps no root view of its own, only the buttons.
     */
    public static final class FabGroup {
        @NonNull
        public final FloatingActionButton viewbtn;
        @NonNull
        public final FloatingActionButton edit;
        @NonNull
        public final FloatingActionButton delete;
        @NonNull
        public final FloatingActionButton fab;

        public FabGroup(@NonNull FloatingActionButton viewbtn, @NonNull FloatingActionButton edit,
                @NonNull FloatingActionButton delete, @NonNull FloatingActionButton fab) {
            this.viewbtn = viewbtn;
            this.edit = edit;
            this.delete = delete;
            this.fab = fab;
        }
    }

    public TaxProofViewEditBinding(@NonNull DrawerLayout root, @NonNull DrawerLayout drawerLayout, @NonNull Content content,
            @NonNull FabGroup fabGroup, @NonNull NavigationView navView) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.content = content;
        this.fabGroup = fabGroup;
        this.navView = navView;
    }

    @NonNull
    public DrawerLayout getRoot() {
        return root;
    }

    @NonNull
    public static TaxProofViewEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root element's layout params are not applied, and the caller
        // must attach getRoot() itself.
        return bind(inflater.inflate(R.layout.tax_proof_view_edit, null, false));
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static TaxProofViewEditBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup and breaks out on null, so the ID reported after the
        // block is the first one not found.
        int id;
        missingId: {
            id = R.id.content;
            LinearLayout contentRoot = ViewFinder.findChild(id, rootView);
            // The content view is checked first; if it is missing, none of the later views are
            // looked up.
            if (contentRoot == null) break missingId;
            id = R.id.toolbar2;
            Toolbar toolbar2 = ViewFinder.findChild(id, rootView);
            if (toolbar2 == null) break missingId;
            id = R.id.menu_img;
            ImageView menuImg = ViewFinder.findChild(id, rootView);
            if (menuImg == null) break missingId;
            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewFinder.findChild(id, rootView);
            if (toolbarTitle == null) break missingId;
            id = R.id.profile_image;
            ImageView profileImage = ViewFinder.findChild(id, rootView);
            if (profileImage == null) break missingId;
            id = R.id.spinvalues;
            TextInputEditText spinvalues = ViewFinder.findChild(id, rootView);
            if (spinvalues == null) break missingId;
            id = R.id.add_lineItemBtn;
            Button addLineItemBtn = ViewFinder.findChild(id, rootView);
            if (addLineItemBtn == null) break missingId;
            id = R.id.noricordfound;
            TextView noricordfound = ViewFinder.findChild(id, rootView);
            if (noricordfound == null) break missingId;
            id = R.id.pending_list;
            RecyclerView pendingList = ViewFinder.findChild(id, rootView);
            if (pendingList == null) break missingId;
            // The buttons are looked up after the whole list screen, so a layout missing both
            // pending_list and fab reports pending_list.
            id = R.id.viewbtn;
            FloatingActionButton viewbtn = ViewFinder.findChild(id, rootView);
            if (viewbtn == null) break missingId;
            id = R.id.edit;
            FloatingActionButton edit = ViewFinder.findChild(id, rootView);
            if (edit == null) break missingId;
            id = R.id.delete;
            FloatingActionButton delete = ViewFinder.findChild(id, rootView);
            if (delete == null) break missingId;
            id = R.id.fab;
            FloatingActionButton fab = ViewFinder.findChild(id, rootView);
            if (fab == null) break missingId;
            id = R.id.nav_view;
            NavigationView navView = ViewFinder.findChild(id, rootView);
            if (navView == null) break missingId;
            // Content and FabGroup are created only here, after all fourteen lookups have
            // succeeded, so this method never puts a null view into either group.
            Content content = new Content(contentRoot, toolbar2, menuImg, toolbarTitle, profileImage, spinvalues,
                    addLineItemBtn, noricordfound, pendingList);
            // rootView is cast twice, once for each DrawerLayout field; if the layout's root is
            // not a DrawerLayout, this throws ClassCastException instead of the missing-view
            // exception.
            return new TaxProofViewEditBinding((DrawerLayout) rootView, (DrawerLayout) rootView, content,
                    new FabGroup(viewbtn, edit, delete, fab), navView);
        }
        // Reached only through a break; the resource name has the form package:id/entry, ending
        // for example in nav_view when that is the first view missing.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
