/*
 * Mutable group: a name plus two raw lists, null until assigned.
 */
package app.reimbursement.model;

import java.util.ArrayList;

public final class DropdownGroup {
    public String groupName;
    public ArrayList items;
    public ArrayList subItems;
}
