package activityresult;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import kotlin.jvm.internal.Intrinsics;

/**
 * Uses the given {@link Intent} unchanged as the launch intent and wraps the returned result
 * code and intent in an {@link ActivityResult}.
 */
public final class IntentResultContract extends ActivityResultContract {

    @Override
    public Intent createIntent(Context context, Object input) {
        Intent tmpInput = (Intent) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tmpInput, "input");
        // The input must be an Intent; any other type throws ClassCastException before the checks
        // run.
        return tmpInput;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // The returned intent may be null and is wrapped as given.
        return new ActivityResult(resultCode, intent);
    }

}
