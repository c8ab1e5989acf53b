/*
 * Binds the layout_with_search_bar layout: a RelativeLayout root with a ListView, a SearchView and
 * a Toolbar, plus an AppBarLayout that must exist but is not kept. inflate does both the inflation
 * and the lookups itself, and there is no separate bind or parent-taking overload.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class SearchBarListBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ListView listView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final Toolbar toolbar;

    public SearchBarListBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ListView listView,
            @NonNull SearchView searchView,
            @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchBarListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the returned root is detached and the caller must add it to
        // a container to show it.
        View root = inflater.inflate(R.layout.layout_with_search_bar, null, false);
        int id;
        missingId: {
            id = R.id.listView;
            ListView listView = ViewFinder.findChild(id, root);
            if (listView != null) {
                id = R.id.searchBar;
                SearchView searchView = ViewFinder.findChild(id, root);
                if (searchView != null) {
                    // Only checked for presence; not kept in the binding.
                    id = R.id.searchBarContainer;
                    AppBarLayout searchBarContainer = ViewFinder.findChild(id, root);
                    if (searchBarContainer != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = ViewFinder.findChild(id, root);
                        if (toolbar != null) {
                            return new SearchBarListBinding((RelativeLayout) root, listView, searchView, toolbar);
                        }
                    }
                }
            }
            // Each nested if runs only when the previous view was found, so id holds the first
            // missing ID when control reaches this break. For example, listView and searchBar
            // found but searchBarContainer missing leaves id = R.id.searchBarContainer.
            break missingId;
        }
        String missingName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
