/*
 * Item decoration that draws debug lines over a carousel list after its items are drawn, one line
 * per entry in items. Each line's color is a blend of two fixed colors. Its placement follows the
 * layout manager: a stroke along Y at x 0 when the carousel is horizontal, otherwise a stroke
 * along X at y 0. The end points are pulled in by padding depending on the orientation value. The
 * RecyclerView's layout manager must be a CarouselLayoutManager, or the casts throw
 * ClassCastException.
 */
package carousel.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class CarouselDecoration extends RecyclerView.ItemDecoration {

    /**
     * Reused for every line; its stroke width and color are reset on each draw pass.
     */
    public final Paint paint;
    public final List items;

    public CarouselDecoration() {
        this.paint = new Paint();
        // An unmodifiable list, so its contents are fixed at the moment it is built here.
        this.items = Collections.unmodifiableList(new ArrayList());
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent);
        float centerXPercentage = 0.0f;
        // The dimension resource replaces the 5-pixel width set in the constructor on every pass.
        paint.setStrokeWidth(parent.getResources().getDimension(R.dimen.carousel_debug_stroke));
        for (Object item : (List<Object>) items) {
            item.getClass();
            // Blend the two debug colors channel by channel
            float inverse = 1.0f - centerXPercentage;
            // With centerXPercentage at 0, inverse is 1, so each channel equals the first color's
            // channel and the second color adds nothing; at 0.5 each channel would be the midpoint
            // of the two. The int casts drop any fraction.
            float alpha = Color.alpha(-65281) * inverse + Color.alpha(-16776961) * centerXPercentage;
            float red = Color.red(-65281) * inverse + Color.red(-16776961) * centerXPercentage;
            float green = Color.green(-65281) * inverse + Color.green(-16776961) * centerXPercentage;
            float blue = Color.blue(-65281) * inverse + Color.blue(-16776961) * centerXPercentage;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            int offset = 0;
            float startX;
            float startY;
            float endX;
            float endY;
            // When isHorizontal() is true, the line runs along Y at x = 0. Otherwise it runs along X at y =
            // 0.
            if (((CarouselLayoutManager) parent.getLayoutManager()).isHorizontal()) {
                // A new CarouselOrientation is built for each end point; both wrap the same layout
                // manager, so they agree on orientation.
                CarouselOrientation keylines = new CarouselOrientation((CarouselLayoutManager) parent.getLayoutManager());
                switch (keylines.orientation) {
                    case 0:
                        break;
                    default:
                        // Orientation 0 keeps the start offset at 0. Other orientations start at
                        // the top padding.
                        offset = keylines.layoutManager.getPaddingTop();
                        break;
                }
                // Example: a horizontal carousel with orientation 1, height 400, top padding 16
                // and bottom padding 24 gets a line from (0, 16) to (0, 376).
                startY = offset;
                CarouselOrientation keylines2 = new CarouselOrientation((CarouselLayoutManager) parent.getLayoutManager());
                int end;
                switch (keylines2.orientation) {
                    case 0:
                        // Orientation 0 runs to the full height, matching its start at 0; other
                        // orientations stop short by the bottom padding.
                        end = keylines2.layoutManager.getHeight();
                        break;
                    default:
                        end = keylines2.layoutManager.getHeight() - keylines2.layoutManager.getPaddingBottom();
                        break;
                }
                endY = end;
                endX = 0.0f;
                item.getClass();
                startX = 0.0f;
            } else {
                CarouselOrientation keylines = new CarouselOrientation((CarouselLayoutManager) parent.getLayoutManager());
                switch (keylines.orientation) {
                    case 0:
                        offset = keylines.layoutManager.getPaddingLeft();
                        break;
                    default:
                        break;
                }
                // Example: a vertical carousel with orientation 0, width 300 and left and right
                // padding of 10 gets a line from (10, 0) to (290, 0).
                startX = offset;
                CarouselOrientation keylines2 = new CarouselOrientation((CarouselLayoutManager) parent.getLayoutManager());
                int end;
                switch (keylines2.orientation) {
                    case 0:
                        // For orientation 0 the end is the width minus the right padding. Otherwise it is
                        // the width itself.
                        end = keylines2.layoutManager.getWidth() - keylines2.layoutManager.getPaddingRight();
                        break;
                    default:
                        end = keylines2.layoutManager.getWidth();
                        break;
                }
                endX = end;
                endY = 0.0f;
                item.getClass();
                startY = 0.0f;
            }
            // Runs in onDrawOver, so the line is painted on top of the child views.
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }
}
