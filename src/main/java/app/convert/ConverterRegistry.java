/*
 * Holds one fixed list of converters, in this order: number, text, boolean, instant, duration,
 * custom type, list and map.
 */
package app.convert;

import java.util.Arrays;
import java.util.List;

public final class ConverterRegistry
implements ConverterProvider {
    public static final List converters = Arrays.asList(new ValueConverter[]{new TypedConverter(4), new TypedConverter(5), new TypedConverter(1), new InstantConverter(), new TypedConverter(2), new TypedConverter(3), new TypedConverter(0), new TypedConverter(6)});
}
