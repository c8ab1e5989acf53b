package messaging.ipc;

import tasks.TaskCompletionSource;

/**
 * Stand-in for a request to the messaging service (a request of the cloud-messaging IPC client,
 * not on the class path): its outcome goes to completion's task.
 */
public final class ActivityClickListener4 {
    public final TaskCompletionSource completion = new TaskCompletionSource();
}
