package links;

/**
 * One quick link: its link type and description.
 */
public final class RedirectionItem {
    public String linkType;
    public String description;
}
