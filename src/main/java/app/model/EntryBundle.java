/*
 * Plain holder pairing a list of string wrappers with one string triple.
 */
package app.model;

import java.util.ArrayList;

public class EntryBundle {
    public ArrayList<StringHolder> entries;
    public StringTriple header;
}
