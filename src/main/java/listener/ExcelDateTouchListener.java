package listener;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.material.textfield.TextInputEditText;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingEmployee;
import com.allsec.AlsSmartPay.R;

/**
 * The export dialog's filter field: on ACTION_UP it lists the fragment's filter names; the pick
 * is written to the field and its value becomes the export's leave filter. Positions match the
 * fragment's selectableItems, position 0 being "All".
 */
public final class ExcelDateTouchListener implements View.OnTouchListener {
    public final Leave_V1PendingEmployee fragment;
    public final TextInputEditText field;

    public ExcelDateTouchListener(Leave_V1PendingEmployee fragment, TextInputEditText field) {
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            View layout = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.simple_spinner_dialogbox, null, false);
            ListView listView = layout.findViewById(R.id.simple_spinner_lv);
            ArrayAdapter<String> names = new ArrayAdapter<>(fragment.getActivity(), R.layout.simple_spinner, fragment.selectedNames);
            names.setDropDownViewResource(R.layout.simple_spinner);
            listView.setAdapter(names);
            final AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity()).setView(layout).show();
            listView.setDividerHeight(2);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                    // The choice is written at once, while the dialog closes 200 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 200);
                    if (position >= 0) {
                        field.setText(fragment.selectedNames.get(position));
                        fragment.leaveIdFilter = fragment.selectableItems.get(position).value;
                    }
                }
            });
        }
        // false lets the field handle the touch as usual.
        return false;
    }
}
