package ixvonor.allsec.com.AllsecSmartPayMobileApp.ModelClasses.AttendanceVPI.ExtendedHours;

/**
 * One employee of the extended-hours approver's search list: name, photo address and code. The
 * list rows show the code as title (the rows are checked by it) and the name below it.
 */
public final class ExtendedHours_Search_Model {
    public final String name;
    public final String image;
    public final String employeeCode;

    public ExtendedHours_Search_Model(String name, String image, String employeeCode) {
        this.name = name;
        this.image = image;
        this.employeeCode = employeeCode;
    }

    public String getTitleText() {
        return employeeCode;
    }

    public String getSubtitleText() {
        return name;
    }

    public String getDateText() {
        return "";
    }

    public String getHoursText() {
        return "";
    }

    /** What the search filter matches the query against. */
    @Override
    public String toString() {
        return name + " " + employeeCode;
    }
}
