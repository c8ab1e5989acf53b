/*
 * Stand-in for the page cache of the android-pdf-viewer library's PDFView (not served by Maven
 * Central): the rendered thumbnails and page parts that the view draws.
 */
package cache;

import java.util.ArrayList;
import java.util.List;

import model.PageBitmap;

public final class PageCache {
    /** At most this many page parts are kept; the oldest one is recycled first. */
    public static final int PART_LIMIT = 120;
    public final List thumbnails = new ArrayList();
    public final List parts = new ArrayList();

    public void cachePart(PageBitmap part) {
        synchronized (parts) {
            if (parts.size() >= PART_LIMIT) {
                ((PageBitmap) parts.remove(0)).bitmap.recycle();
            }
            parts.add(part);
        }
    }
}
