package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class SearchListBinding {
    public final RelativeLayout root;
    public final ListView list;
    public final SearchView search;
    public final Toolbar toolbar;

    /**
     * Keeps the root, list, search view and toolbar passed in; each is assigned once and never replaced.
     */
    public SearchListBinding(RelativeLayout relativeLayout, ListView listView, SearchView searchView, Toolbar toolbar, int i) {
        this.root = relativeLayout;
        this.list = listView;
        this.search = searchView;
        this.toolbar = toolbar;
    }

    /**
     * The drop-down chooser screens (layout search_list).
     */
    public static SearchListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.search_list, null, false));
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    public static SearchListBinding bind(View root) {
        int[] ids = {R.id.list, R.id.search, R.id.toolbar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new SearchListBinding((RelativeLayout) root, (ListView) views[0], (SearchView) views[1],
                (Toolbar) views[2], 0);
    }
}
