package app.model.strings;

/**
 * The plan period and the time of its last update, shown under the form.
 */
public final class ComplanSettings {
    public final String timePeriod;
    public final String lastUpdated;

    public ComplanSettings(String timePeriod, String lastUpdated) {
        this.timePeriod = timePeriod;
        this.lastUpdated = lastUpdated;
    }
}
