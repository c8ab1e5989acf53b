package update;

import android.content.Context;

import calendar.CalendarSelector;
import remote.ServiceConnector;

/**
 * Stand-in for the in-app update library (the Play Store's update service is not part of this
 * build): the Play Store's update service cannot be bound here, so connector stays null and every
 * request for update info fails with code -9 (API not available), as on a device without the
 * Play Store.
 */
public final class UpdateService {
    public static final CalendarSelector logger = new CalendarSelector("AppUpdateService");
    public final Context context;
    public ServiceConnector connector;

    public UpdateService(Context context) {
        this.context = context;
    }
}
