/*
 * Stand-in for a rendered page piece of the android-pdf-viewer library (not served by Maven
 * Central): its bitmap, and whether it is a thumbnail.
 */
package model;

import android.graphics.Bitmap;

public final class PageBitmap {
    public final Bitmap bitmap;
    public final boolean thumbnail;

    public PageBitmap(Bitmap bitmap, boolean thumbnail) {
        this.bitmap = bitmap;
        this.thumbnail = thumbnail;
    }
}
