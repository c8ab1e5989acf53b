/*
 * Hands every changed LiveData value to AttendanceTwoFormActivity.onCreateIgnoreJson; a value that
 * isn't a JSONObject fails the cast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import androidx.lifecycle.Observer;

import org.json.JSONObject;

public final class AttendanceTwoFormObserver implements Observer {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        AttendanceTwoFormActivity.onCreateIgnoreJson((JSONObject) value);
    }
}
