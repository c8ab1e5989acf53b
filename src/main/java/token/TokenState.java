/*
 * Holds a token's text, start and end positions, kind and weight with sentinel defaults (-1 and
 * NaN), and clone copies all five fields into a new instance.
 */
package token;

public final class TokenState {
    public String text = "";
    public int startIndex = -1;
    public int endIndex = -1;
    public int kind = -1;
    public double weight = Double.NaN;

    @Override
    public final TokenState clone() {
        TokenState copy = new TokenState();
        copy.text = this.text;
        copy.startIndex = this.startIndex;
        copy.kind = this.kind;
        copy.endIndex = this.endIndex;
        copy.weight = this.weight;
        return copy;
    }
}
