package app.maps.lifecycle;

/**
 * Entries stay in ascending order, as obtainStyledAttributes expects. Indexes into the result
 * follow this order.
 */
public abstract class MapAttrs {
    // Styleable attribute resource ids.
    public static final int[] styleableAttrs = {2130968634, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130969448, 2130969449, 2130969450, 2130969451, 2130969553, 2130969558, 2130970211, 2130970212, 2130970213, 2130970214, 2130970215, 2130970216, 2130970217, 2130970218, 2130970224, 2130970259};
}
