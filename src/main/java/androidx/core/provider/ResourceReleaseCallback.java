package androidx.core.provider;

import android.os.Handler;
import android.os.Message;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtil;

/**
 * Main-thread handler callback. Kind 3 releases the resource a message carries (what 1), as the
 * insurance ResponseHandler's mode 9 posts it; other messages are left to the handler.
 */
public final class ResourceReleaseCallback implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public ResourceReleaseCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (kind == 3 && msg.what == 1) {
            ExtendedHoursUtil.process(msg.obj);
            return true;
        }
        return false;
    }
}
