package callback;

/**
 * Asks a request list to load its records again.
 */
public interface ApiResponseCallback2 {
    void refresh();
}
