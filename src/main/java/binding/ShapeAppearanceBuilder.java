package binding;

import androidx.annotation.NonNull;

import com.google.android.material.shape.a_2;
import com.google.android.material.shape.b_2;
import com.google.android.material.shape.c_2;
import com.google.android.material.shape.d_2;
import com.google.android.material.shape.e_2;
import com.google.android.material.shape.j_2;
import com.google.android.material.shape.k_2;

/**
 * Collects the four corner treatments, four corner sizes and four edge treatments, then copies
 * them into a k_2 in build(). Fields are public and typed Object, so anything can be stored in
 * them directly.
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
        // Defaults: j_2 for all corners, a_2 of 0.0f for all sizes and e_2 for all edges.
        topLeftCorner = new j_2();
        topRightCorner = new j_2();
        bottomRightCorner = new j_2();
        bottomLeftCorner = new j_2();
        topLeftCornerSize = new a_2(0.0f);
        topRightCornerSize = new a_2(0.0f);
        bottomRightCornerSize = new a_2(0.0f);
        bottomLeftCornerSize = new a_2(0.0f);
        topLeftEdge = new e_2();
        topRightEdge = new e_2();
        bottomRightEdge = new e_2();
        bottomLeftEdge = new e_2();
    }

    /**
     * All twelve fields stay null until they are set.
     */
    public ShapeAppearanceBuilder() {}

    /**
     * Returns early when treatment is neither a j_2 nor a d_2, including when it is null, because
     * instanceof is false for null.
     */
    public static void validateTreatment(@NonNull c_2 treatment) {
        c_2 checked;
        if (treatment instanceof j_2) {
            checked = (j_2) treatment;
        } else if (!(treatment instanceof d_2)) {
            return;
        } else {
            checked = (d_2) treatment;
        }

        checked.getClass();
    }

    /**
     * Each cast throws ClassCastException if a public field holds an object of another type. Null
     * fields cast without error and reach the model as null.
     */
    @NonNull
    public final k_2 build() {
        k_2 model = new k_2(0);
        model.a = (c_2) this.topLeftCorner;
        model.b = (c_2) this.topRightCorner;
        model.c = (c_2) this.bottomRightCorner;
        model.d = (c_2) this.bottomLeftCorner;
        model.e = (b_2) this.topLeftCornerSize;
        model.f = (b_2) this.topRightCornerSize;
        model.g = (b_2) this.bottomRightCornerSize;
        model.h = (b_2) this.bottomLeftCornerSize;
        model.i = (e_2) this.topLeftEdge;
        model.j = (e_2) this.topRightEdge;
        model.k = (e_2) this.bottomRightEdge;
        model.l = (e_2) this.bottomLeftEdge;
        return model;
    }

    /**
     * Each size setter replaces the stored value with a new a_2, so earlier instances are not
     * changed.
     */
    public final void setBottomLeftCornerSize(float bottomLeftCornerSize) {
        this.bottomLeftCornerSize = new a_2(bottomLeftCornerSize);
    }

    public final void setBottomRightCornerSize(float bottomRightCornerSize) {
        this.bottomRightCornerSize = new a_2(bottomRightCornerSize);
    }

    public final void setTopLeftCornerSize(float topLeftCornerSize) {
        this.topLeftCornerSize = new a_2(topLeftCornerSize);
    }

    public final void setTopRightCornerSize(float topRightCornerSize) {
        this.topRightCornerSize = new a_2(topRightCornerSize);
    }
}
