/*
 * Moves a sheet view vertically in step with the keyboard (IME) insets animation. onProgress looks
 * for the first running animation whose type mask has bit 8 set. It sets the view's translationY
 * from translationOffset toward 0 as that animation advances. The caller must set
 * translationOffset before the animation runs.
 */
package app.sheet;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

import java.util.List;

public final class InsetTranslationListener extends WindowInsetsAnimationCompat.Callback
{
    public final View sheetView;
    public final int[] location = new int[2];
    public int minTranslation;
    public int translationOffset;

    public InsetTranslationListener(View view)
    {
        // Dispatch mode 0 is DISPATCH_MODE_STOP, so the insets animation is not passed on to child
        // views.
        super(0);
        this.sheetView = view;
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations)
    {
        for (WindowInsetsAnimationCompat animation : (List<WindowInsetsAnimationCompat>) runningAnimations)
        {
            if ((animation.getTypeMask() & 8) != 0)
            {
                float fraction = animation.getInterpolatedFraction();
                // The offset falls to 0 as the fraction rises, e.g. offset 300 at fraction 0.25
                // gives 225, and at fraction 1 gives 0.
                float interpolatedValue = AnimationUtils.lerp(translationOffset, 0, fraction);
                sheetView.setTranslationY(interpolatedValue);
                break;
            }
        }

        // The insets are returned unchanged; only the translation is affected.
        return insets;
    }
}
