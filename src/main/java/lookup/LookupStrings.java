package lookup;

/**
 * Strings the special functions read: marker is read on each pass of their iterations and holds
 * no text.
 */
public final class LookupStrings {

    private LookupStrings() {
    }

    public static final String marker = "";
}
