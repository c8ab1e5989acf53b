/*
 * Holds a LinearLayout root, a ListView, an EditText (searchInput) and a Toolbar. There is no
 * inflate or bind, so the caller must find the views and pass them in, and the constructor stores
 * them without checks.
 */
package binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

public final class SearchInputListBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ListView listView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final Toolbar toolbar;

    public SearchInputListBinding(@NonNull LinearLayout rootLayout,
            @NonNull ListView listView,
            @NonNull EditText searchInput,
            @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
    }
}
