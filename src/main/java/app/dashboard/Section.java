package app.dashboard;

import header.SectionHeader;

import java.util.ArrayList;

/**
 * A section header together with its items
 */
public final class Section {
    public SectionHeader header;
    /**
     * Raw list, so readers must cast each item to its expected type.
     */
    public ArrayList items;

    public Section() {
    }
}
