package com.google.android.material.color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Shrunk helper: the header of a resource table chunk (ResChunkHeader in material): its type, the
 * header's size and chunkSize, the whole chunk's size.
 */
public final class ColorTableChunkHeader {
    private final short type;
    private final short headerSize;
    public final int chunkSize;

    public ColorTableChunkHeader(short type, short headerSize, int chunkSize) {
        this.type = type;
        this.headerSize = headerSize;
        this.chunkSize = chunkSize;
    }

    public final void writeTo(ByteArrayOutputStream out) throws IOException {
        out.write(ColorTableBytes.shortBytes(this.type));
        out.write(ColorTableBytes.shortBytes(this.headerSize));
        out.write(ColorTableBytes.intBytes(this.chunkSize));
    }
}
