package app.model2;

/**
 * One choice of an option field's list, read from "name|code": the name is shown, the code saved.
 */
public final class DataSourceItem {
    public final String name;
    public final String code;

    public DataSourceItem(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
