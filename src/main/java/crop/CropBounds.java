/*
 * Limits and adjusts the edges of a crop rectangle while the user drags one of them. The
 * constructor turns a CropWindow's window and result limits into min and max sizes in window
 * units. It also records in offset how far the chosen anchor of the crop rect lies from the touch
 * point. Each drag method takes a proposed coordinate for one edge, pushes offset further when the
 * drag goes past the bounds, snaps, clamps to the size limits and, with an aspect ratio, to the
 * size the other side would need, then writes only that edge of r. The static fit methods reshape
 * a rect to a ratio and slide it back inside bounds.
 */
package crop;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import util.GravityHelper;

public final class CropBounds {
    static {
        new Matrix();
    }

    /**
     * Size limits in the units of the RectF given to the drag methods; all four drag methods clamp
     * the moved edge against them, directly and through the width or height implied by the aspect
     * ratio.
     */
    public final float minHeight;
    public final float minWidth;
    public final float maxWidth;
    public final float maxHeight;

    /**
     * Anchor coordinate minus the touch point (tx, ty), set once by the constructor; the drag
     * methods later add to it when the finger goes beyond the bounds, so it also carries that
     * overshoot.
     */
    public final PointF offset = new PointF();
    public final int gravity;

    public CropBounds(int g, CropWindow cropRect, float tx, float ty) {
        gravity = g;

        // Result limits are divided by the scale factor to bring them into window units, and the
        // stricter bound wins: minResultWidth 300, scaleFactorWidth 2 and minWindowWidth 100 give
        // minWidth 150.
        minWidth = Math.max(cropRect.minWindowWidth, cropRect.minResultWidth / cropRect.scaleFactorWidth);
        minHeight = Math.max(cropRect.minWindowHeight, cropRect.minResultHeight / cropRect.scaleFactorHeight);

        // Maximums take the smaller of the two, so maxWindowWidth 800, maxResultWidth 1000 and
        // scale 2 give maxWidth 500.
        maxWidth = Math.min(cropRect.maxWindowWidth, cropRect.maxResultWidth / cropRect.scaleFactorWidth);
        maxHeight = Math.min(cropRect.maxWindowHeight, cropRect.maxResultHeight / cropRect.scaleFactorHeight);

        float anchorX = 0, anchorY = 0;
        RectF borderRect = cropRect.getRect();

        // The gravity index picks the anchor: index 0 uses left and top, 3 uses right and bottom,
        // 8 uses the centre. The edge-only cases leave the other axis at 0, and an index not
        // listed leaves offset at zero.
        switch (GravityHelper.toIndex(g)) {
            case 0:
                anchorX = borderRect.left - tx;
                anchorY = borderRect.top - ty;
                break;
            case 4:
                anchorX = borderRect.left - tx;
                break;
            case 1:
                anchorX = borderRect.right - tx;
                anchorY = borderRect.top - ty;
                break;
            case 6:
                anchorX = borderRect.right - tx;
                break;
            case 5:
                anchorY = borderRect.top - ty;
                break;
            case 2:
                anchorX = borderRect.left - tx;
                anchorY = borderRect.bottom - ty;
                break;
            case 3:
                anchorX = borderRect.right - tx;
                anchorY = borderRect.bottom - ty;
                break;
            case 7:
                anchorY = borderRect.bottom - ty;
                break;
            case 8:
                anchorX = borderRect.centerX() - tx;
                anchorY = borderRect.centerY() - ty;
                break;
        }

        offset.x = anchorX;
        offset.y = anchorY;
    }

    /**
     * Changes the height of {@code r} to match the aspect ratio and keeps it vertically inside {@code bounds}.
     */
    public static void fitVertically(RectF r, RectF bounds, float aspectRatio) {
        float h0 = r.height();
        // g is half the surplus height: height 300, width 200 and ratio 1 give g = 50, so inset
        // moves the top down and the bottom up by 50 each; a negative g grows the rect evenly
        // instead.
        float g = (h0 - r.width() / aspectRatio) / 2;
        r.inset(0, g);

        // The top check runs first, so if r is taller than bounds the bottom check wins and the
        // rect ends aligned to bounds.bottom with its top still outside.
        if (r.top < bounds.top) {
            r.offset(0, bounds.top - r.top);
        }
        if (r.bottom > bounds.bottom) {
            r.offset(0, bounds.bottom - r.bottom);
        }
    }

    /**
     * Changes the width of {@code r} to match the aspect ratio and keeps it horizontally inside {@code bounds}.
     */
    public static void fitHorizontally(RectF r, RectF bounds, float aspectRatio) {
        float w0 = r.width();
        // Here the height is kept and the width changes: height 100, ratio 1.5 and width 200 give
        // g = 25, leaving width 150.
        float g = (w0 - r.height() * aspectRatio) / 2;
        r.inset(g, 0);

        if (r.left < bounds.left) {
            r.offset(bounds.left - r.left, 0);
        }
        if (r.right > bounds.right) {
            r.offset(bounds.right - r.right, 0);
        }
    }

