/*
 * Holds a title and an untyped list of entries.
 */
package app.model5;

import java.util.ArrayList;

public final class EntryList {

    public String title;

    public ArrayList entries;
}
