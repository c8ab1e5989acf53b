/*
 * Card holder whose container LeaveAdapter sets after construction and refills with column rows on
 * each bind.
 */
package app.leave.callbacks2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LeaveViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;

        public LeaveViewHolder(View view) {
            super(view);
        }
    }
