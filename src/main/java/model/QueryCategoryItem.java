package model;

/**
 * Id of one help desk query category, priority or status, kept at the index of its description.
 */
public final class QueryCategoryItem {
    public final String id;

    public QueryCategoryItem(String id) {
        this.id = id;
    }
}
