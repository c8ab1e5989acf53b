package app.calendar;

/**
 * Attribute resource IDs read when the horizontal calendar view is inflated from XML.
 */
public abstract class CalendarAttributes {
    public static final int[] attributeIds = {2130968857, 2130968858, 2130968866, 2130968867, 2130968920,
            2130968921, 2130969866, 2130969868, 2130969929, 2130969930, 2130969932, 2130970096,
            2130970098};
}
