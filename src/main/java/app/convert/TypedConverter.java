/*
 * One class serves seven value kinds, chosen by the int given to the constructor. Both matches and
 * convert switch on that kind, and any kind other than 0 to 5 handles Maps. Numbers become
 * BigDecimal through ConvertedValue.fromDecimal. Text becomes a String tagged 1. Booleans,
 * durations and custom types are wrapped as they are. Lists and maps wrap each element with new
 * ConvertedValue(element, options).
 */
package app.convert;

import app.options.ConvertOptions;
import app.types.CustomType;
import app.util.StringUtils;
import values.ConvertedValue;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TypedConverter implements ValueConverter {
    /**
     * 0 list, 1 Boolean, 2 Duration, 3 CustomType, 4 number, 5 text. Any other value, such as the
     * 6 used in the registry, means Map.
     */
    public final int kind;

    public TypedConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean matches(Object value) {
        switch (this.kind) {
            case 0: {
                return value instanceof List;
            }
            case 1: {
                return value instanceof Boolean;
            }
            case 2: {
                return value instanceof Duration;
            }
            case 3: {
                return value instanceof CustomType;
            }
            case 4: {
                return value instanceof BigDecimal || value instanceof Double || value instanceof Float ||
                        value instanceof Integer || value instanceof Long || value instanceof Short
                        || value instanceof Byte;
            }
            case 5: {
                return value instanceof CharSequence || value instanceof Character;
            }
        }
        // The fallback for every kind outside 0 to 5.
        return value instanceof Map;
    }

    @Override
    public final ConvertedValue convert(Object value, ConvertOptions options) {
        long longValue;
        switch (this.kind) {
            case 0: {
                ArrayList<ConvertedValue> items = new ArrayList<ConvertedValue>();
                ((List) value).forEach(new ValueCollector(items, options));
                return new ConvertedValue(items, 6);
            }
            case 1: {
                Boolean bool = (Boolean) value;
                return new ConvertedValue(bool, 3);
            }
            case 2: {
                Duration duration = (Duration) value;
                return new ConvertedValue(duration, 5);
            }
            case 3: {
                CustomType custom = (CustomType) value;
                return new ConvertedValue(custom, 8);
            }
            case 4: {
                BigDecimal decimal;
                if (value instanceof BigDecimal) {
                    decimal = (BigDecimal) value;
                    return ConvertedValue.fromDecimal(decimal);
                }
                if (value instanceof Double) {
                    // Going through Double.toString uses the shortest decimal form, so 0.1 stays
                    // 0.1 and does not become its full binary expansion. The digits are then
                    // rounded to options.mathContext. NaN and the infinities make the BigDecimal
                    // constructor throw NumberFormatException.
                    decimal = new BigDecimal(Double.toString((Double) value), options.mathContext);
                    return ConvertedValue.fromDecimal(decimal);
                }
                if (value instanceof Float) {
                    // The float is widened to double without a MathContext, so 0.1f becomes
                    // 0.10000000149011612.
                    decimal = BigDecimal.valueOf(((Float) value).floatValue());
                    return ConvertedValue.fromDecimal(decimal);
                }
                if (value instanceof Integer) {
                    // Every integer type is widened to long, so the conversion is exact.
                    longValue = (Integer) value;
                } else if (value instanceof Long) {
                    longValue = ((Long) value);
                } else if (value instanceof Short) {
                    longValue = ((Short) value).shortValue();
                } else {
                    // Reached only when convert is called for a value outside the number types.
                    if (!(value instanceof Byte)) throw this.unsupportedType(value);
                    longValue = ((Byte) value).byteValue();
                }
                decimal = BigDecimal.valueOf(longValue);
                return ConvertedValue.fromDecimal(decimal);
            }
            case 5: {
                String string;
                if (value instanceof CharSequence) {
                    string = ((CharSequence) value).toString();
                    return new ConvertedValue(string, 1);
                }
                // Reached only when convert is called for a value that is neither a CharSequence
                // nor a Character.
                if (!(value instanceof Character)) throw this.unsupportedType(value);
                string = ((Character) value).toString();
                return new ConvertedValue(string, 1);
            }
        }
        Map entries = (Map) value;
        HashMap<String, ConvertedValue> entryMap = new HashMap<String, ConvertedValue>();
        Iterator iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Keys are stored by toString, so a null key throws NullPointerException. Keys with
            // the same text collapse into one: Integer 1 and String "1" both become "1", and the
            // entry iterated last wins.
            entryMap.put(entry.getKey().toString(), new ConvertedValue(entry.getValue(), options));
        }
        return new ConvertedValue(entryMap, 7);
    }

    /**
     * Returns the exception rather than throwing it, so callers can write throw
     * this.unsupportedType(value). Every kind gives the same message.
     */
    public final IllegalArgumentException unsupportedType(Object value) {
        switch (this.kind) {
            default: {
                return StringUtils.unsupportedValue(value);
            }
        }
    }
}
