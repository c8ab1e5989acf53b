package app.employee;

/**
 * One voice or text search entry: the page it opens, the link description passed with it, and the
 * text it is found by.
 */
public final class SearchEntry {
    public final String pageName;
    public final String title;
    public final String label;

    public SearchEntry(String pageName, String linkDesc, String text) {
        this.pageName = pageName;
        this.title = linkDesc;
        this.label = text;
    }

    public String getLinkDesc() {
        return title;
    }

    public String getVoiceCommand() {
        return label;
    }

    public String getPhrase() {
        return label;
    }
}
