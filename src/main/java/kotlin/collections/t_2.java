package kotlin.collections;

import java.util.List;

/**
 * Shrunk list helper of the Kotlin standard library: c is the index of an element, handed on to
 * CollectionsKt.
 */
public final class t_2 {
    private t_2() {
    }

    public static int c(List list, Object element) {
        return CollectionsKt.indexOf(list, element);
    }
}
