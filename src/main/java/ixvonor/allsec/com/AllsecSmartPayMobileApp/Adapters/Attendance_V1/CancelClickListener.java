/*
 * Opens the cancellation dialog for one attendance row when its cancel icon is tapped. It prefills
 * the reference number, rectification type and date from the row JSON when those keys exist, and
 * leaves the reason for the user. The shown dialog and the reason field go to SubmitClickListener,
 * which reads the adapter and register id back from this listener to call cencel_Request.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V1;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.allsec.AlsSmartPay.R;
import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONObject;

public class CancelClickListener implements View.OnClickListener {
    /**
     * The adapter supplies the context, which must be an Activity for inflation, and the cancel
     * request method.
     */
    public final Attendance_V1ListAdapter adapter;
    public final JSONObject rowData;
    /**
     * The first pipe-separated part of the row's N_REGREQ_ID, sent as RectificationId on submit.
     */
    public final String rectificationId;

    public CancelClickListener(Attendance_V1ListAdapter adapter, JSONObject rowData, String rectificationId) {
        this.adapter = adapter;
        this.rowData = rowData;
        this.rectificationId = rectificationId;
    }

    @Override
    public void onClick(View v) {

        View alertView = ((Activity) adapter.context).getLayoutInflater().inflate(
                R.layout.attendance_v1_popupbody, null, false);
        alertView.setPadding(0, 0, 0, 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);

        TextInputEditText et_rectification_request_code  = (TextInputEditText) alertView.findViewById(R.id.rectification_tie);
        TextInputEditText et_correction_type_value  = (TextInputEditText) alertView.findViewById(R.id.correction_type_spinvalues_tie);
        TextInputEditText et_date  = (TextInputEditText) alertView.findViewById(R.id.date_tie);
        TextInputEditText et_reason  = (TextInputEditText) alertView.findViewById(R.id.reason_tie);
        final Button button_submit = (Button) alertView.findViewById(R.id.button_submit);
        // A failure reading any prefilled key is caught, so the dialog still opens with the
        // remaining fields empty.
        try {
            if(rowData.has("Ref.No")){
                et_rectification_request_code.setText(rowData.getString("Ref.No"));
            }
            if(rowData.has("Rectification Type")){
                et_correction_type_value.setText(rowData.getString("Rectification Type"));
            }
            if(rowData.has("Date")){
                et_date.setText(rowData.getString("Date"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        View customTitle = ((Activity) adapter.context).getLayoutInflater().inflate(R.layout.exit_customtitle, null);

        builder.setCustomTitle(customTitle);

        ImageView calendarpopup_close = (ImageView) customTitle.findViewById(R.id.calendarpopup_close);
        TextView heading = (TextView) customTitle.findViewById(R.id.heading);
        heading.setText("Cancellation Request");
        builder.setCustomTitle(customTitle);
        builder.setView(alertView);
        // The dialog is shown first because both the close icon and the submit listener need the
        // returned instance to dismiss it.
        AlertDialog alertDialog = builder.show();
        calendarpopup_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        button_submit.setOnClickListener(new SubmitClickListener(this, et_reason,
                alertDialog));
    }
}
