package binding;

import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

public final class SearchListBinding {
    public final ListView list;
    public final SearchView search;
    public final Toolbar toolbar;

    /**
     * Keeps the list, search view and toolbar passed in; each is assigned once and never replaced.
     */
    public SearchListBinding(RelativeLayout relativeLayout, ListView listView, SearchView searchView, Toolbar toolbar, int i) {
        this.list = listView;
        this.search = searchView;
        this.toolbar = toolbar;
    }
}
