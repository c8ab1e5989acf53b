package crop;

import android.content.res.Resources;
import android.graphics.Typeface;

/**
 * The typeface of the claim-type captions of the new-claim grid (API 26 and up): the system
 * default face.
 */
public final class IconTypeface {
    private IconTypeface() {
    }

    public static Typeface create(Resources resources) {
        return Typeface.DEFAULT;
    }
}
