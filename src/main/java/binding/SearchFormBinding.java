package binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds one text input inside a root layout with two rows. There is no toolbar or button, so
 * callers get those elsewhere.
 */
public final class SearchFormBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final LinearLayout row2;

    public SearchFormBinding(@NonNull RelativeLayout rootLayout, @NonNull TextInputEditText input,
            @NonNull LinearLayout row1, @NonNull LinearLayout row2) {
        this.rootLayout = rootLayout;
        this.input = input;
        this.row1 = row1;
        this.row2 = row2;
    }

}
