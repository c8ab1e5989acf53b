package listeners;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.allsec.AlsSmartPay.R;
import com.google.android.material.textfield.TextInputEditText;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1PendingEmployee;

/**
 * The export dialog's rectification type field: on ACTION_UP it lists the fragment's
 * rectification type names; the pick is written to the field and its id becomes the export's
 * rectification type. Positions match the fragment's rectificationTypes, position 0 being "All".
 */
public final class RectificationTypeTouchListener implements View.OnTouchListener {
    public final Attendance_V1PendingEmployee fragment;
    public final TextInputEditText field;

    public RectificationTypeTouchListener(Attendance_V1PendingEmployee fragment, TextInputEditText field) {
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            View layout = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.simple_spinner_dialogbox, null, false);
            ListView listView = layout.findViewById(R.id.simple_spinner_lv);
            ArrayAdapter<String> names = new ArrayAdapter<>(fragment.getActivity(), R.layout.simple_spinner, fragment.rectificationTypeNames);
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
                        field.setText(fragment.rectificationTypeNames.get(position));
                        fragment.exportRectificationTypeId = fragment.rectificationTypes.get(position).value;
                    }
                }
            });
        }
        // false lets the field handle the touch as usual.
        return false;
    }
}
