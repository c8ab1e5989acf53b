package decoderow;

import androidx.recyclerview.widget.Pdf417Codeword;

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
    public final void removeInvalidCodewords(Pdf417Codeword[] codewords, Pdf417Codeword metadata) {
        for (int row = 0; row < codewords.length; row++) {
            Pdf417Codeword codeword = codewords[row];
            if (codeword == null) {
                continue;
            }
            int indicatorValue = codeword.valueOrLowerRowCount % 30;
            int rowNumber = codeword.rowNumberOrRowCount;
            if (rowNumber > metadata.rowNumberOrRowCount) {
                codewords[row] = null;
                continue;
            }
            if (!this.isLeft) {
                rowNumber += 2;
            }
            switch (rowNumber % 3) {
                case 0:
                    if (indicatorValue * 3 + 1 != metadata.bucketOrUpperRowCount) {
                        codewords[row] = null;
                    }
                    break;
                case 1:
                    if (indicatorValue / 3 != metadata.errorCorrectionLevel || indicatorValue % 3 != metadata.valueOrLowerRowCount) {
                        codewords[row] = null;
                    }
                    break;
                case 2:
                    if (indicatorValue + 1 != metadata.columnCount) {
                        codewords[row] = null;
                    }
                    break;
            }
        }
    }
}
