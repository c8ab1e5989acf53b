package app.hr.mobile.shared.model;

/**
 * A notification of the dashboard's list; the list draws one row per notification.
 */
public class DashboardNotification {
}
