/*
 * Turns a zone name from a formula into a ZoneId, reporting any name that java.time cannot read as
 * an UnsupportedDataException tied to the token that supplied it.
 */
package datetime;

import app.parse.UnsupportedDataException;

import java.time.DateTimeException;
import java.time.ZoneId;

import tokens.Token;

/**
 * Reads a time zone named in a formula.
 */
public final class ZoneIds {
    private ZoneIds() {
    }

    public static ZoneId parseZone(Token token, String zoneName) throws UnsupportedDataException {
        try {
            return ZoneId.of(zoneName);
        } catch (DateTimeException e) {
            throw new UnsupportedDataException(token, "Unable to convert zone string '" + zoneName + "' to a zone ID", 0);
        }
    }
}
