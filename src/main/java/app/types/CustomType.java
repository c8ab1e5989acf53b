package app.types;

/**
 * A formula part kept unevaluated as a value of type 8 (an expression node), so that a function
 * such as IF can hand back the branch it picks.
 */
public final class CustomType {
}
