/*
 * A list-building Consumer: each element passed to accept is wrapped as new
 * ConvertedValue(element, options) and appended to the list given. TypedConverter's list kind uses
 * it.
 */
package app.convert;

import app.options.ConvertOptions;
import values.ConvertedValue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class ValueCollector implements Consumer {
    public final List items;
    public final ConvertOptions options;

    public ValueCollector(ArrayList items, ConvertOptions options) {
        this.items = items;
        this.options = options;
    }

    @Override
    public final void accept(Object value) {
        this.items.add(new ConvertedValue(value, this.options));
    }
}
