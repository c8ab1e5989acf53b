/*
 * Mutable holder for two raw ArrayLists, so their elements come out as Object and need casts.
 */
package app.leave.models;

import java.util.ArrayList;

public final class ItemListPair {
    public ArrayList items;
    public ArrayList extras;
}
