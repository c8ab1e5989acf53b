package app.service;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.List;
import java.util.Map;

/**
 * View lookups for the binding classes, the Volley header parsing the requests use, and the
 * foreground check of the push service.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /**
     * The view with this id among the children of root and their descendants (root itself is not
     * matched); null when none has it.
     */
    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChild(int id, View root) {
        return (T) findChildViewById(id, root);
    }

    public static <T extends View> T findChildView(int id, View root) {
        return findChild(id, root);
    }

    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }

    public static Cache.Entry buildCacheEntry(NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }

    /**
     * The charset named in the Content-Type header, else defaultCharset.
     */
    public static String parseCharset(String defaultCharset, Map<String, String> headers) {
        return HttpHeaderParser.parseCharset(headers, defaultCharset);
    }

    /**
     * Whether one of this app's processes is in the foreground.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.processName.equals(context.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
