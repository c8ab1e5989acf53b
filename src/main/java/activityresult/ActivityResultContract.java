package activityresult;

import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * A contract that builds an intent from an input and converts the returned activity result
 * into an output.
 */
public abstract class ActivityResultContract {

    /**
     * Returns a result without launching an activity, or {@code null} to launch it normally.
     * This default always returns {@code null}.
     *
     * @param context referrer context
     * @param input   any data that you might need for either intent or result parsing
     */
    public @Nullable
    ResultValue getSynchronousResult(@NotNull Context context, Object input) {
        // The context argument is checked before returning, and the input is not used.
        Intrinsics.checkNotNullParameter(context, "context");
        // Null tells the caller to launch the activity normally. Subclasses that do not override
        // this method always launch.
        return null;
    }

    /**
     * Creates the intent used to start the activity.
     *
     * @param context referrer context
     * @param input   any data that you might need to construct the intent
     */
    public abstract Intent createIntent(Context context, Object input);

    /**
     * Converts the result code and returned intent into an output.
     *
     * @param resultCode result code returned by the activity
     * @param intent     intent returned by the activity, possibly null
     * @return parsed value
     */
    public abstract Object parseResult(int resultCode, Intent intent);
}
