/*
 * Bundles two ResultPoint values and an int in public final fields, and toString joins them with
 * slashes, using each point's own string form.
 */
package app.pairs;

import c5.ResultPoint;

public final class Triple {

    public final ResultPoint first;
    public final ResultPoint second;
    public final int third;

    public Triple(ResultPoint first, ResultPoint second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final String toString() {
        // For points A and B and third 3, the result reads A/B/3.
        StringBuilder sb = new StringBuilder();
        sb.append(this.first);
        sb.append("/");
        sb.append(this.second);
        sb.append("/");
        sb.append(this.third);
        return sb.toString();
    }
}
