package r4;

/**
 * Stand-in for the in-app update library (the Play Store's update service is not part of this
 * build): the options of an update flow; newBuilder().build() gives those of an immediate (full-screen)
 * update.
 */
public final class UpdateOptions {
    public static final int IMMEDIATE = 1;
    public final int updateType;

    private UpdateOptions(int updateType) {
        this.updateType = updateType;
    }

    public static Builder newBuilder() {
        return new Builder(IMMEDIATE);
    }

    public static final class Builder {
        private final int updateType;

        Builder(int updateType) {
            this.updateType = updateType;
        }

        public UpdateOptions build() {
            return new UpdateOptions(updateType);
        }
    }
}
