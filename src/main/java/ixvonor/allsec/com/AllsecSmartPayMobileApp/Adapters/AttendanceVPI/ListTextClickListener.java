/*
 * Click listener that passes a fixed string and a TextView to ManualCorrection_ListAdapter. It
 * calls loadStatusData for type 0 and loadActivityData for any other type.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import android.view.View;
import android.widget.TextView;

public final class ListTextClickListener implements View.OnClickListener {
    public final int type;
    public final ManualCorrection_ListAdapter adapter;
    public final String text;
    public final TextView textView;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ManualCorrection_ListAdapter adapter = this.adapter;
        TextView textView = this.textView;
        String text = this.text;
        // Unlike the ObjectBox listeners, the text here is fixed at construction, so showing a
        // different string needs a new listener.
        switch (type) {
            case 0:
                ManualCorrection_ListAdapter.loadStatusData(adapter, text, textView, view);
                return;
            default:
                ManualCorrection_ListAdapter.loadActivityData(adapter, text, textView, view);
                return;
        }
    }

    public ListTextClickListener(ManualCorrection_ListAdapter adapter, String text, TextView textView, int type) {
        this.type = type;
        this.adapter = adapter;
        this.text = text;
        this.textView = textView;
    }
}
