package app.adapter;

/**
 * The directory screen as the listener of its search-text list; a tapped text reaches the screen
 * through this type and starts the search.
 */
public interface ApproverTabSelectedListener {
}
