package bounds;

import com.google.zxing.ResultPoint;

/**
 * The corners of a PDF417 barcode in the image, and its top image row (BoundingBox in zxing core,
 * package-private there).
 */
public final class BoundingBox {
    public ResultPoint topLeft;
    public ResultPoint topRight;
    public ResultPoint bottomLeft;
    public ResultPoint bottomRight;
    public int minY;
}
