package mapinternal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the maps SDK's binder stub base: a local binder registered under the descriptor,
 * handed to the remote side as a callback.
 */
public class DescriptorStub extends Binder implements IInterface {

    public DescriptorStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
