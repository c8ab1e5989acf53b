package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ListSearchBinding {

    public final LinearLayout root;
    public final ListView list;
    public final EditText searchField;
    public final Toolbar toolbar;

    /**
     * Stores the four views as given; root is the LinearLayout and searchField the EditText, with
     * no null checks.
     */
    public ListSearchBinding(LinearLayout linearLayout, ListView listView, EditText editText, Toolbar toolbar) {
        this.root = linearLayout;
        this.list = listView;
        this.searchField = editText;
        this.toolbar = toolbar;
    }

    /**
     * The employee search screen (layout list_search); the done text is looked up by the screen
     * itself.
     */
    public static ListSearchBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.list_search, null, false));
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    public static ListSearchBinding bind(View root) {
        int[] ids = {R.id.employee_list, R.id.searchedittext, R.id.toolbar_att_dash_app};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new ListSearchBinding((LinearLayout) root, (ListView) views[0], (EditText) views[1],
                (Toolbar) views[2]);
    }
}
