package com.google.android.material.color;

import java.util.HashSet;
import java.util.List;

import palette.ColorEntry;

/**
 * Shrunk helper: a type chunk (TypeChunk in material): header its header, entryCount the entry count, config the
 * configuration bytes, entryOffsets each entry id's offset (-1 for none) and entries the entries.
 */
public final class ColorTableTypeChunk {
    public final ColorTableChunkHeader header;
    public final int entryCount;
    public final byte[] config;
    public final int[] entryOffsets;
    public final ColorEntry[] entries;

    public ColorTableTypeChunk(List colorResources, HashSet entryIds, int entryCount) {
        this.entryCount = entryCount;
        this.config = new byte[64];
        this.config[0] = 64;
        this.entries = new ColorEntry[colorResources.size()];
        for (int index = 0; index < colorResources.size(); index++) {
            this.entries[index] = new ColorEntry(index, ((ColorTableResource) colorResources.get(index)).value);
        }
        this.entryOffsets = new int[entryCount];
        int offset = 0;
        for (short entryId = 0; entryId < entryCount; entryId++) {
            if (entryIds.contains(entryId)) {
                this.entryOffsets[entryId] = offset;
                offset += 16;
            } else {
                this.entryOffsets[entryId] = -1;
            }
        }
        this.header = new ColorTableChunkHeader((short) 513, (short) 84, 84 + this.entryOffsets.length * 4 + this.entries.length * 16);
    }
}
