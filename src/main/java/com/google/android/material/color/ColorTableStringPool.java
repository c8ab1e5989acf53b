/*
 * Builds a string pool chunk. The constructor encodes each string once, as UTF-8 or UTF-16 through
 * ColorTableBytes, and fixes the whole layout. writeTo then emits the header, the counts, the
 * offsets, the string bytes and the padding, in that order.
 */
package com.google.android.material.color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrunk helper: a string pool chunk (StringPoolChunk in material; its strings carry no styled
 * spans): chunkSize is the chunk's size, padded to a multiple of 4.
 */
public final class ColorTableStringPool {
    private final ColorTableChunkHeader header;
    private final boolean utf8;
    private final List<Integer> offsets = new ArrayList<>();
    private final List<byte[]> strings = new ArrayList<>();
    private final int padding;
    private final int stringsStart;
    public final int chunkSize;

    public ColorTableStringPool(boolean utf8, String... rawStrings) {
        this.utf8 = utf8;
        int offset = 0;
        for (String string : rawStrings) {
            byte[] bytes = utf8 ? ColorTableBytes.utf8Bytes(string) : ColorTableBytes.utf16Bytes(string);
            this.offsets.add(offset);
            offset += bytes.length;
            this.strings.add(bytes);
        }
        // Pads the string data to a 4-byte boundary. For example, two strings of 5 and 6 bytes
        // give offset 11, residue 3 and padding 1, so stringsStart is 28 + 2*4 = 36 and chunkSize
        // is 36 + 11 + 1 = 48.
        int residue = offset % 4;
        this.padding = residue == 0 ? 0 : 4 - residue;
        this.stringsStart = 28 + this.strings.size() * 4;
        this.chunkSize = this.stringsStart + offset + this.padding;
        this.header = new ColorTableChunkHeader((short) 1, (short) 28, this.chunkSize);
    }

    public final void writeTo(ByteArrayOutputStream out) throws IOException {
        this.header.writeTo(out);
        out.write(ColorTableBytes.intBytes(this.strings.size()));
        out.write(ColorTableBytes.intBytes(0));
        // 256 goes with UTF-8 encoding and 0 with UTF-16, matching the choice the constructor
        // made.
        out.write(ColorTableBytes.intBytes(this.utf8 ? 256 : 0));
        out.write(ColorTableBytes.intBytes(this.stringsStart));
        out.write(ColorTableBytes.intBytes(0));
        // Offsets count from the first string byte, so they must come out in the same order as the
        // strings below.
        for (Integer offset : this.offsets) {
            out.write(ColorTableBytes.intBytes(offset));
        }
        for (byte[] string : this.strings) {
            out.write(string);
        }
        if (this.padding > 0) {
            out.write(new byte[this.padding]);
        }
    }
}
