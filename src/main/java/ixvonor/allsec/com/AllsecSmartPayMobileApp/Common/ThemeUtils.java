/*
 * Theme helpers for the screens: overrideTransition sets the slide animations for closing a
 * SlidingDrawer, and resolveAttribute looks an attribute up in the context's theme, returning an
 * inline value or a resource id. Every other int method except getThemeColorValue forwards its
 * arguments to resolveAttribute unchanged, so each name returns the same number whatever kind of
 * value the name suggests. getThemeColorValue does its own lookup and returns only the resource
 * id.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.util.TypedValue;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public abstract class ThemeUtils {

    public static void overrideTransition(SlidingDrawer activity) {
        // OVERRIDE_TRANSITION_CLOSE sets the animation used when the activity closes: the incoming
        // screen slides in from the right and the closing one slides out to the left. This
        // Activity method exists only from API level 34.
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.slide_in_right, R.anim.slide_out_left);
    }

    // The contrast value is read but not used
    public static void readContrast(UiModeManager uiModeManager) {
         uiModeManager.getContrast();
    }

    /**
     * Resolves a theme attribute. A color, number or flag is returned as its value; a drawable,
     * color list or style as its resource id.
     */
    public static int resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Passing true follows references to their final value. If the attribute is not in the
        // theme, the call returns false and value keeps its zeroed fields, so the result is 0.
        context.getTheme().resolveAttribute(attr, value, true);
        // The int range covers the decimal, hex, boolean and colour types. A colour #FF0000
        // resolves to TYPE_INT_COLOR_RGB8 and returns data 0xFFFF0000, even when it is reached
        // through a @color reference.
        boolean inline = value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT;
        // Anything else returns resourceId when one is set. A drawable file resolves to a path
        // string with a non-zero id, so the id is returned. A value without an id, such as an
        // inline dimension, returns its raw data instead.
        return inline || value.resourceId == 0 ? value.data : value.resourceId;
    }

    // The screens read the same attribute lookup under these names.
    public static int applyAttr(Context context, int attr) { return resolveAttribute(context, attr); }
    /**
     * Colour names return the colour integer for a plain colour, but the resource id when the
     * attribute points to a colour state list file.
     */
    public static int applyColorAttr(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int applyColorAttribute(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int applyTheme(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int applyThemeAttr(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int applyThemeAttribute(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int applyThemeBackground(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int applyThemeResource(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getAttr(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getAttrColor(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getAttributeColor(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getAttributeResourceId(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getAttributeValue(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getAttrResource(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getAttrResourceId(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getAttrValue(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getColor(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getColorAttr(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getColorFromAttr(Context context, int attr) { return resolveAttribute(context, attr); }
    /**
     * A colour state list file resolves to its path string, so the id is returned; a plain colour
     * in the same attribute returns the colour value instead.
     */
    public static int getColorStateListAttr(Context context, int attr) { return resolveAttribute(context, attr); }
    /**
     * Drawable names return an id only for drawable resources; an attribute that holds a colour
     * returns the colour integer, which is not a resource id.
     */
    public static int getDrawableFromAttr(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getResIdFromAttr(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getResourceAttr(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getResourceId(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getSystemColorDrawableFromThemeColor(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getSystemColorFromThemeColor(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getThemeAttr(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getThemeAttrColor(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getThemeAttribute(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getThemeColor(Context context, int attr) { return resolveAttribute(context, attr); }
    // The tab code reads this one as a drawable: the theme colour's resource (a colour gives a ColorDrawable).
    public static int getThemeColorValue(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // Only the id is read, so a colour written inline in the theme, which has no resource id,
        // yields 0.
        return value.resourceId;
    }
    /**
     * A dimension returns either a dimen resource id or, for an inline value, TypedValue's packed
     * complex data; neither is a size in pixels.
     */
    public static int getThemeDimension(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getThemeDrawable(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getThemeDrawableRes(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getThemeResource(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getThemeResourceId(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getThemeSize(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getThemeTextColor(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int getThemeValue(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveAttr(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveAttrColor(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveAttributeValue(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveAttrResId(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveAttrResource(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveAttrValue(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveColor(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveColorAttr(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveColorAttribute(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveColorRes(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveColorStateList(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveColorValue(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveDimension(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveDrawable(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveDrawableRes(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveIcon(Context context, int attr) { return resolveAttribute(context, attr); }
    /**
     * Integer and boolean attributes fall in the inline range and return their data directly.
     */
    public static int resolveInt(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveResource(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveResourceAttr(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveResourceId(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveThemeAttr(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveThemeAttribute(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveThemeColor(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveThemeDrawable(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveThemeIcon(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveThemeInt(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int resolveThemeValue(Context context, int attr) { return resolveAttribute(context, attr); }
    /**
     * The theme colour names here return the colour integer for a plain colour, unlike
     * getThemeColorValue, which returns only the resource id.
     */
    public static int themeColor(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int themeColorRes(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int themeResource(Context context, int attr) { return resolveAttribute(context, attr); }
    public static int themeValue(Context context, int attr) { return resolveAttribute(context, attr); }
}
