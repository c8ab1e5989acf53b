package config;

import common.AppConstants;

/**
 * Service paths of the attendance approval lists and the overtime requests. A request URL is
 * AppConstants.baseUrl (the server chosen at login) followed by one of these paths.
 */
public final class ApiConstants {
    public static final String BASE_URL = AppConstants.BASE_URL;
    public static final String approvalEndpoint = AppConstants.approvalEndpoint;
    public static final String attendanceListPath = "AttendanceList";
    public static final String pendingListEndpoint = "PendingList";
    public static final String approveRectificationPath = "ApproveRectification";
    public static final String OVERTIME_FUTURE_DATE = "OvertimeFutureDate";

    private ApiConstants() {
    }
}
