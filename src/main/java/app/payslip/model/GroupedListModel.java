/*
 * Immutable grouping of two strings with a list of PayslipSubComponentItem, stored as passed.
 */
package app.payslip.model;

import java.util.ArrayList;

public final class GroupedListModel {

    public final String groupName;
    public final String groupTitle;
    public final ArrayList<PayslipSubComponentItem> items;

    /**
     * The first argument sets groupName and the second sets groupTitle.
     */
    public GroupedListModel(String groupTitle2, String groupTitle3, ArrayList<PayslipSubComponentItem> items2) {
        this.groupName = groupTitle2;
        this.groupTitle = groupTitle3;
        this.items = items2;
    }


}
