package binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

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
}
