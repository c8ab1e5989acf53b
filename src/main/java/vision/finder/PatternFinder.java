/*
 * Searches a BitMatrix for a start pattern and an end pattern of alternating runs, whose widths
 * follow startRatios and endRatios, and returns the corners of each. findPatterns calls
 * locateCorners once per pattern, and the second search begins where the first pattern's top row
 * ended. locateCorners scans rows with matchRuns, which slides a run window along a row and scores
 * it with ratioError.
 */
package vision.finder;

import c5.ResultPoint;

import g5.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class PatternFinder {

    /**
     * Start corners (top-row start, top-row end, bottom-row start, bottom-row end) go to slots 0,
     * 4, 1, 5 and end corners to 6, 2, 7, 3. Slots 0-1 and 4-5 thus hold the start pattern's left
     * and right edges, and slots 6-7 and 2-3 hold the end pattern's.
     */
    public static final int[] firstSlots = {0, 4, 1, 5};
    public static final int[] secondSlots = {6, 2, 7, 3};
    public static final int[] startRatios = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] endRatios = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    public static ArrayList findPatterns(BitMatrix bitMatrix) {
        ArrayList<ResultPoint[]> patterns = new ArrayList<>();
        // bitMatrix.n serves as the row count and m as the column bound for every scan.
        int height = bitMatrix.n;
        if (height <= 0) {
            return patterns;
        }
        ResultPoint[] result = new ResultPoint[8];
        ResultPoint[] corners = locateCorners(bitMatrix, height, bitMatrix.m, 0, 0, startRatios);
        for (int i = 0; i < 4; i++) {
            result[firstSlots[i]] = corners[i];
        }
        int startX = 0;
        int startY = 0;
        if (result[4] != null) {
            startX = (int) result[4].a;
            startY = (int) result[4].b;
        }
        // The end pattern search begins at the row and column where the start pattern ended
        ResultPoint[] corners2 = locateCorners(bitMatrix, height, bitMatrix.m, startY, startX, endRatios);
        for (int i2 = 0; i2 < 4; i2++) {
            result[secondSlots[i2]] = corners2[i2];
        }
        // Apart from an empty matrix, the list stays empty only when both the start pattern's
        // first corner and the end pattern's last corner are missing.
        if (result[0] == null && result[3] == null) {
            return patterns;
        }
        patterns.add(result);
        return patterns;
    }

    /**
     * Returns {first column, end column} of the first window in the row whose runs fit the ratios,
     * or null if none does. Runs alternate, starting with pixels where c is true. On a failed
     * score the first two runs are dropped, which keeps the colour order aligned. A mid-row match
     * returns the column just past the pattern; a match at the row's end returns end-1.
     */
    public static int[] matchRuns(BitMatrix bitMatrix, int start, int row, int end, int[] ratios, int[] runs) {
        Arrays.fill(runs, 0, runs.length, 0);
        int leadingTrim = 0;
        int pos = start;
        // Step back over at most three set pixels left of the start column
        while (bitMatrix.c(pos, row) && pos > 0) {
            if (leadingTrim >= 3) {
                break;
            }
            leadingTrim++;
            pos--;
        }
        int runIndex = 0;
        int numRuns = ratios.length;
        boolean isWhite = false;
        int col = pos;
        for (; col < end; col++) {
            if (bitMatrix.c(col, row) != isWhite) {
                runs[runIndex]++;
            } else {
                if (runIndex != numRuns - 1) {
                    runIndex++;
                } else {
                    float score = ratioError(runs, ratios);
                    if (score < 0.42f) {
                        return new int[]{pos, col};
                    }
                    // Drop the first two runs and keep sliding along the row
                    pos += runs[0] + runs[1];
                    System.arraycopy(runs, 2, runs, 0, runIndex - 1);
                    runs[runIndex - 1] = 0;
                    runs[runIndex] = 0;
                    runIndex--;
                }
                runs[runIndex] = 1;
                isWhite = !isWhite;
            }
        }
        if (runIndex != numRuns - 1) {
            return null;
        }
        float score2 = ratioError(runs, ratios);
        if (score2 < 0.42f) {
            return new int[]{pos, col - 1};
        }
        return null;
    }

    /**
     * Steps down 5 rows at a time from startRow until a row matches, then climbs back to the
     * topmost matching row. It then follows the pattern downward while both ends stay within 4
     * columns of the previous row, allowing 26 consecutive missing rows. A pattern under 10 rows
     * tall, or no pattern at all, gives four nulls.
     */
    public static ResultPoint[] locateCorners(BitMatrix bitMatrix, int height, int width, int startRow, int startColumn, int[] ratios) {
        ResultPoint[] corners = new ResultPoint[4];
        int[] results = new int[ratios.length];
        int y = startRow;
        boolean found = false;
        while (y < height) {
            int[] matches = matchRuns(bitMatrix, startColumn, y, width, ratios, results);
            if (matches != null) {
                // Move up while the rows above still match
                while (y > 0) {
                    int[] above = matchRuns(bitMatrix, startColumn, y - 1, width, ratios, results);
                    if (above == null) {
                        break;
                    }
                    matches = above;
                    y--;
                }
                corners[0] = new ResultPoint(matches[0], y);
                corners[1] = new ResultPoint(matches[1], y);
                found = true;
                break;
            }
            y += 5;
        }
        int y2 = y + 1;
        if (found) {
            int[] startPts = {(int) corners[0].a, (int) corners[1].a};
            int misses = 0;
            for (; y2 < height; y2++) {
                int[] matches2 = matchRuns(bitMatrix, startPts[0], y2, width, ratios, results);
                if (matches2 != null && Math.abs(startPts[0] - matches2[0]) < 5 && Math.abs(startPts[1] - matches2[1]) < 5) {
                    startPts = matches2;
                    misses = 0;
                } else {
                    if (misses > 25) {
                        break;
                    }
                    misses++;
                }
            }
            // Moves y2 back to the last matched row. The loop breaks on the 27th consecutive miss,
            // so that row is y2 - 27; if the loop instead reaches the matrix end, it is y2 -
            // misses - 1.
            y2 -= misses + 1;
            corners[2] = new ResultPoint(startPts[0], y2);
            corners[3] = new ResultPoint(startPts[1], y2);
        }
        if (y2 - y < 10) {
            Arrays.fill(corners, null);
        }
        return corners;
    }

    /**
     * Mean deviation per pixel between the runs and the ratios scaled by module size
     * count/ratioTotal. It is infinite when there are fewer pixels than modules or when any run is
     * off by more than 0.8 modules. For example, runs {17,2,2,2,2,2,2,5} against startRatios (sum
     * 17) give module 2 and deviations of 1 and 1, scoring 2/34 ≈ 0.059, which is under the 0.42
     * limit.
     */
    public static float ratioError(int[] runs, int[] ratios) {
        int len = runs.length;
        int count = 0;
        int ratioTotal = 0;
        for (int i = 0; i < len; i++) {
            count += runs[i];
            ratioTotal += ratios[i];
        }
        if (count < ratioTotal) {
            return Float.POSITIVE_INFINITY;
        }
        float moduleSize = (float) count / ratioTotal;
        float maxIndividualVariance = moduleSize * 0.8f;
        float totalVariance = 0.0f;
        for (int x = 0; x < len; x++) {
            int runLength = runs[x];
            float scaledValue = ratios[x] * moduleSize;
            float variance = runLength > scaledValue ? runLength - scaledValue : scaledValue - runLength;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / count;
    }
}
