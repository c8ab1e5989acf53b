/*
 * Converts messenger reply Bundles into Task results: apply wraps a Bundle in an already completed
 * Task, and getResult unwraps a finished Task or turns its failure into an IOException thrown
 * unchecked.
 */
package messaging.ipc;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

public final class BundleResponseParser implements tasks.ActionClickListener2, tasks.ActivityClickListener3 {
    public static final BundleResponseParser INSTANCE = new BundleResponseParser();
    public static final BundleResponseParser ALTERNATE_INSTANCE = new BundleResponseParser();

    @Override
    public Task apply(Object obj) {
        Bundle bundle = (Bundle) obj;
        int counter = DialogClickListener.counter;
        // A bundle that holds the "google.messenger" key yields a null result, and a null bundle
        // passes through as null.
        return Tasks.forResult(bundle != null && bundle.containsKey("google.messenger") ? null : bundle);
    }

    @Override
    public Object getResult(Task employeeSearchViewModel) {
        try {
            if (employeeSearchViewModel.isSuccessful()) {
                return (Bundle) employeeSearchViewModel.getResult();
            }
            if (Log.isLoggable("Rpc", 3)) {
                String valueOf = String.valueOf(employeeSearchViewModel.getException());
                new StringBuilder().ensureCapacity(valueOf.length() + 22);
            }
            // Any task that is not successful ends here, and the catch rethrows this IOException
            // through sneakyThrow without a throws clause.
            throw new IOException("SERVICE_NOT_AVAILABLE", employeeSearchViewModel.getException());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
