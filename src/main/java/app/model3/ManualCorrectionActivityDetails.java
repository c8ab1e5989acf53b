/*
 * Holds one editable manual correction record as nine strings: start and end dates and times,
 * activity, select and shift ids, remarks and reason. Equality, hashing and the text form cover
 * all nine fields in constructor order.
 */
package app.model3;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ManualCorrectionActivityDetails {
    /**
     * The fields are public and non-final. Changing one while the object is a key in a hash-based
     * collection changes its hash code, and a lookup can then fail to find it.
     */
    public String activityId;
    public String endDate;
    public String endTime;
    public String reason;
    public String remarks;
    public String selectId;
    public String shiftId;
    public String startDate;
    public String startTime;

    public ManualCorrectionActivityDetails(String startDate, String startTime, String endDate, String endTime, String activityId, String selectId, String shiftId, String remarks, String reason) {
        this.startDate = startDate;
        this.startTime = startTime;
        this.endDate = endDate;
        this.endTime = endTime;
        this.activityId = activityId;
        this.selectId = selectId;
        this.shiftId = shiftId;
        this.remarks = remarks;
        this.reason = reason;
    }

    @Override
    public final String toString() {
        // The text form labels each field with a prefixed uppercase name, such as D_START_DATE or
        // VC_REASON, instead of the Java field name. Its class label is also spelled differently
        // from the class name.
        return UiHelper.appendStringAndChar(new StringBuilder("ManualCorrection_ActvityDetails(D_START_DATE=").append(this.startDate)
                .append(", D_START_TIME=").append(this.startTime).append(", D_END_DATE=").append(this.endDate).append(", D_END_TIME=").append(this.endTime)
                .append(", I_ACTIVITY_ID=").append(this.activityId).append(", I_SELECT_ID=").append(this.selectId).append(", I_SHIFT_ID=")
                .append(this.shiftId).append(", VC_REMARKS=").append(this.remarks).append(", VC_REASON="), this.reason, ')');
    }

    @Override
    public final int hashCode() {
        // Folds all nine field hashes in constructor order, multiplying the running value by 31
        // before each addition, so swapping two field values usually changes the result. Any null
        // field throws NullPointerException.
        int result = this.startDate.hashCode() * 31;
        result = (this.startTime.hashCode() + result) * 31;
        result = (this.endDate.hashCode() + result) * 31;
        result = (this.endTime.hashCode() + result) * 31;
        result = (this.activityId.hashCode() + result) * 31;
        result = (this.selectId.hashCode() + result) * 31;
        result = (this.shiftId.hashCode() + result) * 31;
        result = (this.remarks.hashCode() + result) * 31;
        return this.reason.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManualCorrectionActivityDetails)) {
            return false;
        }
        ManualCorrectionActivityDetails o = (ManualCorrectionActivityDetails) other;
        // Compares field by field with null-safe equality and returns false at the first mismatch.
        if (!Intrinsics.areEqual(this.startDate, o.startDate) || !Intrinsics.areEqual(this.startTime, o.startTime) || !Intrinsics.areEqual(this.endDate, o.endDate) || !Intrinsics.areEqual(this.endTime, o.endTime) || !Intrinsics.areEqual(this.activityId, o.activityId) || !Intrinsics.areEqual(this.selectId, o.selectId) || !Intrinsics.areEqual(this.shiftId, o.shiftId) || !Intrinsics.areEqual(this.remarks, o.remarks) || !Intrinsics.areEqual(this.reason, o.reason)) {
            return false;
        }
        return true;
    }
}
