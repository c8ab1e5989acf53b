package r4;

/**
 * Stand-in for the in-app update library (the Play Store's update service is not part of this
 * build): the options of an update flow; a().a() gives those of an immediate (full-screen)
 * update.
 */
public final class k_2 {
    public static final int IMMEDIATE = 1;
    public final int updateType;

    private k_2(int updateType) {
        this.updateType = updateType;
    }

    public static Builder a() {
        return new Builder(IMMEDIATE);
    }

    public static final class Builder {
        private final int updateType;

        Builder(int updateType) {
            this.updateType = updateType;
        }

        public k_2 a() {
            return new k_2(updateType);
        }
    }
}
