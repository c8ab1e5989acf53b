package messaging.ipc;

import java.io.IOException;

/**
 * Stand-in for the connection to the messaging service (a binder connection of the cloud-messaging
 * IPC client, not on the class path): with no service to bind, it fails each request it takes.
 */
public final class EmployeeSearchViewModel {
    public final MessengerIpcClient client;

    public EmployeeSearchViewModel(MessengerIpcClient client) {
        this.client = client;
    }

    public final boolean enqueue(ActivityClickListener4 request) {
        request.completion.task.setException(new IOException("Unable to bind to service"));
        return true;
    }
}
