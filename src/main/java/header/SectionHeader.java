package header;

/**
 * One tab of the info-store declarations: the id its data is requested with and the name shown on
 * it and on its sections.
 */
public final class SectionHeader {
    public String tabId;
    public String tabName;
}
