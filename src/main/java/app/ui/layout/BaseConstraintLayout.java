package app.ui.layout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingParent3;

public abstract class BaseConstraintLayout extends ConstraintLayout implements NestedScrollingParent3 {
    public static final int STATE_NONE = 0;

    /**
     * Passes null for both ConstraintLayout constructor arguments.
     */
    protected BaseConstraintLayout() {
        super(null, null);
    }
}
