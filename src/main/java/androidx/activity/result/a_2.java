package androidx.activity.result;

/**
 * ActivityResultCallback under its short name: c receives the result of the launched activity or
 * permission request.
 */
public interface a_2 extends ActivityResultCallback<Object> {
    void c(Object result);

    @Override
    default void onActivityResult(Object result) {
        c(result);
    }
}
