package connectivity;

import com.bumptech.glide.request.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The image requests restarted when the network comes back; while paused they wait in pending.
 */
public final class RequestTracker {
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<>());
    public final List<Request> pending = new ArrayList<>();
    public boolean paused;
}
