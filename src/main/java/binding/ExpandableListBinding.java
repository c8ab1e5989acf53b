package binding;

import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

/**
 * Holds an expandable list with a text field, a row and a toolbar. All are final and assigned
 * once.
 */
public final class ExpandableListBinding {
    @NonNull
    public final LinearLayout row;

    @NonNull
    public final ExpandableListView expandableList;

    @NonNull
    public final EditText editText;

    @NonNull
    public final Toolbar toolbar;

    public ExpandableListBinding(@NonNull LinearLayout row, @NonNull ExpandableListView expandableList,
            @NonNull EditText editText, @NonNull Toolbar toolbar) {
        this.row = row;
        this.expandableList = expandableList;
        this.editText = editText;
        this.toolbar = toolbar;
    }

}
