package decoderow;

import androidx.recyclerview.widget.E0_2;

import decode.CodewordColumn;

/**
 * The left or right row indicator column of a PDF417 barcode (DetectionResultRowIndicatorColumn in
 * zxing core, package-private there).
 */
public final class RowIndicatorColumn extends CodewordColumn {
    public boolean isLeft;

    /**
     * Drops each codeword whose row indicator value does not agree with the barcode's metadata for
     * its row.
     */
    public final void removeInvalidCodewords(E0_2[] codewords, E0_2 metadata) {
        for (int row = 0; row < codewords.length; row++) {
            E0_2 codeword = codewords[row];
            if (codeword == null) {
                continue;
            }
            int indicatorValue = codeword.e % 30;
            int rowNumber = codeword.f;
            if (rowNumber > metadata.f) {
                codewords[row] = null;
                continue;
            }
            if (!this.isLeft) {
                rowNumber += 2;
            }
            switch (rowNumber % 3) {
                case 0:
                    if (indicatorValue * 3 + 1 != metadata.d) {
                        codewords[row] = null;
                    }
                    break;
                case 1:
                    if (indicatorValue / 3 != metadata.a || indicatorValue % 3 != metadata.e) {
                        codewords[row] = null;
                    }
                    break;
                case 2:
                    if (indicatorValue + 1 != metadata.b) {
                        codewords[row] = null;
                    }
                    break;
            }
        }
    }
}
