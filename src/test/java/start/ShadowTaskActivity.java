package start;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * An activity as Robolectric runs it, whose finishAffinity is also kept: on a device it finishes
 * every screen of the task, which the start command then closes (StartApp.settle;
 * robolectric.properties names this shadow).
 */
@Implements(Activity.class)
public class ShadowTaskActivity extends ShadowActivity {

    /** Whether the activity finished its task's screens (finishAffinity). */
    boolean affinityFinished;

    @Implementation
    @Override
    protected void finishAffinity() {
        affinityFinished = true;
        super.finishAffinity();
    }
}
