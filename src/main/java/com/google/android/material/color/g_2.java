package com.google.android.material.color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Shrunk helper: the header of a resource table chunk (ResChunkHeader in material): its type, the
 * header's size and c, the whole chunk's size.
 */
public final class g_2 {
    private final short a;
    private final short b;
    public final int c;

    public g_2(short type, short headerSize, int chunkSize) {
        this.a = type;
        this.b = headerSize;
        this.c = chunkSize;
    }

    public final void a(ByteArrayOutputStream out) throws IOException {
        out.write(j_2.A(this.a));
        out.write(j_2.A(this.b));
        out.write(j_2.a(this.c));
    }
}
