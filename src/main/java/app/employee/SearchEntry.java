package app.employee;

/**
 * One voice or text search entry: the page it opens, the link description passed with it, and the
 * text it is found by. The drawers read the three values under their own names.
 */
public final class SearchEntry {
    public final String pageName;
    public final String code;
    public final String name;
    public final String title;
    public final String link;
    public final String label;
    public final String displayText;

    public SearchEntry(String pageName, String linkDesc, String text) {
        this.pageName = pageName;
        this.code = pageName;
        this.name = pageName;
        this.title = linkDesc;
        this.link = linkDesc;
        this.label = text;
        this.displayText = text;
    }

    public String getLinkDesc() {
        return link;
    }

    public String getVoiceCommand() {
        return displayText;
    }

    public String getPhrase() {
        return displayText;
    }
}
