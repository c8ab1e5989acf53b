package crop;

import android.graphics.RectF;

/**
 * The crop window: its rect and the limits on its size, both as drawn (window) and in the
 * resulting bitmap (result, which the scale factors turn into window sizes).
 */
public final class CropWindow {
    public final RectF rect = new RectF();

    public float minWindowWidth;
    public float minWindowHeight;
    public float maxWindowWidth;
    public float maxWindowHeight;
    public float minResultWidth;
    public float minResultHeight;
    public float maxResultWidth;
    public float maxResultHeight;
    public float scaleFactorWidth = 1;
    public float scaleFactorHeight = 1;

    /**
     * A copy of the window's rect, so callers can't move the window through it.
     */
    public RectF getRect() {
        return new RectF(rect);
    }
}
