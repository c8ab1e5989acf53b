/*
 * Ties a form layout to its root, one text input and two row layouts. inflate builds search_form,
 * adds it to parent only when asked, and passes it to bind. bind looks up the three children in
 * order and throws naming the first one it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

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

    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so a given parent supplies only the LayoutParams. The addView
        // below does the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.search_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static SearchFormBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so the throw at the end names the one
        // that failed.
        int id = R.id.input;
        TextInputEditText input = ViewFinder.findChild(id, rootView);
        // Each lookup runs only if the one before succeeded. If input is found but row1 is not,
        // control drops through with id equal to R.id.row1.
        if (input != null) {
            id = R.id.row1;
            LinearLayout row1 = ViewFinder.findChild(id, rootView);
            if (row1 != null) {
                id = R.id.row2;
                LinearLayout row2 = ViewFinder.findChild(id, rootView);
                if (row2 != null) {
                    // rootView must be a RelativeLayout or this cast throws ClassCastException.
                    return new SearchFormBinding((RelativeLayout) rootView, input, row1, row2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
