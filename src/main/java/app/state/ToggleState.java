/*
 * Enum of three states whose declaration order gives ordinals zero to two.
 */
package app.state;

public enum ToggleState {
    ENABLED,
    DISABLED,
    DESTROYED;

    private ToggleState() {
    }
}
