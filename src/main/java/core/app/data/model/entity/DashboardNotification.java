package core.app.data.model.entity;

/**
 * One row of the leave dashboard's notification list. The list shows the rows without text.
 */
public final class DashboardNotification {
}
