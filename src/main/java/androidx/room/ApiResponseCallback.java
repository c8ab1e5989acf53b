package androidx.room;

/** Counts the invalidation notices Room's multi-instance client hands on. */
public final class ApiResponseCallback {
    public static int counter;

    private ApiResponseCallback() {
    }
}