    /**
     * Sets only r.top from the proposed y, keeping r.bottom fixed; r is changed in place and
     * offset.y may change as a side effect.
     */
    public final void dragTopEdge(RectF r, float y, RectF bounds, float snap, float aspectRatio, boolean aspectViolated, boolean lockModeOn) {

        final float skid = 1.05f;
        final float snapFactor = 2f;

        // Above coordinate 0 the drag is damped: y = -21 becomes -20, and offset.y rises by about
        // 18.2, since subtracting a negative value adds to it.
        if (y < 0) {
            // bounce
            y /= skid;
            offset.y -= y / 1.1f;
        }
        if (y < bounds.top) {
            // resistance
            offset.y -= (y - bounds.top) / snapFactor;
        }

        // Any y above bounds.top also passes this test because the difference is negative, so such
        // a y is clamped to bounds.top; the bounce and resistance steps above only move offset.
        if (y - bounds.top < snap) {
            // snap
            y = bounds.top;
        }

        float left = r.left;

        float bottom = r.bottom;
        if (bottom - y < minHeight) {
            y = bottom - minHeight;
        }

        if (bottom - y > maxHeight) {
            y = bottom - maxHeight;
        }

        // Clamping to the height limits can move y back within snap distance of the top, which is
        // why the snap test is repeated after them.
        if (y - bounds.top < snap) {
            y = bounds.top;
        }

        if (aspectRatio > 0) {
            // lock
            float width = (bottom - y) * aspectRatio;
            // With a ratio, the width implied by the new height must also respect its limits:
            // bottom 500, ratio 2 and minWidth 100 force y to at most 450, a height of 50, unless
            // that would cross bounds.top.
            if (width < minWidth) {
                y = Math.max(bounds.top, bottom - minWidth / aspectRatio);
                width = (bottom - y) * aspectRatio;
            }

            if (width > maxWidth) {
                y = Math.max(bounds.top, bottom - maxWidth / aspectRatio);
                width = (bottom - y) * aspectRatio;
            }

            // When both flags are set, the height is capped at bounds.width() / ratio, the tallest
            // box whose width still fits the bounds.
            if (aspectViolated && lockModeOn) {
                float xAspect = bounds.width() / aspectRatio;
                y = Math.max(y, Math.max(bounds.top, bottom - xAspect));
            } else {
                // Otherwise a violated ratio limits the width reaching left of r.right, and lock
                // mode limits the width reaching right of r.left, each by the room left to that
                // side of the bounds.
                if (aspectViolated && r.right - width < bounds.left) {
                    y = Math.max(bounds.top, bottom - (r.right - bounds.left) / aspectRatio);
                    width = (bottom - y) * aspectRatio;
                }
                if (lockModeOn && width + left > bounds.right) {
                    float py = Math.max(bounds.top, bottom - (bounds.right - left) / aspectRatio);
                    y = Math.max(y, py);
                }
            }
        }

        r.top = y;
    }

    /**
     * Mirror of dragTopEdge on the x axis: r.right stays fixed, only r.left is written, and the
     * ratio links the sides as height = width / ratio.
     */
    public final void dragLeftEdge(RectF r, float x, RectF bounds, float snap, float aspectRatio, boolean aspectViolated, boolean lockModeOn) {

        final float skid = 1.05f;
        final float snapFactor = 2f;

        // The bounce threshold here is the fixed coordinate 0, whereas the right and bottom edges
        // take theirs as a parameter.
        if (x < 0) {
            // bounce
            x /= skid;
            offset.x -= x / 1.1f;
        }
        if (x < bounds.left) {
            // resistance
            offset.x -= (x - bounds.left) / snapFactor;
        }

        if (x - bounds.left < snap) {
            // snap
            x = bounds.left;
        }

        float right = r.right;
        if (right - x < minWidth) {
            x = right - minWidth;
        }

        if (right - x > maxWidth) {
            x = right - maxWidth;
        }

        if (x - bounds.left < snap) {
            x = bounds.left;
        }

        if (aspectRatio > 0) {
            // lock
            float height = (right - x) / aspectRatio;
            if (height < minHeight) {
                x = Math.max(bounds.left, right - minHeight * aspectRatio);
                height = (right - x) / aspectRatio;
            }

            if (height > maxHeight) {
                x = Math.max(bounds.left, right - maxHeight * aspectRatio);
                height = (right - x) / aspectRatio;
            }

            if (aspectViolated && lockModeOn) {
                float xAspect = bounds.height() * aspectRatio;
                x = Math.max(x, Math.max(bounds.left, right - xAspect));
            } else {
                if (aspectViolated && r.bottom - height < bounds.top) {
                    x = Math.max(bounds.left, right - (r.bottom - bounds.top) * aspectRatio);
                    height = (right - x) / aspectRatio;
                }
                if (lockModeOn && height + r.top > bounds.bottom) {
                    float px = Math.max(bounds.left, right - ((bounds.bottom - r.top) * aspectRatio));
                    x = Math.max(x, px);
                }
            }
        }

        r.left = x;
    }

