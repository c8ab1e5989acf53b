package c5;

/** A point found in a scanned image: a is its x and b its y coordinate. */
public final class ResultPoint extends com.google.zxing.ResultPoint {
    public final float a;
    public final float b;

    public ResultPoint(float x, float y) {
        super(x, y);
        this.a = x;
        this.b = y;
    }
}
