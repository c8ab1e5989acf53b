/*
 * Inflates layout_list_toolbar and checks seven IDs in a nested chain, keeping the root as a
 * LinearLayout along with the list view, the search box and the toolbar. All seven lookups must
 * succeed for a binding to be returned. Lookup is done inside inflate, with no separate bind, so
 * it always runs on a freshly inflated, detached tree.
 */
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
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ListToolbarBinding {

    /**
     * The inflated view, cast to LinearLayout.
     */
    public final LinearLayout root;
    /**
     * From R.id.listView.
     */
    public final ListView list;
    /**
     * From R.id.searchBox.
     */
    public final EditText searchField;
    /**
     * From R.id.searchToolbar.
     */
    public final Toolbar toolbar;

    public ListToolbarBinding(LinearLayout linearLayout, ListView listView, EditText editText, Toolbar toolbar) {
        this.root = linearLayout;
        this.list = listView;
        this.searchField = editText;
        this.toolbar =toolbar;
    }

    public static ListToolbarBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false, so the returned view is the detached root of the
        // layout.
        View view = inflater.inflate(R.layout.layout_list_toolbar, null, false);
        // id tracks the lookup in progress and must equal the constant used in the lookup that
        // follows, because only id reaches the exception message.
        int id = R.id.firstLabel;
        // The cast comes before the null test: a null result passes through the cast, but a view
        // of another type throws ClassCastException instead of the missing-view error.
        TextView firstLabel = (TextView) ViewFinder.findChildViewById(R.id.firstLabel, view);
        if (firstLabel != null) {
            id = R.id.listView;
            ListView listView = (ListView) ViewFinder.findChildViewById(R.id.listView, view);
            if (listView != null) {
                id = R.id.expandableList;
                ExpandableListView expandableListView = (ExpandableListView) ViewFinder.findChildViewById(R.id.expandableList, view);
                if (expandableListView != null) {
                    id = R.id.searchBox;
                    EditText editText = (EditText) ViewFinder.findChildViewById(R.id.searchBox, view);
                    if (editText != null) {
                        id = R.id.appBarLayout;
                        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(R.id.appBarLayout, view);
                        if (appBarLayout != null) {
                            id = R.id.searchToolbar;
                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(R.id.searchToolbar, view);
                            if (toolbar != null) {
                                id = R.id.titleText;
                                TextView lastLabel = (TextView) ViewFinder.findChildViewById(R.id.titleText, view);
                                if (lastLabel != null) {
                                    return new ListToolbarBinding((LinearLayout) view, listView, editText, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, with id holding that lookup's ID; for example, a
        // missing R.id.appBarLayout comes after firstLabel, listView, expandableList and searchBox
        // were found, and the message names appBarLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
