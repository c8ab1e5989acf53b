/*
 * Enumerates six channel modes as plain constants, with no fields or behaviour.
 */
package app.stream.mode;

public enum ChannelMode {
    PASS_THROUGH,
    FULL,
    SPECIAL,
    UNBOUNDED_IN,
    ERROR,
    NONE;
}
