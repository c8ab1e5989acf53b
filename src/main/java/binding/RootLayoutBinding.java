package binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Wraps only the root ConstraintLayout. Nothing else is bound.
 */
public final class RootLayoutBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public RootLayoutBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

}
