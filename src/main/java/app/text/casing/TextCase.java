/*
 * Three casing choices; NotSpecified comes first, so its ordinal is zero.
 */
package app.text.casing;

public enum TextCase {
    NotSpecified,
    Title,
    Sentence
}
