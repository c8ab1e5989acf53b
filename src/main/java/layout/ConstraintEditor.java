package layout;

import androidx.constraintlayout.widget.ConstraintSet;

/**
 * The drawer header's constraint set: clone the header layout, name the view that it centres on
 * (the title beside the client logo, or the plain text without one), apply it back.
 */
public class ConstraintEditor extends ConstraintSet {

    public void setTarget(int viewId) {
        centerHorizontally(viewId, ConstraintSet.PARENT_ID);
    }
}
