package androidx.recyclerview.widget;

/**
 * Shrunk helper from PDF417 decoding (zxing core, whose classes are package-private there): as a
 * codeword (Codeword), bucketOrUpperRowCount is its bucket, valueOrLowerRowCount its value and
 * rowNumberOrRowCount its row number; as the barcode's metadata (BarcodeMetadata),
 * errorCorrectionLevel is the error correction level, columnCount the column count,
 * bucketOrUpperRowCount and valueOrLowerRowCount the row counts of the upper and lower part, and
 * rowNumberOrRowCount the row count.
 */
public final class Pdf417Codeword {
    public int errorCorrectionLevel;
    public int columnCount;
    public int bucketOrUpperRowCount;
    public int valueOrLowerRowCount;
    public int rowNumberOrRowCount;

    /** Sets the row number from the value and bucket, as a row indicator codeword holds it. */
    public final void setRowNumberAsRowIndicator() {
        this.rowNumberOrRowCount = (this.valueOrLowerRowCount / 30) * 3 + this.bucketOrUpperRowCount / 3;
    }
}
