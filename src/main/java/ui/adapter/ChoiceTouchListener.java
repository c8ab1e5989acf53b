/*
 * Touch handler for a drop-down field in a FormAdapter row: when the finger lifts, it parses the
 * row's option string into label/value pairs and opens a single-choice dialog. Mode 0 serves the
 * first drop-down, and mode 1 or any other non-zero value serves the second. The two modes differ
 * only in which FieldEntry string is parsed, which static index map supplies the pre-checked item,
 * and the code (7 or 8) passed to DialogActionListener.
 */
package ui.adapter;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import app.attachment.DialogActionListener;
import app.payslip.model.FieldEntry;
import app.payslip.model.KeyValue;

import java.util.ArrayList;

public final class ChoiceTouchListener implements View.OnTouchListener {
    public final int mode;
    public final RowHolder holder;
    public final int position;
    public final FormAdapter adapter;

    public ChoiceTouchListener(FormAdapter formAdapter, int position, RowHolder rowHolder, int mode) {
        this.mode = mode;
        this.adapter = formAdapter;
        this.position = position;
        this.holder = rowHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Options are comma-separated "label:value" pairs. For example,
                    // "Cash:C,Bank:B" gives labels [Cash, Bank] and KeyValue(Cash,C),
                    // KeyValue(Bank,B). An entry without a colon makes parts[1] throw.
                    String[] entries = ((FieldEntry) this.adapter.items.get(this.position)).g.split(",");
                    ArrayList options = new ArrayList();
                    ArrayList labels = new ArrayList();
                    for (String entry : entries) {
                        String[] parts = entry.split(":");
                        options.add(new KeyValue(parts[0], parts[1]));
                        labels.add(parts[0]);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                    builder.setTitle("Select");
                    // The stored index picks the pre-checked item; -1, which FormAdapter stores
                    // when no option value matches, leaves none checked.
                    builder.setSingleChoiceItems((CharSequence[]) labels.toArray(new String[labels.size()]), (Integer) FormAdapter.firstSelectedIndex.get(this.position), new DialogActionListener(7, this, options));
                    builder.create().show();
                }
                // Returns true for every event, including down and move, so the field never
                // handles the touch itself.
                return true;
            default:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    String[] entries = ((FieldEntry) this.adapter.items.get(this.position)).n.split(",");
                    ArrayList options = new ArrayList();
                    ArrayList labels = new ArrayList();
                    for (String entry : entries) {
                        String[] parts = entry.split(":");
                        options.add(new KeyValue(parts[0], parts[1]));
                        labels.add(parts[0]);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                    builder.setTitle("Select");
                    builder.setSingleChoiceItems((CharSequence[]) labels.toArray(new String[labels.size()]), (Integer) FormAdapter.secondSelectedIndex.get(this.position), new DialogActionListener(8, this, options));
                    builder.create().show();
                }
                return true;
        }
    }
}
