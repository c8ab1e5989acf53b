package app.model2;

/**
 * A group of an expandable list that shows only its title.
 */
public final class GroupHeader {
    public String title;
}
