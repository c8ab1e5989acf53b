package values;

import app.convert.ConverterRegistry;
import app.convert.ValueConverter;
import app.options.ConvertOptions;
import app.util.StringUtils;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.Instant;
import java.util.Objects;

/**
 * A value of a formula with its type: 1 text, 2 number, 3 boolean, 4 date-time (an Instant),
 * 5 duration, 6 list, 7 structure (a map), 8 expression node, 9 null. The getters convert to the
 * type asked for where that makes sense; some callers use the shorter names (getNumber,
 * getString, getInstant, getBoolean, getDuration, asDecimal, isInstant) for the same getters.
 */
public final class ConvertedValue {
    public final Object value;
    public final int type;

    public ConvertedValue(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    /** Wraps a plain Java value through the first converter that takes it; null becomes type 9. */
    public ConvertedValue(Object value, ConvertOptions options) {
        ConvertedValue converted = null;
        if (value != null) {
            for (Object converter : ConverterRegistry.converters) {
                if (((ValueConverter) converter).matches(value)) {
                    converted = ((ValueConverter) converter).convert(value, options);
                    break;
                }
            }
            if (converted == null) {
                throw StringUtils.unsupportedValue(value);
            }
        }
        this.value = converted == null ? null : converted.value;
        this.type = converted == null ? 9 : converted.type;
    }

    public static ConvertedValue fromDecimal(BigDecimal number) {
        return new ConvertedValue(number, 2);
    }

    public final boolean isNumber() {
        return this.type == 2;
    }

    public final boolean isDateTime() {
        return this.type == 4;
    }

    public final boolean isInstant() {
        return this.type == 4;
    }

    public final boolean isDuration() {
        return this.type == 5;
    }

    /** Booleans count as 1 or 0, date-times and durations as milliseconds, text is parsed. */
    public final BigDecimal getNumberValue() {
        switch (this.type) {
            case 1:
                return new BigDecimal((String) this.value);
            case 2:
                return (BigDecimal) this.value;
            case 3:
                return Boolean.TRUE.equals(this.value) ? BigDecimal.ONE : BigDecimal.ZERO;
            case 4:
                return BigDecimal.valueOf(((Instant) this.value).toEpochMilli());
            case 5:
                return BigDecimal.valueOf(((Duration) this.value).toMillis());
            default:
                return BigDecimal.ZERO;
        }
    }

    public final BigDecimal getNumber() {
        return getNumberValue();
    }

    public final BigDecimal asDecimal() {
        return getNumberValue();
    }

    public final String getStringValue() {
        return this.value == null ? null : this.value.toString();
    }

    public final String getString() {
        return getStringValue();
    }

    /** Numbers are true when not zero, text when it reads "true". */
    public final Boolean getBooleanValue() {
        switch (this.type) {
            case 1:
                return "true".equalsIgnoreCase((String) this.value);
            case 2:
                return ((BigDecimal) this.value).compareTo(BigDecimal.ZERO) != 0;
            case 3:
                return (Boolean) this.value;
            default:
                return false;
        }
    }

    public final Boolean getBoolean() {
        return getBooleanValue();
    }

    /** Numbers count as milliseconds since the epoch. */
    public final Instant getInstantValue() {
        switch (this.type) {
            case 2:
                return Instant.ofEpochMilli(((BigDecimal) this.value).longValue());
            case 4:
                return (Instant) this.value;
            default:
                return Instant.EPOCH;
        }
    }

    public final Instant getInstant() {
        return getInstantValue();
    }

    /** Numbers count as milliseconds. */
    public final Duration getDurationValue() {
        switch (this.type) {
            case 2:
                return Duration.ofMillis(((BigDecimal) this.value).longValue());
            case 5:
                return (Duration) this.value;
            default:
                return Duration.ZERO;
        }
    }

    public final Duration getDuration() {
        return getDurationValue();
    }

    /** Compares by this value's type; a null value cannot be compared. */
    public final int compareWith(ConvertedValue other) {
        switch (this.type) {
            case 2:
                return getNumberValue().compareTo(other.getNumberValue());
            case 3:
                return getBooleanValue().compareTo(other.getBooleanValue());
            case 4:
                return getInstantValue().compareTo(other.getInstantValue());
            case 5:
                return getDurationValue().compareTo(other.getDurationValue());
            case 9:
                throw new NullPointerException("Can not compare a null value");
            default:
                return getStringValue().compareTo(other.getStringValue());
        }
    }

    /** Equal when of the same type and value; numbers compare by value, so 2.0 equals 2. */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConvertedValue)) {
            return false;
        }
        ConvertedValue other = (ConvertedValue) obj;
        if (this.type != other.type) {
            return false;
        }
        if (this.type == 2) {
            return ((BigDecimal) this.value).compareTo((BigDecimal) other.value) == 0;
        }
        return Objects.equals(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        Object key = this.type == 2 ? ((BigDecimal) this.value).stripTrailingZeros() : this.value;
        return this.type * 31 + Objects.hashCode(key);
    }
}
