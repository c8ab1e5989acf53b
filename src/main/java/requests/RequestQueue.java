package requests;

import com.android.volley.Request;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

/** The queue that Volley's dispatchers take requests from, in their priority order. */
public final class RequestQueue {
    public final BlockingQueue<Request> queue = new PriorityBlockingQueue<>();
}
