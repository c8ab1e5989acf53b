/*
 * Keeps a BottomSheetBehavior's state, peek height and hideable, skip-collapsed and
 * fit-to-contents flags across a saved-instance round trip. The behavior constructor reads them
 * from a live behavior. writeToParcel writes them as five ints after the superclass state, and the
 * parcel constructor reads them back in the same order. Booleans are stored as 1 or 0.
 */
package app.sheet;

import coordinator.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SavedSheetState extends AbsSavedState
{
    /**
     * Parcelable.Creator used to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<SavedSheetState> CREATOR = new SavedStateCreator(6);
    public final int state;
    public final int peekHeight;
    public final boolean hideable;
    public final boolean skipCollapsed;
    public final boolean fitToContents;

    public SavedSheetState(Parcel source, ClassLoader loader)
    {
        super(source, loader);
        this.state = source.readInt();
        this.peekHeight = source.readInt();
        // fitToContents is read before hideable and skipCollapsed to match writeToParcel's order;
        // changing one order without the other would swap the flags.
        this.fitToContents = source.readInt() == 1;
        this.hideable = source.readInt() == 1;
        this.skipCollapsed = source.readInt() == 1;
    }

    public SavedSheetState(android.view.AbsSavedState superState, BottomSheetBehavior<?> behavior)
    {
        super(superState);
        this.state = behavior.getState();
        this.peekHeight = behavior.getPeekHeight();
        this.fitToContents = behavior.isFitToContents();
        this.hideable = behavior.isHideable();
        this.skipCollapsed = behavior.getSkipCollapsed();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        // The superclass state goes first so that super(source, loader) in the parcel constructor
        // consumes it before the five fields are read.
        super.writeToParcel(out, flags);
        out.writeInt(this.state);
        out.writeInt(this.peekHeight);
        out.writeInt(this.fitToContents ? 1 : 0);
        out.writeInt(this.hideable ? 1 : 0);
        out.writeInt(this.skipCollapsed ? 1 : 0);
    }
}
