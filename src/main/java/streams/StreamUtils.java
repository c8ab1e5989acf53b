package streams;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import kotlin.io.ByteStreamsKt;
import kotlin.io.TextStreamsKt;

/**
 * Reads a whole stream into memory, handed on to kotlin.io. The stream is read to its end and
 * left open; readBytes, readStream, readAll and toByteArray are the same read. Like Kotlin's
 * readBytes, readStream declares no IOException.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static byte[] readBytes(InputStream input) throws IOException {
        return ByteStreamsKt.readBytes(input);
    }

    public static byte[] readStream(InputStream input) {
        return ByteStreamsKt.readBytes(input);
    }

    public static byte[] readAll(InputStream input) throws IOException {
        return ByteStreamsKt.readBytes(input);
    }

    public static byte[] toByteArray(InputStream input) throws IOException {
        return ByteStreamsKt.readBytes(input);
    }

    /** The whole stream as UTF-8 text. */
    public static String readText(InputStream input) throws IOException {
        return TextStreamsKt.readText(new InputStreamReader(input, StandardCharsets.UTF_8));
    }
}
