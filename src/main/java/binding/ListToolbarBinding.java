package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.service.ViewFinder;

public final class ListToolbarBinding {

    public final LinearLayout root;
    public final ListView list;
    public final EditText searchField;
    public final Toolbar toolbar;

    public ListToolbarBinding(LinearLayout linearLayout, ListView listView, EditText editText, Toolbar toolbar) {
        this.root = linearLayout;
        this.list = listView;
        this.searchField = editText;
        this.toolbar =toolbar;
    }

    /**
     * Inflates with no parent, so no parent applies the root's layout params. Seven child views
     * must exist, but only four are kept.
     */
    public static ListToolbarBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(2131558583, null, false);
        // id always holds the ID about to be looked up, so when a lookup returns null the
        // exception names that view.
        int id = 2131362596;
        // This label, the expandable list, the app bar and the last label are not stored, but a
        // layout missing any of them still throws.
        TextView firstLabel = (TextView) ViewFinder.findChildViewById(2131362596, view);
        if (firstLabel != null) {
            id = 2131362729;
            ListView listView = (ListView) ViewFinder.findChildViewById(2131362729, view);
            if (listView != null) {
                id = 2131362807;
                ExpandableListView expandableListView = (ExpandableListView) ViewFinder.findChildViewById(2131362807, view);
                if (expandableListView != null) {
                    id = 2131364072;
                    EditText editText = (EditText) ViewFinder.findChildViewById(2131364072, view);
                    if (editText != null) {
                        id = 2131364422;
                        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(2131364422, view);
                        if (appBarLayout != null) {
                            id = 2131364426;
                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(2131364426, view);
                            if (toolbar != null) {
                                id = 2131364432;
                                TextView lastLabel = (TextView) ViewFinder.findChildViewById(2131364432, view);
                                if (lastLabel != null) {
                                    // The inflated root must be a LinearLayout, or this cast
                                    // throws ClassCastException.
                                    return new ListToolbarBinding((LinearLayout) view, listView, editText, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
