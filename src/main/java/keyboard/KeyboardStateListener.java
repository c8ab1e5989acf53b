package keyboard;

/**
 * A screen that KeyboardVisibilityListener watches for the soft keyboard opening and closing.
 */
public interface KeyboardStateListener {
}
