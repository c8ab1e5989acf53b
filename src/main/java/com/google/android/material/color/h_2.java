package com.google.android.material.color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrunk helper: a string pool chunk (StringPoolChunk in material; its strings carry no styled
 * spans): l is the chunk's size, padded to a multiple of 4.
 */
public final class h_2 {
    private final g_2 header;
    private final boolean utf8;
    private final List<Integer> offsets = new ArrayList<>();
    private final List<byte[]> strings = new ArrayList<>();
    private final int padding;
    private final int stringsStart;
    public final int l;

    public h_2(boolean utf8, String... rawStrings) {
        this.utf8 = utf8;
        int offset = 0;
        for (String string : rawStrings) {
            byte[] bytes = utf8 ? j_2.e(string) : j_2.b(string);
            this.offsets.add(offset);
            offset += bytes.length;
            this.strings.add(bytes);
        }
        int residue = offset % 4;
        this.padding = residue == 0 ? 0 : 4 - residue;
        this.stringsStart = 28 + this.strings.size() * 4;
        this.l = this.stringsStart + offset + this.padding;
        this.header = new g_2((short) 1, (short) 28, this.l);
    }

    public final void a(ByteArrayOutputStream out) throws IOException {
        this.header.a(out);
        out.write(j_2.a(this.strings.size()));
        out.write(j_2.a(0));
        out.write(j_2.a(this.utf8 ? 256 : 0));
        out.write(j_2.a(this.stringsStart));
        out.write(j_2.a(0));
        for (Integer offset : this.offsets) {
            out.write(j_2.a(offset));
        }
        for (byte[] string : this.strings) {
            out.write(string);
        }
        if (this.padding > 0) {
            out.write(new byte[this.padding]);
        }
    }
}
