package modules;

import android.content.Context;

/**
 * Stand-in for the in-app update library (the Play Store's update service is not part of this
 * build): the context the update component is built on.
 */
public final class ContextModule {
    public Context context;
}
