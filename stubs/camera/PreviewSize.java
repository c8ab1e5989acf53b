/*
 * Stand-in for the preview size of the code-scanner library (not served by Maven Central).
 */
package camera;

public final class PreviewSize {
    public final int width;
    public final int height;

    public PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
