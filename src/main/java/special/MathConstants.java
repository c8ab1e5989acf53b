package special;

/** Constants of the special functions. */
public final class MathConstants {

    private MathConstants() {
    }

    /** ln 2 / 2. */
    public static final double HALF_LN_2 = 0.34657359027997264;

    /** ln π. */
    public static final double LN_PI = 1.1447298858494002;
}
