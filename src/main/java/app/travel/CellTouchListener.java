/*
 * Touch handler for a travel row's picker fields. When the finger lifts, it opens a single-choice
 * dialog, with occupancy labels in mode 0 and the row's type list otherwise. The dialog's
 * pre-checked item comes from TravelAdapter's static selection maps. Choices are handled by a
 * DialogClickListener that gets this listener and a code, 16 or 17.
 */
package app.travel;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import app.attachment.DialogClickListener;

import java.util.ArrayList;

public final class CellTouchListener implements View.OnTouchListener {

  public final int position;
  public final ApproverResponseListener holder;
  public final int mode;
  public final TravelAdapter adapter;

  public CellTouchListener(TravelAdapter adapter, int position, ApproverResponseListener holder, int mode) {
    this.mode = mode;
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    int i = position;
    TravelAdapter adapter = this.adapter;
    switch (mode) {
      case 0:
        // Action 1 is MotionEvent.ACTION_UP, so the dialog opens once per tap, not on down or move
        // events.
        if (event.getAction() == 1) {
          AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
          builder.setTitle("Pick Occupancy");
          ArrayList<String> arrayList = adapter.occupancyLabels;
          // The occupancySelections entry for this position must exist, because it is unboxed with
          // intValue().
          builder.setSingleChoiceItems(arrayList.toArray(new String[arrayList.size()]), ((Integer) TravelAdapter.occupancySelections.get(i)).intValue(), new DialogClickListener(16, this));
          builder.create().show();
        }
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
      default:
        if (event.getAction() == 1) {
          AlertDialog.Builder builder2 = new AlertDialog.Builder(adapter.context);
          builder2.setTitle("Pick Types");
          // typeLists must hold a CharSequence array at this position, and selectedIndexes must
          // have an entry for it.
          builder2.setSingleChoiceItems((CharSequence[]) adapter.typeLists.get(i), ((Integer) TravelAdapter.selectedIndexes.get(i)).intValue(), new DialogClickListener(17, this));
          builder2.create().show();
        }
        return false;
    }
  }
}
