package app.calendar;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Attribute resource IDs read when the horizontal calendar view is inflated from XML.
 */
public abstract class CalendarAttributes {
    public static final int[] attributeIds = {R.attr.colorBottomText, R.attr.colorBottomTextSelected, R.attr.colorMiddleText, R.attr.colorMiddleTextSelected, R.attr.colorTopText,
            R.attr.colorTopTextSelected, R.attr.selectedDateBackground, R.attr.selectorColor, R.attr.sizeBottomText, R.attr.sizeMiddleText, R.attr.sizeTopText, R.attr.textColorNormal,
            R.attr.textColorSelected};
}
