package token;

public final class Token {
    public String text;
    public int startIndex;
    public int endIndex;

    /**
     * -1 marks no position; Token(int) instead leaves text null and both indices 0.
     */
    public Token() {
        this.text = "";
        this.startIndex = -1;
        this.endIndex = -1;
    }

    // Leaves all fields at their default values
    public Token(int unused) {
    }
}
