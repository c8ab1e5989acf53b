/*
 * Base for loaders that hold a context and print a short debug tag.
 */
package app.async;

import android.content.Context;

import androidx.core.util.DebugUtils;

public abstract class LoaderBase {
    public Context context;

    @Override
    public final String toString() {
        // The id is always written as 0, so the result looks like SimpleName{hash id=0}.
        StringBuilder sb = new StringBuilder(64);
        DebugUtils.buildShortClassTag(this, sb);
        sb.append(" id=");
        sb.append(0);
        sb.append("}");
        return sb.toString();
    }
}
