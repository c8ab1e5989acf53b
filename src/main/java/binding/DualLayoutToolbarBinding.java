package binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

/**
 * Has no single root field. topLayout and bottomLayout are held side by side with the appcompat
 * toolbar.
 */
public final class DualLayoutToolbarBinding {
    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final Toolbar toolbar;

    public DualLayoutToolbarBinding(@NonNull LinearLayout topLayout,
            @NonNull LinearLayout bottomLayout,
            @NonNull Toolbar toolbar) {
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.toolbar = toolbar;
    }
}
