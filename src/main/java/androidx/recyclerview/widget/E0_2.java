package androidx.recyclerview.widget;

/**
 * Shrunk helper from PDF417 decoding (zxing core, whose classes are package-private there): as a
 * codeword (Codeword), d is its bucket, e its value and f its row number; as the barcode's metadata
 * (BarcodeMetadata), a is the error correction level, b the column count, d and e the row counts
 * of the upper and lower part, and f the row count.
 */
public final class E0_2 {
    public int a;
    public int b;
    public int d;
    public int e;
    public int f;

    /** Sets the row number from the value and bucket, as a row indicator codeword holds it. */
    public final void c() {
        this.f = (this.e / 30) * 3 + this.d / 3;
    }
}
