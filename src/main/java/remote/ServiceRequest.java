package remote;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import tasks.TaskCompletionSource;
import update.UpdateService;

/**
 * Stand-in for the in-app update library (the Play Store's update service is not part of this
 * build): a request for update info. With no Play Store to answer it, running it fails its task
 * with code -9 (API not available).
 */
public final class ServiceRequest implements Runnable {
    public final Object owner;
    public final TaskCompletionSource completionSource;
    public final Object argument;
    public final Object next;

    public ServiceRequest(UpdateService service, TaskCompletionSource completionSource, String packageName,
            TaskCompletionSource result) {
        this.owner = service;
        this.completionSource = completionSource;
        this.argument = packageName;
        this.next = result;
    }

    public ServiceRequest(ServiceConnector connector, TaskCompletionSource completionSource,
            TaskCompletionSource result, ServiceRequest request) {
        this.owner = connector;
        this.completionSource = completionSource;
        this.argument = result;
        this.next = request;
    }

    @Override
    public void run() {
        completionSource.task.setException(new ApiException(new Status(-9)));
    }
}
