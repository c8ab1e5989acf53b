/*
 * Holds attribute id tables as public static int arrays, each mixing raw integer ids with R.attr
 * references. In every array, any raw integer ids come first in ascending order, and the R.attr
 * references follow them. Many arrays overlap, sharing single entries or whole runs, but each
 * initializer creates its own array, so editing one leaves the others unchanged. The contents are
 * positional: inserting, removing or reordering an entry moves the index of every entry after it.
 */
package app.resources;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * The class is abstract and declares only static fields, so it acts purely as a holder and cannot
 * be instantiated directly.
 */
public abstract class AttributeIds {

    /**
     * Three ascending raw ids come before the elevation, expanded, liftOnScroll family and
     * statusBarForeground references. Its first raw id, 16842964, also opens sizeAttrs and appears
     * second in chipAttrs.
     */
    public static final int[] compatAttrs = {16842964, 16843919, 16844096, R.attr.elevation, R.attr.expanded, R.attr.liftOnScroll,
            R.attr.liftOnScrollColor, R.attr.liftOnScrollTargetViewId, R.attr.statusBarForeground};

    /**
     * Holds only the three layout_scroll references and no raw ids.
     */
    public static final int[] iconAttrs = {R.attr.layout_scrollEffect, R.attr.layout_scrollFlags, R.attr.layout_scrollInterpolator};

    /**
     * Holds only R.attr references: mostly badge and badgeWithText entries, plus offset, count and
     * number settings, all in name order. Keep that order when adding an entry.
     */
    public static final int[] textAttrs = {R.attr.autoAdjustToWithinGrandparentBounds, R.attr.backgroundColor, R.attr.badgeGravity, R.attr.badgeHeight, R.attr.badgeRadius, R.attr.badgeShapeAppearance,
            R.attr.badgeShapeAppearanceOverlay, R.attr.badgeText, R.attr.badgeTextAppearance, R.attr.badgeTextColor, R.attr.badgeVerticalPadding, R.attr.badgeWidePadding, R.attr.badgeWidth, R.attr.badgeWithTextHeight, R.attr.badgeWithTextRadius,
            R.attr.badgeWithTextShapeAppearance, R.attr.badgeWithTextShapeAppearanceOverlay, R.attr.badgeWithTextWidth, R.attr.horizontalOffset, R.attr.horizontalOffsetWithText, R.attr.largeFontVerticalOffsetAdjustment, R.attr.maxCharacterCount, R.attr.maxNumber, R.attr.number,
            R.attr.offsetAlignmentMode, R.attr.verticalOffset, R.attr.verticalOffsetWithText};

    /**
     * One raw id, 16843072, leads the array; the same id also sits in providerAttrs between
     * 16843071 and 16843087.
     */
    public static final int[] colorAttrs = {16843072, R.attr.compatShadowEnabled, R.attr.itemHorizontalTranslationEnabled, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay};

    /**
     * Its first five entries (three raw ids, backgroundTint and behavior_draggable) match the
     * first five of sliderAttrs. Its seven system-window-inset references also appear in
     * alignAttrs, which adds paddingStartSystemWindowInsets.
     */
    public static final int[] dimensionAttrs = {16843039, 16843040, 16843840, R.attr.backgroundTint, R.attr.behavior_draggable, R.attr.behavior_expandedOffset,
            R.attr.behavior_fitToContents, R.attr.behavior_halfExpandedRatio, R.attr.behavior_hideable, R.attr.behavior_peekHeight, R.attr.behavior_saveFlags, R.attr.behavior_significantVelocityThreshold, R.attr.behavior_skipCollapsed, R.attr.gestureInsetBottomIgnored, R.attr.marginLeftSystemWindowInsets,
            R.attr.marginRightSystemWindowInsets, R.attr.marginTopSystemWindowInsets, R.attr.paddingBottomSystemWindowInsets, R.attr.paddingLeftSystemWindowInsets, R.attr.paddingRightSystemWindowInsets, R.attr.paddingTopSystemWindowInsets, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay,
            R.attr.shouldRemoveExpandedCorners};

