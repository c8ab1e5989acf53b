/*
 * Stand-in for the page rendering error of the android-pdf-viewer library (not served by Maven
 * Central): the page that failed and why.
 */
package errors;

public final class RenderRequest extends Exception {
    public final int page;

    public RenderRequest(int page, Throwable cause) {
        super(cause);
        this.page = page;
    }
}
