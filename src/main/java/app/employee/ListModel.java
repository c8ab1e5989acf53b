/*
 * Mutable holder of a raw ArrayList of items plus three strings.
 */
package app.employee;

import java.util.ArrayList;

public final class ListModel {
    public ArrayList items;
    public String title;
    public String code;
    public String description;
}
