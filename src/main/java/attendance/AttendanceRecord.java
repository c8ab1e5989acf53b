package attendance;

/**
 * One day of the attendance calendar as the server sends it: the day's present, partial, absent,
 * leave, holiday and week-off marks, its status text, and the attendance, leave and correction
 * actions open for it.
 */
public class AttendanceRecord {
    public String date;
    public String present;
    public String partialPresent;
    public String absent;
    public String leave;
    public String holiday;
    public String weekOff;
    public String presentAbsentStatus;
    public String attendanceAction;
    public String leaveAction;
    public String rectificationStatus;

    public AttendanceRecord(String date, String present, String partialPresent, String absent, String leave,
                            String holiday, String weekOff, String presentAbsentStatus, String attendanceAction,
                            String leaveAction, String rectificationStatus) {
        this.date = date;
        this.present = present;
        this.partialPresent = partialPresent;
        this.absent = absent;
        this.leave = leave;
        this.holiday = holiday;
        this.weekOff = weekOff;
        this.presentAbsentStatus = presentAbsentStatus;
        this.attendanceAction = attendanceAction;
        this.leaveAction = leaveAction;
        this.rectificationStatus = rectificationStatus;
    }
}
