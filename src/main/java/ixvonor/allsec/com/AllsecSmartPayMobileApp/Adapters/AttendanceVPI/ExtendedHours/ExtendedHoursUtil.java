package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import android.graphics.Bitmap;

import java.io.Closeable;
import java.io.IOException;

public final class ExtendedHoursUtil {
    private ExtendedHoursUtil() {
    }

    /** Releases a resource that is no longer used: a bitmap is recycled, a stream closed. */
    public static void process(Object resource) {
        if (resource instanceof Bitmap) {
            ((Bitmap) resource).recycle();
        } else if (resource instanceof Closeable) {
            try {
                ((Closeable) resource).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
