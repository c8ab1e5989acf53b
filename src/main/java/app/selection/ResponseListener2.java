package app.selection;

/**
 * The reply of an ApiClient request, under the name its listeners import.
 */
public interface ResponseListener2 extends selectedValues.ResponseListener2 {
}
