/*
 * Read-only CharSequence that wraps a source sequence and reports each character as a bullet while
 * keeping the source's length, so a masked field shows one bullet per typed character. The
 * constructors store a mode, but every branch of length and subSequence takes the same path to
 * source.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordMaskingSequence implements CharSequence {

    public final int mode;
    public final CharSequence source;

    /**
     * Sets mode 1 and rejects a null source through Intrinsics.checkNotNullParameter, reported under the name "mSource".
     */
    public PasswordMaskingSequence(CharSequence charSequence) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(charSequence, "mSource");
        this.source = charSequence;
    }

    // Every character is shown as a bullet
    @Override  // java.lang.CharSequence
    public final char charAt(int i) {
        return (char) 8226;
    }

    @Override  // java.lang.CharSequence
    public final int length() {
        // All modes, including the nested switches, return source.length(); for example, a source
        // of "abc" gives 3.
        switch (this.mode) {
            case 0:
                return this.source.length();
            case 1:
                switch (this.mode) {
                    case 0:
                        return this.source.length();
                    case 1:
                        return this.source.length();
                    case 2:
                    default:
                        return this.source.length();
                }
            case 2:
                return this.source.length();
            case 3:
                switch (this.mode) {
                    case 0:
                        return this.source.length();
                    case 1:
                        return this.source.length();
                    case 2:
                    default:
                        return this.source.length();
                }
            default:
                return this.source.length();
        }
    }

    @Override  // java.lang.CharSequence
    public final CharSequence subSequence(int i, int i2) {
        // Each mode delegates to source, so unlike charAt the returned slice holds the source's
        // own characters.
        switch (this.mode) {
            case 0:
                return this.source.subSequence(i, i2);
            case 1:
                return this.source.subSequence(i, i2);
            case 2:
                return this.source.subSequence(i, i2);
            case 3:
                return this.source.subSequence(i, i2);
            default:
                return this.source.subSequence(i, i2);
        }
    }

    /**
     * Fixes mode 3 and ignores i; a null source is rejected as in the one-argument constructor.
     */
    public PasswordMaskingSequence(CharSequence charSequence, int i) {
        this.mode = 3;
        Intrinsics.checkNotNullParameter(charSequence, "mSource");
        this.source = charSequence;
    }

    /**
     * Takes mode as given and ignores i, with no null check, so a null source fails only later,
     * when length or subSequence runs.
     */
    public PasswordMaskingSequence(CharSequence charSequence, int mode, int i) {
        this.mode = mode;
        this.source = charSequence;
    }
}
