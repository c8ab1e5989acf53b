/*
 * RecyclerView row holder exposing a layout and two checkboxes; the constructor leaves all three
 * null, so binding code must assign them.
 */
package app.approvals.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckableRowHolder extends RecyclerView.ViewHolder {
    public LinearLayout rowLayout;
    public CheckBox primaryCheckBox;
    public CheckBox secondaryCheckBox;

    public CheckableRowHolder(View view) {
        super(view);
    }
}
