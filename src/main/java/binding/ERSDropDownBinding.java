/*
 * Wraps the ERS dropdown chooser layout. inflate builds the tree and passes its root to bind. bind
 * finds the toolbar, the search view and the list in that order, each lookup running only when the
 * previous one found its view. With all three present, it casts the root to LinearLayout and
 * builds the binding; otherwise it throws a NullPointerException naming the ID that came back
 * null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the ERS dropdown chooser: toolbar, search view and the list of entries.
 */
public final class ERSDropDownBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final ListView listView;

    public ERSDropDownBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull SearchView searchView, @NonNull ListView listView) {
        this.root = root;
        this.toolbar = toolbar;
        this.searchView = searchView;
        this.listView = listView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ERSDropDownBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent and no attaching, so the caller places the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ERSDropDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters. Attaching is left to addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.e_r_s_drop_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static ERSDropDownBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after the break it names the first view not found.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewFinder.findChild(id, rootView);
            if (toolbar != null) {
                id = R.id.searchView;
                SearchView searchView = ViewFinder.findChild(id, rootView);
                if (searchView != null) {
                    id = R.id.listView;
                    ListView listView = ViewFinder.findChild(id, rootView);
                    if (listView != null) {
                        // Reached only when toolbar, searchView and listView were all found. A
                        // root that is not a LinearLayout throws ClassCastException here.
                        return new ERSDropDownBinding((LinearLayout) rootView, toolbar, searchView, listView);
                    }
                }
            }
            break missingId;
        }
        // For example, a missing listView leaves id at R.id.listView, and the exception text ends
        // with that resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