    /**
     * Moves r.right with r.left fixed; resistX, not bounds.right, marks where damping starts.
     */
    public final void dragRightEdge(RectF r, float x, RectF bounds, int resistX, float snap, float aspectRatio, boolean aspectViolated, boolean lockModeOn) {

        final float skid = 1.05f;
        final float snapFactor = 2f;

        // Only the overshoot past resistX is damped: resistX 1000 and x 1105 give x = 1100, and
        // offset.x drops by 100 / 1.1, about 90.9.
        if (x > resistX) {
            // bounce
            x = resistX + (x - resistX) / skid;
            offset.x -= (x - resistX) / 1.1f;
        }
        if (x > bounds.right) {
            // resistance
            offset.x -= (x - bounds.right) / snapFactor;
        }

        // Any x beyond bounds.right gives a negative difference, so such an x is set to
        // bounds.right.
        if (bounds.right - x < snap) {
            // snap
            x = bounds.right;
        }

        float left = r.left;
        if (x - left < minWidth) {
            x = left + minWidth;
        }

        if (x - left > maxWidth) {
            x = left + maxWidth;
        }

        if (bounds.right - x < snap) {
            x = bounds.right;
        }

        if (aspectRatio > 0) {
            // lock
            float height = (x - left) / aspectRatio;
            // Math.min keeps the growth needed for minHeight from pushing the edge past
            // bounds.right.
            if (height < minHeight) {
                x = Math.min(bounds.right, left + minHeight * aspectRatio);
                height = (x - left) / aspectRatio;
            }

            if (height > maxHeight) {
                x = Math.min(bounds.right, left + maxHeight * aspectRatio);
                height = (x - left) / aspectRatio;
            }

            if (aspectViolated && lockModeOn) {
                float xAspect = bounds.height() * aspectRatio;
                x = Math.min(x, Math.min(bounds.right, left + xAspect));
            } else {
                if (aspectViolated && r.bottom - height < bounds.top) {
                    x = Math.min(bounds.right, left + (r.bottom - bounds.top) * aspectRatio);
                    height = (x - left) / aspectRatio;
                }
                if (lockModeOn && height + r.top > bounds.bottom) {
                    float px = Math.min(bounds.right, left + (bounds.bottom - r.top) * aspectRatio);
                    x = Math.min(x, px);
                }
            }
        }

        r.right = x;
    }

    /**
     * Moves r.bottom with r.top fixed; the damping constants are declared inside their branches
     * but match those of the other three drag methods.
     */
    public final void dragBottomEdge(RectF r, float y, RectF bounds, int resistY, float snap, float aspectRatio, boolean aspectViolated, boolean lockModeOn) {

        if (y > resistY) {
            // bounce
            float skid = 1.05f;
            y = resistY + (y - resistY) / skid;
            offset.y -= (y - resistY) / 1.1f;
        }
        if (y > bounds.bottom) {
            // resistance
            float snapFactor = 2f;
            offset.y -= (y - bounds.bottom) / snapFactor;
        }

        if (bounds.bottom - y < snap) {
            // snap
            y = bounds.bottom;
        }

        float top = r.top;
        if (y - top < minHeight) {
            y = top + minHeight;
        }

        if (y - top > maxHeight) {
            y = top + maxHeight;
        }

        if (bounds.bottom - y < snap) {
            y = bounds.bottom;
        }

        if (aspectRatio > 0) {
            // lock
            float width = (y - top) * aspectRatio;
            if (width < minWidth) {
                y = Math.min(bounds.bottom, top + minWidth / aspectRatio);
                width = (y - r.top) * aspectRatio;
            }

            if (width > maxWidth) {
                y = Math.min(bounds.bottom, top + maxWidth / aspectRatio);
                width = (y - r.top) * aspectRatio;
            }

            // As in dragTopEdge, both flags cap the height at bounds.width() / ratio; otherwise
            // the checks bound the width reaching left of r.right or right of r.left.
            if (aspectViolated && lockModeOn) {
                float xAspect = bounds.width() / aspectRatio;
                y = Math.min(y, Math.min(bounds.bottom, top + xAspect));
            } else {
                if (aspectViolated && r.right - width < bounds.left) {
                    y = Math.min(bounds.bottom, top + (r.right - bounds.left) / aspectRatio);
                    width = (y - r.top) * aspectRatio;
                }
                if (lockModeOn && width + r.left > bounds.right) {
                    float py = Math.min(bounds.bottom, top + (bounds.right - r.left) / aspectRatio);
                    y = Math.min(y, py);
                }
            }
        }
        r.bottom = y;
    }

}
