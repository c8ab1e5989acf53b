package app.sheet;

import android.view.View;

import androidx.core.view.k0_2;
import androidx.core.view.p0_2;
import androidx.core.view.v0_2;

import com.google.android.material.animation.AnimationUtils;

import java.util.List;

public final class InsetTranslationListener extends k0_2
{
    public final View sheetView;
    public final int[] location = new int[2];
    public int minTranslation;
    public int translationOffset;

    public InsetTranslationListener(View view)
    {
        this.sheetView = view;
    }

    /**
     * Moves the sheet along with the first running animation whose type mask includes bit 8.
     */
    @Override
    public final v0_2 a(v0_2 insets, List runningAnimations)
    {
        for (p0_2 animation : (List<p0_2>) runningAnimations)
        {
            if ((animation.a.getTypeMask() & 8) != 0)
            {
                float fraction = animation.a.getInterpolatedFraction();
                // Runs from translationOffset at fraction 0 to 0 at fraction 1; an offset of 200
                // at fraction 0.25 gives 150.
                float interpolatedValue = AnimationUtils.lerp(translationOffset, 0, fraction);
                sheetView.setTranslationY(interpolatedValue);
                break;
            }
        }

        // Insets pass through unchanged; only the translation is adjusted.
        return insets;
    }
}
