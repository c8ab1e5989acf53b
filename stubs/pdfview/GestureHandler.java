/*
 * Stand-in for the gesture handler of the android-pdf-viewer library's PDFView (not served by
 * Maven Central): with double tap enabled, a double tap toggles the pages between their fitted
 * width and twice that size.
 */
package pdfview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final GestureDetector gestureDetector;
    public boolean doubleTapEnabled;
    private final View pages;

    public GestureHandler(View view, View pages) {
        this.pages = pages;
        this.gestureDetector = new GestureDetector(view.getContext(), this);
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (!doubleTapEnabled) {
            return false;
        }
        float scale = pages.getScaleX() > 1f ? 1f : 2f;
        pages.setPivotX(event.getX());
        pages.setPivotY(event.getY());
        pages.setScaleX(scale);
        pages.setScaleY(scale);
        return true;
    }
}
