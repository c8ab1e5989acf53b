package decode;

import androidx.recyclerview.widget.Pdf417Codeword;

import bounds.BoundingBox;

/**
 * One column of codewords of a PDF417 barcode, one slot per image row of its bounding box
 * (DetectionResultColumn in zxing core, package-private there).
 */
public class CodewordColumn {
    public BoundingBox boundingBox;
    public Pdf417Codeword[] codewords;

    /** The slot of an image row: rows count from the bounding box's top. */
    public final int rowToCodewordIndex(int imageRow) {
        return imageRow - this.boundingBox.minY;
    }
}
