package constants;

import common.AppConstants;

/**
 * Service paths of the reporting manager's attendance lists; a request URL is
 * AppConstants.baseUrl followed by one of them.
 */
public final class ApiConstants {
    public static final String attendanceApprovalPath = "AttendanceApproval";
    public static final String requestListPath = AppConstants.requestListPath;

    private ApiConstants() {
    }
}
