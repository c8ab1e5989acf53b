/*
 * Reads a flag, three theme colours and the display density from a Context once, at construction,
 * so later code can use them as plain fields.
 */
package app.ui.metrics;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ResolvedAttributes {

  /**
   * Math.round gives 5 here.
   */
  public static final int FIVE = (int) Math.round(5.1000000000000005);
  public final boolean enabled;
  public final int primaryColor;
  public final int secondaryColor;
  public final int surfaceColor;
  public final float density;

  public ResolvedAttributes(Context context) {
    // When an attribute is not in the theme, the given defaults apply: false for the flag and 0
    // for each colour.
    enabled = MaterialAttributes.resolveBoolean(context, R.attr.enableMotionBackdrop, false);
    primaryColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    secondaryColor = MaterialColors.getColor(context, R.attr.colorSecondary, 0);
    surfaceColor = MaterialColors.getColor(context, R.attr.colorSurfaceDim, 0);
    density = context.getResources().getDisplayMetrics().density;
  }
}
