package update;

import app.network2.SessionComponent;

/**
 * Stand-in for the in-app update library (the Play Store's update service is not part of this
 * build): the one shared component, built on first use by the launch screen.
 */
public final class UpdateComponentHolder {
    public static SessionComponent component;

    private UpdateComponentHolder() {
    }
}
