package util;

/**
 * Crop handle kinds as ints counted from 1 (0 stands for none): top-left, top-right, bottom-left,
 * bottom-right, left, top, right, bottom, centre.
 */
public final class GravityHelper {

    private GravityHelper() {
    }

    /**
     * The handle kind's position counted from 0, the index that the drag code switches on.
     */
    public static int toIndex(int gravity) {
        return gravity - 1;
    }
}
