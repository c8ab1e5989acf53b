package g5;

/** A scanned image as black and white modules: m is its width, n its height, c(x, y) a module. */
public final class BitMatrix {
    public final com.google.zxing.common.BitMatrix matrix;
    public final int m;
    public final int n;

    public BitMatrix(com.google.zxing.common.BitMatrix matrix) {
        this.matrix = matrix;
        this.m = matrix.getWidth();
        this.n = matrix.getHeight();
    }

    /** Whether the module at column x, row y is black. */
    public boolean c(int x, int y) {
        return matrix.get(x, y);
    }
}
