package binding;

import androidx.annotation.NonNull;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Collects the four corner treatments, four corner sizes and four edge treatments, then hands
 * them to ShapeAppearanceModel's builder in build(). Fields are public and typed Object, so
 * anything can be stored in them directly.
 */
public final class ShapeAppearanceBuilder {
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;
    public Object topLeftCornerSize;
    public Object topRightCornerSize;
    public Object bottomRightCornerSize;
    public Object bottomLeftCornerSize;
    public Object topLeftEdge;
    public Object topRightEdge;
    public Object bottomRightEdge;
    public Object bottomLeftEdge;
    // The views of the application information screen, which keeps them here as well.
    public Object rootLayout;
    public Object iconImage;
    public Object logoImage;
    public Object appBarLayout;
    public Object headerText;
    public Object labelText;

    /**
     * Any variant other than 2 leaves every field null, the same as the no-argument constructor.
     */
    public ShapeAppearanceBuilder(int variant) {
        // Only variant 2 starts out with the default shape values
        if (variant != 2) {
            return;
        }
        // Defaults: RoundedCornerTreatment for all corners, AbsoluteCornerSize of 0.0f for all sizes and EdgeTreatment for all edges.
        topLeftCorner = new RoundedCornerTreatment();
        topRightCorner = new RoundedCornerTreatment();
        bottomRightCorner = new RoundedCornerTreatment();
        bottomLeftCorner = new RoundedCornerTreatment();
        topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        topRightCornerSize = new AbsoluteCornerSize(0.0f);
        bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        topLeftEdge = new EdgeTreatment();
        topRightEdge = new EdgeTreatment();
        bottomRightEdge = new EdgeTreatment();
        bottomLeftEdge = new EdgeTreatment();
    }

    /**
     * All twelve fields stay null until they are set.
     */
    public ShapeAppearanceBuilder() {}

    /**
     * Returns early when treatment is neither a RoundedCornerTreatment nor a CutCornerTreatment, including when it is null, because
     * instanceof is false for null.
     */
    public static void validateTreatment(@NonNull CornerTreatment treatment) {
        CornerTreatment checked;
        if (treatment instanceof RoundedCornerTreatment) {
            checked = (RoundedCornerTreatment) treatment;
        } else if (!(treatment instanceof CutCornerTreatment)) {
            return;
        } else {
            checked = (CutCornerTreatment) treatment;
        }

        checked.getClass();
    }

    /**
     * Each cast throws ClassCastException if a public field holds an object of another type. Null
     * fields cast without error and reach the model as null.
     */
    @NonNull
    public final ShapeAppearanceModel build() {
        return ShapeAppearanceModel.builder()
                .setTopLeftCorner((CornerTreatment) this.topLeftCorner)
                .setTopRightCorner((CornerTreatment) this.topRightCorner)
                .setBottomRightCorner((CornerTreatment) this.bottomRightCorner)
                .setBottomLeftCorner((CornerTreatment) this.bottomLeftCorner)
                .setTopLeftCornerSize((CornerSize) this.topLeftCornerSize)
                .setTopRightCornerSize((CornerSize) this.topRightCornerSize)
                .setBottomRightCornerSize((CornerSize) this.bottomRightCornerSize)
                .setBottomLeftCornerSize((CornerSize) this.bottomLeftCornerSize)
                .setTopEdge((EdgeTreatment) this.topLeftEdge)
                .setRightEdge((EdgeTreatment) this.topRightEdge)
                .setBottomEdge((EdgeTreatment) this.bottomRightEdge)
                .setLeftEdge((EdgeTreatment) this.bottomLeftEdge)
                .build();
    }

    /**
     * Each size setter replaces the stored value with a new AbsoluteCornerSize, so earlier instances are not
     * changed.
     */
    public final void setBottomLeftCornerSize(float bottomLeftCornerSize) {
        this.bottomLeftCornerSize = new AbsoluteCornerSize(bottomLeftCornerSize);
    }

    public final void setBottomRightCornerSize(float bottomRightCornerSize) {
        this.bottomRightCornerSize = new AbsoluteCornerSize(bottomRightCornerSize);
    }

    public final void setTopLeftCornerSize(float topLeftCornerSize) {
        this.topLeftCornerSize = new AbsoluteCornerSize(topLeftCornerSize);
    }

    public final void setTopRightCornerSize(float topRightCornerSize) {
        this.topRightCornerSize = new AbsoluteCornerSize(topRightCornerSize);
    }
}
