/*
 * matches tells whether a value is handled, and convert wraps a value that matches.
 */
package app.convert;

import app.options.ConvertOptions;
import values.ConvertedValue;

public interface ValueConverter {
    boolean matches(Object value);

    ConvertedValue convert(Object value, ConvertOptions options);
}
