/*
 * Holds a LinearLayout root, a ListView, an EditText and a Toolbar supplied by the caller; the
 * constructor only stores them.
 */
package binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

public final class ListScreenBinding {
    @NonNull
    public final LinearLayout row;

    @NonNull
    public final ListView listView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments go row, list, text, toolbar; the four types are unrelated, so a swapped pair fails
     * to compile.
     */
    public ListScreenBinding(@NonNull LinearLayout row, @NonNull ListView listView,
            @NonNull EditText editText, @NonNull Toolbar toolbar) {
        this.row = row;
        this.listView = listView;
        this.editText = editText;
        this.toolbar = toolbar;
    }

}
