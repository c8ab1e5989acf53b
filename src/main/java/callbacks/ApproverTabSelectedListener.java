/*
 * Registered as an ItemTouchHelper callback, it turns a horizontal swipe into a call to
 * NotificationsListActivity.deleteNotification with the swiped item and its position. Dragging is
 * switched off. During a swipe the strip is painted before the default drawing moves the row.
 */
package callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.NotificationsListActivity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import model.DialogClickListener;

/**
 * Swipe-to-delete on the notifications list: a row swiped either way is deleted on the server,
 * and the row leaves the list when the reply confirms it. While swiping, the uncovered strip is
 * painted red with the screen's paint.
 */
public final class ApproverTabSelectedListener extends ItemTouchHelper.SimpleCallback {
    public final NotificationsListActivity activity;

    public ApproverTabSelectedListener(NotificationsListActivity activity) {
        // 0 turns dragging off, and LEFT | RIGHT accepts swipes in both directions.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.activity = activity;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // The item at the row's adapter position is cast to model.DialogClickListener, the type
        // the list holds.
        NotificationsListActivity.deleteNotification(activity, (DialogClickListener) activity.items.get(position), position);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View itemView = viewHolder.itemView;
            activity.paint.setColor(Color.RED);
            // Swiping right (dX > 0) uncovers the left edge. Swiping left, dX is negative: with dX
            // = -120 on a row whose right edge is 1080, the strip runs from 960 to 1080.
            if (dX > 0) {
                c.drawRect(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + dX, itemView.getBottom(), activity.paint);
            } else {
                c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), activity.paint);
            }
        }
        // super applies the dX translation that slides the row over the painted strip.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
