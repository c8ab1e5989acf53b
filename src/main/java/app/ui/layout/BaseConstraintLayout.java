package app.ui.layout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.A_2;

public abstract class BaseConstraintLayout extends ConstraintLayout implements A_2 {
    public static final int STATE_NONE = 0;

    /**
     * Passes null for both ConstraintLayout constructor arguments.
     */
    protected BaseConstraintLayout() {
        super(null, null);
    }
}
