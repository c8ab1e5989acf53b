package app.codec;

/**
 * The text codec that the buffer tables share (FlatBuffers' UTF-8 codec, a library not on the
 * class path); BufferTable makes the one instance on first use.
 */
public final class TableCodec {
    public static TableCodec instance;
}
