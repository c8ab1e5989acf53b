/*
 * One View.OnClickListener class serves the buttons of the new overtime request screen. Each
 * instance is bound to a kind that picks which static handler on OverTimeRequest_NewRequest
 * receives the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import android.view.View;

public final class NewRequestClickListener implements View.OnClickListener {
    public final OverTimeRequest_NewRequest newRequest;
    /**
     * Kinds 0 to 6 map to back, OT hours, attendance date, import document, clear attachment,
     * close and submit. Every other value goes to onViewClick.
     */
    public final int getKind;

    public NewRequestClickListener(OverTimeRequest_NewRequest newRequest, int kind) {
        this.getKind = kind;
        this.newRequest = newRequest;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.getKind;
        OverTimeRequest_NewRequest newRequest = this.newRequest;
        // Changing a number here redirects every listener that was created with that kind.
        switch (kind) {
            case 0:
                OverTimeRequest_NewRequest.onBackClick(newRequest, view);
                break;
            case 1:
                OverTimeRequest_NewRequest.onOtHoursClick(newRequest, view);
                break;
            case 2:
                OverTimeRequest_NewRequest.onAttendanceDateClick(newRequest, view);
                break;
            case 3:
                OverTimeRequest_NewRequest.onImportDocumentClick(newRequest, view);
                break;
            case 4:
                OverTimeRequest_NewRequest.onClearAttachmentClick(newRequest, view);
                break;
            case 5:
                OverTimeRequest_NewRequest.onCloseClick(newRequest, view);
                break;
            case 6:
                OverTimeRequest_NewRequest.onSubmitClick(newRequest, view);
                break;
            default:
                OverTimeRequest_NewRequest.onViewClick(newRequest, view);
                break;
        }
    }
}
