package binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

/**
 * Has the same fields and constructor as ListScreenBinding: a row, list, text field and toolbar,
 * all final.
 */
public final class SimpleListBinding {
    @NonNull
    public final LinearLayout row;

    @NonNull
    public final ListView listView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final Toolbar toolbar;

    public SimpleListBinding(@NonNull LinearLayout row, @NonNull ListView listView,
            @NonNull EditText editText, @NonNull Toolbar toolbar) {
        this.row = row;
        this.listView = listView;
        this.editText = editText;
        this.toolbar = toolbar;
    }

}
