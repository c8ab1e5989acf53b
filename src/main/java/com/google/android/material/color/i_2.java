package com.google.android.material.color;

import java.util.HashSet;
import java.util.List;

import palette.ColorEntry;

/**
 * Shrunk helper: a type chunk (TypeChunk in material): a its header, b the entry count, c the
 * configuration bytes, d each entry id's offset (-1 for none) and e the entries.
 */
public final class i_2 {
    public final g_2 a;
    public final int b;
    public final byte[] c;
    public final int[] d;
    public final ColorEntry[] e;

    public i_2(List colorResources, HashSet entryIds, int entryCount) {
        this.b = entryCount;
        this.c = new byte[64];
        this.c[0] = 64;
        this.e = new ColorEntry[colorResources.size()];
        for (int index = 0; index < colorResources.size(); index++) {
            this.e[index] = new ColorEntry(index, ((d_2) colorResources.get(index)).e);
        }
        this.d = new int[entryCount];
        int offset = 0;
        for (short entryId = 0; entryId < entryCount; entryId++) {
            if (entryIds.contains(entryId)) {
                this.d[entryId] = offset;
                offset += 16;
            } else {
                this.d[entryId] = -1;
            }
        }
        this.a = new g_2((short) 513, (short) 84, 84 + this.d.length * 4 + this.e.length * 16);
    }
}
