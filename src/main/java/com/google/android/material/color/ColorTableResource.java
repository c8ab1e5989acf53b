package com.google.android.material.color;

/**
 * Shrunk helper: a color resource to write into the table (ColorResource in material): entryId is its
 * entry id (the low 16 bits of the resource id), name its name and value its color value.
 */
public final class ColorTableResource {
    public final short entryId;
    public final String name;
    public final int value;

    public ColorTableResource(int id, String name, int value) {
        this.entryId = (short) (id & 65535);
        this.name = name;
        this.value = value;
    }
}
