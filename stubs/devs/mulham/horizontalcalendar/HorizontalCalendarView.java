/*
 * Stand-in for the view of the horizontal calendar library (not served by Maven Central): a
 * horizontal RecyclerView of dates that reports which date sits in its middle.
 */
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalCalendarView extends RecyclerView {

    public HorizontalCalendarView(Context context) {
        super(context);
    }

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter position of the date in the middle of the visible ones; 0 while none is shown.
     */
    public int getPositionOfCenterItem() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager == null) {
            return 0;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (first == NO_POSITION || last == NO_POSITION) {
            return 0;
        }
        return (first + last) / 2;
    }
}
