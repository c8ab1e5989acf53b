/*
 * Finds the four corners of a dark region in a binary image by working outward from a seed square.
 * The constructor sets the seed and checks it against the image bounds. detectCorners moves the
 * rectangle's sides outward, testing borders with containsBlack, until no border holds a set
 * pixel. It then scans short diagonals at each corner with findBlackPointOnLine to find the
 * nearest set pixel. Each failure throws NotFoundException.
 */
package app.scan.align;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

public final class CornerDetector {

  public final BitMatrix image;
  public final int height;
  public final int width;
  public final int left;
  public final int right;
  public final int top;
  public final int bottom;

  public CornerDetector(BitMatrix image) throws NotFoundException {
    // The default seed is a 10-pixel box at the image centre.
    this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
  }

  public CornerDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
    this.image = image;
    height = image.getHeight();
    width = image.getWidth();
    // Example with the default seed on a 100 by 80 image: halfsize 5 around (50, 40) gives left
    // 45, right 55, top 35, bottom 45. The seed must lie wholly inside the image, or construction
    // fails.
    int halfsize = initSize / 2;
    left = x - halfsize;
    right = x + halfsize;
    top = y - halfsize;
    bottom = y + halfsize;
    if (top < 0 || left < 0 || bottom >= height || right >= width) {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  // Checks the segment a..b of the row (horizontal) or column at the fixed coordinate for a set pixel.
  public final boolean containsBlack(int a, int b, boolean horizontal, int fixed) {

    if (horizontal) {
      // Both ends of the segment are inclusive.
      for (int x = a; x <= b; x++) {
        if (image.get(x, fixed)) {
          return true;
        }
      }
    } else {
      for (int y = a; y <= b; y++) {
        if (image.get(fixed, y)) {
          return true;
        }
      }
    }

    return false;
  }

  // Grows the rectangle until every border is white, then locates the four corner points.
  public final ResultPoint[] detectCorners() throws NotFoundException {

    // Works on copies, so the seed fields stay unchanged and the method can be called again.
    int left = this.left;
    int right = this.right;
    int top = this.top;
    int bottom = this.bottom;

    boolean rightCandidateValid = false;
    boolean bottomCandidateValid = false;
    boolean leftCandidateValid = false;
    boolean topCandidateValid = false;
    boolean corner = false;

    boolean changed = true;
    boolean outOfBounds = false;

    // Each pass moves right, bottom, left and top in turn, and passes repeat until one pass finds
    // no set pixel on any edge it tests.
    while (changed) {
      changed = false;

      boolean doBreak = true;
      // The right edge steps outward through white columns until it first meets a set pixel, which
      // bottomCandidateValid records. It then keeps moving while its column holds one, and
      // reaching the image's width stops it.
      while ((doBreak || !bottomCandidateValid) && right < width) {
        doBreak = containsBlack(top, bottom, false, right);
        if (doBreak) {
          right++;
          changed = true;
          bottomCandidateValid = true;
        } else if (!bottomCandidateValid) {
          right++;
        }
      }

      // An edge leaving the image means the region is not enclosed by white, so the search is
      // abandoned.
      if (right >= width) {
        outOfBounds = true;
        break;
      }

      doBreak = true;
      // The same rule applies to the bottom edge, scanning the row between the current left and
      // right.
      while ((doBreak || !leftCandidateValid) && bottom < height) {
        doBreak = containsBlack(left, right, true, bottom);
        if (doBreak) {
          bottom++;
          changed = true;
          leftCandidateValid = true;
        } else if (!leftCandidateValid) {
          bottom++;
        }
      }

      if (bottom >= height) {
        outOfBounds = true;
        break;
      }

      doBreak = true;
      while ((doBreak || !topCandidateValid) && left >= 0) {
        doBreak = containsBlack(top, bottom, false, left);
        if (doBreak) {
          left--;
          changed = true;
          topCandidateValid = true;
        } else if (!topCandidateValid) {
          left--;
        }
      }

      if (left < 0) {
        outOfBounds = true;
        break;
      }

      doBreak = true;
      while ((doBreak || !rightCandidateValid) && top >= 0) {
        doBreak = containsBlack(left, right, true, top);
        if (doBreak) {
          top--;
          changed = true;
          rightCandidateValid = true;
        } else if (!rightCandidateValid) {
          top--;
        }
      }

      if (top < 0) {
        outOfBounds = true;
        break;
      }

      if (changed) {
        corner = true;
      }
    }

    // Either condition rejects the image: an edge left the image, or no pass met a set pixel.
    if (outOfBounds || !corner) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Width of the final rectangle, used as the longest diagonal offset tried at each corner.
    int maxSize = right - left;
    ResultPoint firstPoint = null;

    for (int i = 1; i < maxSize; i++) {
      // Bottom-left corner: the i-th line runs from i pixels above the corner to i pixels right of
      // it, so the first hit is the set pixel nearest that corner in diagonal steps.
      firstPoint = findBlackPointOnLine(left, bottom - i, left + i, bottom);
      if (firstPoint != null) {
        break;
      }
    }

    if (firstPoint == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    ResultPoint lastPoint = null;

    for (int i = 1; i < maxSize; i++) {
      // Top-left corner, the same scan mirrored vertically; the next two loops do the same for
      // top-right and bottom-right.
      lastPoint = findBlackPointOnLine(left, top + i, left + i, top);
      if (lastPoint != null) {
        break;
      }
    }

    if (lastPoint == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    ResultPoint middlePoint = null;

    for (int i = 1; i < maxSize; i++) {
      middlePoint = findBlackPointOnLine(right, top + i, right - i, top);
      if (middlePoint != null) {
        break;
      }
    }

    if (middlePoint == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    ResultPoint secondPoint = null;

    for (int i = 1; i < maxSize; i++) {
      secondPoint = findBlackPointOnLine(right, bottom - i, right - i, bottom);
      if (secondPoint != null) {
        break;
      }
    }

    if (secondPoint == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    float firstX = firstPoint.getX();
    float secondX = secondPoint.getX();
    float thirdX = middlePoint.getX();
    float fourthX = lastPoint.getX();
    float firstY = firstPoint.getY();
    float secondY = secondPoint.getY();
    float thirdY = middlePoint.getY();
    float fourthY = lastPoint.getY();

    // Returns top-left, bottom-left, top-right and bottom-right, each shifted by one pixel. When
    // the bottom-right point is at or right of the image's middle, each point moves one pixel
    // toward the rectangle's inside; otherwise a different set of offsets applies.
    if (secondX < width / 2.0F) {
      return new ResultPoint[]{new ResultPoint(fourthX - 1, fourthY + 1), new ResultPoint(firstX + 1, firstY + 1), new ResultPoint(thirdX - 1, thirdY - 1), new ResultPoint(secondX + 1, secondY - 1), };
    } else {
      return new ResultPoint[]{new ResultPoint(fourthX + 1, fourthY + 1), new ResultPoint(firstX + 1, firstY - 1), new ResultPoint(thirdX - 1, thirdY + 1), new ResultPoint(secondX - 1, secondY - 1), };
    }
  }

  public final ResultPoint findBlackPointOnLine(float startX, float startY, float endX, float endY) {
    float xDiff = startX - endX;
    float yDiff = startY - endY;
    // Takes one sample per pixel of the rounded length, starting at the start point and stopping
    // one step short of the end. For a corner diagonal with i = 3 the length is about 4.24, so
    // distance is 4, each step is 0.75 on both axes, and the samples lie 0, 0.75, 1.5 and 2.25
    // from the start before rounding. Equal endpoints give distance 0, so the loop does not run
    // and null is returned.
    int distance = MathUtils.round((float) Math.sqrt(yDiff * yDiff + xDiff * xDiff));
    float xStep = (endX - startX) / distance;
    float yStep = (endY - startY) / distance;
    for (int i = 0; i < distance; i++) {
      int x = MathUtils.round(i * xStep + startX);
      int y = MathUtils.round(i * yStep + startY);
      if (image.get(x, y)) {
        return new ResultPoint(x, y);
      }
    }
    return null;
  }
}
