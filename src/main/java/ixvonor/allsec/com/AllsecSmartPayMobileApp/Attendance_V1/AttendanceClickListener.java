/*
 * Handles taps on the attendance screen in two modes. Mode 0, used by the fragment's floating
 * button, builds a filter dialog and stores its two date fields in the fragment's static
 * startDateInput and endDateInput. The dialog's fetch button gets a mode-1 listener, which checks
 * the storage or media permission and then either calls fragment.fetchExportRequest right away or
 * asks for the permission. A request made with code 602 comes back through
 * AttendanceFragment.onRequestPermissionsResult, which runs the export there. Mode 0 must run
 * before mode 1, because mode 1 reads the static date fields that mode 0 assigns.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class AttendanceClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 opens the filter dialog, and any other value runs the export
     * path.
     */
    public final int mode;
    public final AttendanceFragment fragment;

    public AttendanceClickListener(final AttendanceFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {

            case 0:

            // Inflated without a parent, so the dialog's own window supplies the layout
            // parameters.
            final View dialogView = fragment.getLayoutInflater().inflate(R.layout.rectification_option_dialog, null, false);
            dialogView.setPadding(0, 0, 0, 0);
            Button btnFetchData = (Button) dialogView.findViewById(R.id.btnFetchData);
            TextInputEditText rectifyTypes = (TextInputEditText) dialogView.findViewById(R.id.rectifyTypes);
            // Stored in statics so that the default branch below and fetchExportRequest can read
            // the chosen dates after this method returns. Each opening of the dialog replaces them
            // with new views.
            AttendanceFragment.startDateInput = (TextInputEditText) dialogView.findViewById(R.id.startDateInput);
            AttendanceFragment.endDateInput = (TextInputEditText) dialogView.findViewById(R.id.endDateInput);
            // The placeholder is the upper-cased date pattern, e.g. "dd/MM/yyyy" becomes
            // "DD/MM/YYYY". fetchExportRequest treats that exact text as no date and sends "".
            AttendanceFragment.startDateInput.setText(fragment.defaultDateFormat);
            AttendanceFragment.endDateInput.setText(fragment.defaultDateFormat);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getActivity());
            AttendanceFragment.startDateInput.setOnTouchListener(fragment.touchListenerStart);
            AttendanceFragment.endDateInput.setOnTouchListener(fragment.touchListenerEnd);
            rectifyTypes.setOnTouchListener(new DialogPickerTouchListener(fragment, rectifyTypes, 3));
            // The fetch button reuses this class in mode 1, so tapping it runs the default branch
            // with the same fragment.
            btnFetchData.setOnClickListener(new AttendanceClickListener(fragment, 1));
            alertDialogBuilder.setView(dialogView);
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.show();

                break;
            default:

            // Marks an export as wanted, so that onRequestPermissionsResult calls
            // fetchExportRequest once code 602 is granted.
            fragment.exportPending = true;
            // If either field still shows the placeholder, both are reset to it. A start date
            // picked with an untouched end date is therefore sent as empty too, so a half-filled
            // range never goes out.
            if (AttendanceFragment.startDateInput.getText().toString().equalsIgnoreCase(fragment.defaultDateFormat) || AttendanceFragment.endDateInput.getText().toString().equalsIgnoreCase(fragment.defaultDateFormat)) {
                AttendanceFragment.startDateInput.setText(fragment.defaultDateFormat);
                AttendanceFragment.endDateInput.setText(fragment.defaultDateFormat);
            }

            // On API 33 and up the check is READ_MEDIA_IMAGES, and below that it is
            // WRITE_EXTERNAL_STORAGE. When the checked permission is held, the export starts
            // immediately.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    : ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                fragment.fetchExportRequest();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and up the request goes through the fragment's permissionLauncher,
                    // so its result does not arrive in onRequestPermissionsResult under code 602.
                    fragment.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    ActivityCompat.requestPermissions(fragment.getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE}, 602);
                }
            } else {
                // Below API 33 only WRITE_EXTERNAL_STORAGE is collected for the request.
                ArrayList<String> listPermissionsNeeded = new ArrayList<>();
                ArrayList<String> permissionsRationaleNeeded = new ArrayList<>();
                if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        permissionsRationaleNeeded.add("Write External Storage");
                }
                if (listPermissionsNeeded.size() > 0) {
                    // Requested through the fragment rather than the activity, so the result
                    // reaches AttendanceFragment.onRequestPermissionsResult, which acts on code
                    // 602.
                    fragment.requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 602);
                }
            }

                break;
        }
    }
}