    /**
     * Holds only carousel_ references. The touchUp_ names come after touchUpMode because an
     * upper-case letter sorts before an underscore, which keeps byte-wise name order.
     */
    public static final int[] paddingAttrs = {R.attr.carousel_alignment, R.attr.carousel_backwardTransition, R.attr.carousel_emptyViewsBehavior, R.attr.carousel_firstView, R.attr.carousel_forwardTransition, R.attr.carousel_infinite,
            R.attr.carousel_nextState, R.attr.carousel_previousState, R.attr.carousel_touchUpMode, R.attr.carousel_touchUp_dampeningFactor, R.attr.carousel_touchUp_velocityThreshold};

    /**
     * Seven ascending raw ids come before the checkedIcon, chip, closeIcon and padding references.
     * The raw id 16843039 here also appears in dimensionAttrs, chipAttrs, sliderAttrs,
     * progressAttrs and navigationAttrs.
     */
    public static final int[] layoutAttrs = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            R.attr.checkedIcon, R.attr.checkedIconEnabled, R.attr.checkedIconTint, R.attr.checkedIconVisible, R.attr.chipBackgroundColor, R.attr.chipCornerRadius, R.attr.chipEndPadding, R.attr.chipIcon, R.attr.chipIconEnabled,
            R.attr.chipIconSize, R.attr.chipIconTint, R.attr.chipIconVisible, R.attr.chipMinHeight, R.attr.chipMinTouchTargetSize, R.attr.chipStartPadding, R.attr.chipStrokeColor, R.attr.chipStrokeWidth, R.attr.chipSurfaceColor,
            R.attr.closeIcon, R.attr.closeIconEnabled, R.attr.closeIconEndPadding, R.attr.closeIconSize, R.attr.closeIconStartPadding, R.attr.closeIconTint, R.attr.closeIconVisible, R.attr.ensureMinTouchTargetSize, R.attr.hideMotionSpec,
            R.attr.iconEndPadding, R.attr.iconStartPadding, R.attr.rippleColor, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, R.attr.showMotionSpec, R.attr.textEndPadding, R.attr.textStartPadding};

    /**
     * Holds the two clock face colour references; clockHandColor is kept separately in
     * gravityAttrs.
     */
    public static final int[] marginAttrs = {R.attr.clockFaceBackgroundColor, R.attr.clockNumberTextColor};

    /**
     * Pairs clockHandColor with materialCircleRadius and selectorSize. materialCircleRadius is
     * also the only entry of flowAttrs.
     */
    public static final int[] gravityAttrs = {R.attr.clockHandColor, R.attr.materialCircleRadius, R.attr.selectorSize};

    /**
     * shapeAttrs is a one-entry prefix of this array, holding behavior_autoHide alone.
     */
    public static final int[] spacingAttrs = {R.attr.behavior_autoHide, R.attr.behavior_autoShrink};

    /**
     * Raw id 16842766 leads, the same id that opens cornerAttrs and navigationAttrs, followed by
     * the fab and motion references. fabSize sorts before fab_colorDisabled because an upper-case
     * letter orders before the underscore.
     */
    public static final int[] backgroundAttrs = {16842766, R.attr.backgroundTint, R.attr.backgroundTintMode, R.attr.borderWidth, R.attr.elevation, R.attr.ensureMinTouchTargetSize,
            R.attr.fabCustomSize, R.attr.fabSize, R.attr.fab_colorDisabled, R.attr.fab_colorNormal, R.attr.fab_colorPressed, R.attr.fab_icon, R.attr.fab_size, R.attr.fab_stroke_visible, R.attr.fab_title,
            R.attr.hideMotionSpec, R.attr.hoveredFocusedTranslationZ, R.attr.maxImageSize, R.attr.pressedTranslationZ, R.attr.rippleColor, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, R.attr.showMotionSpec,
            R.attr.useCompatPadding};

    public static final int[] shapeAttrs = {R.attr.behavior_autoHide};

    /**
     * Holds only the item and line spacing references.
     */
    public static final int[] strokeAttrs = {R.attr.itemSpacing, R.attr.lineSpacing};

    /**
     * Two ascending raw ids come before the single foregroundInsidePadding reference.
     */
    public static final int[] visibilityAttrs = {16843017, 16843264, R.attr.foregroundInsidePadding};

    /**
     * Holds only window-inset references. paddingStartSystemWindowInsets sits between paddingRight
     * and paddingTop to keep name order.
     */
    public static final int[] alignAttrs = {R.attr.marginLeftSystemWindowInsets, R.attr.marginRightSystemWindowInsets, R.attr.marginTopSystemWindowInsets, R.attr.paddingBottomSystemWindowInsets, R.attr.paddingLeftSystemWindowInsets, R.attr.paddingRightSystemWindowInsets,
            R.attr.paddingStartSystemWindowInsets, R.attr.paddingTopSystemWindowInsets};

    /**
     * Holds the four backgroundInset references followed by backgroundTint.
     */
    public static final int[] motionAttrs = {R.attr.backgroundInsetBottom, R.attr.backgroundInsetEnd, R.attr.backgroundInsetStart, R.attr.backgroundInsetTop, R.attr.backgroundTint};

    /**
     * Two raw ids come before the dropDownBackgroundTint and simpleItem references.
     */
    public static final int[] rippleAttrs = {16843296, 16843916, R.attr.dropDownBackgroundTint, R.attr.simpleItemLayout, R.attr.simpleItemSelectedColor, R.attr.simpleItemSelectedRippleColor,
            R.attr.simpleItems};

    /**
     * Six raw ids lead. The four consecutive ones, 16843191 to 16843194, also open scrollAttrs.
     */
    public static final int[] sizeAttrs = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, R.attr.backgroundTint,
            R.attr.backgroundTintMode, R.attr.cornerRadius, R.attr.elevation, R.attr.icon, R.attr.iconGravity, R.attr.iconPadding, R.attr.iconSize, R.attr.iconTint, R.attr.iconTintMode,
            R.attr.rippleColor, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, R.attr.strokeColor, R.attr.strokeWidth, R.attr.toggleCheckedStateOnClick};

    /**
     * One raw id comes before the checkedButton and single-selection references.
     */
    public static final int[] cornerAttrs = {16842766, R.attr.checkedButton, R.attr.selectionRequired, R.attr.singleSelection};

    /**
     * One raw id comes before the day, year, range fill and nestedScrollable references.
     */
    public static final int[] checkAttrs = {16843277, R.attr.backgroundTint, R.attr.dayInvalidStyle, R.attr.daySelectedStyle, R.attr.dayStyle, R.attr.dayTodayStyle,
            R.attr.nestedScrollable, R.attr.rangeFillColor, R.attr.yearSelectedStyle, R.attr.yearStyle, R.attr.yearTodayStyle};

    public static final int[] scrollAttrs = {16843191, 16843192, 16843193, 16843194, R.attr.itemFillColor, R.attr.itemShapeAppearance,
            R.attr.itemShapeAppearanceOverlay, R.attr.itemStrokeColor, R.attr.itemStrokeWidth, R.attr.itemTextColor};

    /**
     * buttonTint and useMaterialThemeColors here also make up the whole of tintAttrs.
     */
    public static final int[] toolbarAttrs = {16843015, R.attr.buttonCompat, R.attr.buttonIcon, R.attr.buttonIconTint, R.attr.buttonIconTintMode, R.attr.buttonTint,
            R.attr.centerIfNoTextEnabled, R.attr.checkedState, R.attr.errorAccessibilityLabel, R.attr.errorShown, R.attr.useMaterialThemeColors};

    public static final int[] tintAttrs = {R.attr.buttonTint, R.attr.useMaterialThemeColors};

    /**
     * Holds only the shapeAppearance pair that many other arrays also carry.
     */
    public static final int[] elevationAttrs = {R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay};

    /**
     * Shares its last two entries, 16844159 and lineHeight, with switchAttrs; only the leading raw
     * id differs.
     */
    public static final int[] searchAttrs = {16843958, 16844159, R.attr.lineHeight};

    public static final int[] switchAttrs = {16842804, 16844159, R.attr.lineHeight};

    /**
     * Holds only the logo, navigationIconTint and centring references.
     */
    public static final int[] tabAttrs = {R.attr.logoAdjustViewBounds, R.attr.logoScaleType, R.attr.navigationIconTint, R.attr.subtitleCentered, R.attr.titleCentered};

    /**
     * Three ascending raw ids come before marginHorizontal and shapeAppearance.
     */
    public static final int[] radioAttrs = {16843093, 16843097, 16843173, R.attr.marginHorizontal, R.attr.shapeAppearance};

    /**
     * Holds only R.attr references. Several item entries, elevation and menu also appear in
     * chipAttrs.
     */
    public static final int[] textFieldAttrs = {R.attr.activeIndicatorLabelPadding, R.attr.backgroundTint, R.attr.elevation, R.attr.itemActiveIndicatorStyle, R.attr.itemBackground, R.attr.itemIconSize,
            R.attr.itemIconTint, R.attr.itemPaddingBottom, R.attr.itemPaddingTop, R.attr.itemRippleColor, R.attr.itemTextAppearanceActive, R.attr.itemTextAppearanceActiveBoldEnabled, R.attr.itemTextAppearanceInactive, R.attr.itemTextColor, R.attr.labelVisibilityMode,
            R.attr.menu};

    /**
     * Four raw ids lead, followed by the drawer, divider, header, item, shape and subheader
     * references.
     */
    public static final int[] chipAttrs = {16842931, 16842964, 16842973, 16843039, R.attr.bottomInsetScrimEnabled, R.attr.dividerInsetEnd, R.attr.dividerInsetStart,
            R.attr.drawerLayoutCornerSize, R.attr.elevation, R.attr.headerLayout, R.attr.itemBackground, R.attr.itemHorizontalPadding, R.attr.itemIconPadding, R.attr.itemIconSize, R.attr.itemIconTint, R.attr.itemMaxLines,
            R.attr.itemRippleColor, R.attr.itemShapeAppearance, R.attr.itemShapeAppearanceOverlay, R.attr.itemShapeFillColor, R.attr.itemShapeInsetBottom, R.attr.itemShapeInsetEnd, R.attr.itemShapeInsetStart, R.attr.itemShapeInsetTop, R.attr.itemTextAppearance,
            R.attr.itemTextAppearanceActiveBoldEnabled, R.attr.itemTextColor, R.attr.itemVerticalPadding, R.attr.menu, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, R.attr.subheaderColor, R.attr.subheaderInsetEnd, R.attr.subheaderInsetStart,
            R.attr.subheaderTextAppearance, R.attr.topInsetScrimEnabled};

    public static final int[] flowAttrs = {R.attr.materialCircleRadius};

    public static final int[] gridAttrs = {R.attr.insetForeground};

    public static final int[] barrierAttrs = {R.attr.behavior_overlapTop};

    /**
     * Holds the cornerFamily and cornerSize references, each as a general value followed by its
     * four per-corner variants.
     */
    public static final int[] carouselAttrs = {R.attr.cornerFamily, R.attr.cornerFamilyBottomLeft, R.attr.cornerFamilyBottomRight, R.attr.cornerFamilyTopLeft, R.attr.cornerFamilyTopRight, R.attr.cornerSize,
            R.attr.cornerSizeBottomLeft, R.attr.cornerSizeBottomRight, R.attr.cornerSizeTopLeft, R.attr.cornerSizeTopRight};

    public static final int[] sliderAttrs = {16843039, 16843040, 16843840, R.attr.backgroundTint, R.attr.behavior_draggable, R.attr.coplanarSiblingViewId,
            R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay};

    /**
     * One raw id comes before the action, animation, background overlay, tint, elevation and shape
     * references.
     */
    public static final int[] progressAttrs = {16843039, R.attr.actionTextColorAlpha, R.attr.animationMode, R.attr.backgroundOverlayColorAlpha, R.attr.backgroundTint, R.attr.backgroundTintMode,
            R.attr.elevation, R.attr.maxActionInlineWidth, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay};

    /**
     * Holds only tab references.
     */
    public static final int[] fontAttrs = {R.attr.tabBackground, R.attr.tabContentStart, R.attr.tabGravity, R.attr.tabIconTint, R.attr.tabIconTintMode, R.attr.tabIndicator,
            R.attr.tabIndicatorAnimationDuration, R.attr.tabIndicatorAnimationMode, R.attr.tabIndicatorColor, R.attr.tabIndicatorFullWidth, R.attr.tabIndicatorGravity, R.attr.tabIndicatorHeight, R.attr.tabInlineLabel, R.attr.tabMaxWidth, R.attr.tabMinWidth,
            R.attr.tabMode, R.attr.tabPadding, R.attr.tabPaddingBottom, R.attr.tabPaddingEnd, R.attr.tabPaddingStart, R.attr.tabPaddingTop, R.attr.tabRippleColor, R.attr.tabSelectedTextAppearance, R.attr.tabSelectedTextColor,
            R.attr.tabTextAppearance, R.attr.tabTextColor, R.attr.tabUnboundedRipple};

    /**
     * Twelve raw ids, the longest raw run of any array here, come before the font and text
     * references.
     */
    public static final int[] inputAttrs = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps, R.attr.textLocale};

    public static final int[] groupAttrs = {R.attr.textInputLayoutFocusedRectEnabled};

    /**
     * The largest array: seven raw ids followed by the box, counter, cursor, endIcon, error,
     * helper, hint, passwordToggle, placeholder, prefix, startIcon and suffix references.
     */
    public static final int[] navigationAttrs = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
            R.attr.boxBackgroundColor, R.attr.boxBackgroundMode, R.attr.boxCollapsedPaddingTop, R.attr.boxCornerRadiusBottomEnd, R.attr.boxCornerRadiusBottomStart, R.attr.boxCornerRadiusTopEnd, R.attr.boxCornerRadiusTopStart, R.attr.boxStrokeColor, R.attr.boxStrokeErrorColor,
            R.attr.boxStrokeWidth, R.attr.boxStrokeWidthFocused, R.attr.counterEnabled, R.attr.counterMaxLength, R.attr.counterOverflowTextAppearance, R.attr.counterOverflowTextColor, R.attr.counterTextAppearance, R.attr.counterTextColor, R.attr.cursorColor,
            R.attr.cursorErrorColor, R.attr.endIconCheckable, R.attr.endIconContentDescription, R.attr.endIconDrawable, R.attr.endIconMinSize, R.attr.endIconMode, R.attr.endIconScaleType, R.attr.endIconTint, R.attr.endIconTintMode,
            R.attr.errorAccessibilityLiveRegion, R.attr.errorContentDescription, R.attr.errorEnabled, R.attr.errorIconDrawable, R.attr.errorIconTint, R.attr.errorIconTintMode, R.attr.errorTextAppearance, R.attr.errorTextColor, R.attr.expandedHintEnabled,
            R.attr.helperText, R.attr.helperTextEnabled, R.attr.helperTextTextAppearance, R.attr.helperTextTextColor, R.attr.hintAnimationEnabled, R.attr.hintEnabled, R.attr.hintTextAppearance, R.attr.hintTextColor, R.attr.passwordToggleContentDescription,
            R.attr.passwordToggleDrawable, R.attr.passwordToggleEnabled, R.attr.passwordToggleTint, R.attr.passwordToggleTintMode, R.attr.placeholderText, R.attr.placeholderTextAppearance, R.attr.placeholderTextColor, R.attr.prefixText, R.attr.prefixTextAppearance,
            R.attr.prefixTextColor, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, R.attr.startIconCheckable, R.attr.startIconContentDescription, R.attr.startIconDrawable, R.attr.startIconMinSize, R.attr.startIconScaleType, R.attr.startIconTint,
            R.attr.startIconTintMode, R.attr.suffixText, R.attr.suffixTextAppearance, R.attr.suffixTextColor};

    /**
     * Its raw id 16842804 also leads layoutAttrs, switchAttrs and providerAttrs.
     */
    public static final int[] menuAttrs = {16842804, R.attr.enforceMaterialTheme, R.attr.enforceTextAppearance};

    /**
     * Seven ascending raw ids come before backgroundTint and showMarker.
     */
    public static final int[] providerAttrs = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
            R.attr.backgroundTint, R.attr.showMarker};

}
