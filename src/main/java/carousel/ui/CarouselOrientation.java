package carousel.ui;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * A carousel layout manager with its orientation (0 horizontal, 1 vertical), which picks the
 * padding that the parent's edges leave out.
 */
public final class CarouselOrientation {
    public final int orientation;
    public final CarouselLayoutManager layoutManager;

    public CarouselOrientation(CarouselLayoutManager layoutManager) {
        this.orientation = layoutManager.getOrientation();
        this.layoutManager = layoutManager;
    }
}
