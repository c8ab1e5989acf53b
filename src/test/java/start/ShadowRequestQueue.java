package start;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Volley's request queue as the app uses it, which also counts the requests that are in flight:
 * from being added until their reply has been handed to the app (robolectric.properties names
 * this shadow), so that StartApp.settle waits for them; and keeps the queues that start, so that
 * StartApp stops them when it launches the app again (on a device one process is one run).
 */
@Implements(RequestQueue.class)
public class ShadowRequestQueue {

    /** The requests added and not yet finished, in every queue. */
    static final Set<Request<?>> pending = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    /** The queues started and not yet stopped. */
    static final java.util.List<RequestQueue> started = Collections.synchronizedList(new java.util.ArrayList<>());

    @RealObject
    RequestQueue real;

    @Implementation
    protected void start() {
        reflector(Queue.class, real).start();
        started.add(real);
    }

    /** Stops every queue started, with its dispatcher threads. */
    static void stopAll() {
        synchronized (started) {
            started.forEach(RequestQueue::stop);
            started.clear();
        }
    }

    @Implementation
    protected <T> Request<T> add(Request<T> request) {
        pending.add(request);
        return reflector(Queue.class, real).add(request);
    }

    @Implementation
    protected <T> void finish(Request<T> request) {
        reflector(Queue.class, real).finish(request);
        pending.remove(request);
    }

    @ForType(RequestQueue.class)
    interface Queue {
        @Direct
        void start();

        @Direct
        <T> Request<T> add(Request<T> request);

        @Direct
        <T> void finish(Request<T> request);
    }
}
