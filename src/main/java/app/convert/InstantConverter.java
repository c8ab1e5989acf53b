/*
 * Turns date and time values into an Instant wrapped in a ConvertedValue tagged 4. Values of the
 * seven accepted types are converted by convert, and types without a zone are placed in the zone
 * given by options.zoneId. The static parseInstant works on strings instead. It tries a list of
 * formatters in order and returns the first Instant that resolves, or null.
 */
package app.convert;

import app.options.ConvertOptions;
import app.util.StringUtils;
import values.ConvertedValue;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQueries;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class InstantConverter
implements ValueConverter {
    // Tries each formatter in turn; values without a zone are placed in the given zone.
    public static Instant parseInstant(String string, ZoneId zoneId, List formatters) {
        // The formatters are tried strictly in list order, so an earlier, looser pattern wins over
        // a later one that also matches.
        for (DateTimeFormatter formatter : (List<DateTimeFormatter>) formatters) {
            try {
                TemporalAccessor temporalAccessor = formatter.parse(string);
                if (temporalAccessor.query(TemporalQueries.zone()) == null) {
                    LocalDate localDate = temporalAccessor.query(TemporalQueries.localDate());
                    LocalTime localTime = (LocalTime)temporalAccessor.query(TemporalQueries.localTime());
                    if (localTime == null) {
                        // A date-only parse gets midnight (00:00) as its time before the zone is
                        // applied.
                        localTime = localDate.atStartOfDay().toLocalTime();
                    }
                    ZonedDateTime zonedDateTime = ZonedDateTime.of(localDate, localTime, zoneId);
                    temporalAccessor = zonedDateTime;
                }
                // Values parsed with their own zone or offset keep it, and the zoneId argument is
                // ignored for them.
                return Instant.from(temporalAccessor);
            }
            catch (DateTimeException dateTimeException) {
                // DateTimeParseException is a DateTimeException, so both a failed parse and a
                // value that cannot form an Instant move on to the next formatter.
                continue;
            }
        }
        // Reached when the list is empty or no formatter succeeded.
        return null;
    }

    @Override
    public final boolean matches(Object value) {
        // Accepts exactly the seven types that convert handles, so the throw at the end of convert
        // is reached only if convert is called for a value that would not match.
        return value instanceof Instant || value instanceof ZonedDateTime || value instanceof OffsetDateTime || value instanceof LocalDate || value instanceof LocalDateTime || value instanceof Date || value instanceof Calendar;
    }

    @Override
    public final ConvertedValue convert(Object value, ConvertOptions options) {
        Instant instant;
        if (value instanceof Instant) {
            instant = (Instant)value;
        } else if (value instanceof ZonedDateTime) {
            instant = ((ZonedDateTime)value).toInstant();
        } else if (value instanceof OffsetDateTime) {
            instant = ((OffsetDateTime)value).toInstant();
        } else if (value instanceof LocalDate) {
            LocalDate localDate = (LocalDate)value;
            ZoneId zoneId = options.zoneId;
            // Midnight in a zone whose daylight-saving gap falls at midnight is moved forward by
            // the length of the gap, as atZone does.
            LocalDateTime localDateTime = localDate.atStartOfDay();
            ZonedDateTime zonedDateTime = localDateTime.atZone(zoneId);
            instant = zonedDateTime.toInstant();
        } else if (value instanceof LocalDateTime) {
            LocalDateTime localDateTime = (LocalDateTime)value;
            ZoneId zoneId = options.zoneId;
            // In an overlap, when clocks fall back, atZone picks the earlier offset.
            ZonedDateTime zonedDateTime = localDateTime.atZone(zoneId);
            instant = zonedDateTime.toInstant();
        } else if (value instanceof Date) {
            Date date = (Date)value;
            instant = date.toInstant();
        } else if (value instanceof Calendar) {
            Calendar calendar = (Calendar)value;
            instant = calendar.toInstant();
        } else {
            throw StringUtils.unsupportedValue(value);
        }
        // An Instant keeps no zone, so the zone or offset of the original value is lost.
        return new ConvertedValue(instant, 4);
    }
}
