/*
 * Enum of three constants with no fields or methods; any meaning comes from the code that switches
 * on it.
 */
package app.common;

public enum DelayErrorMode {
    IMMEDIATE,
    BOUNDARY,
    END
}
