package com.google.android.material.color;

/**
 * Shrunk helper: a color resource to write into the table (ColorResource in material): c is its
 * entry id (the low 16 bits of the resource id), d its name and e its color value.
 */
public final class d_2 {
    public final short c;
    public final String d;
    public final int e;

    public d_2(int id, String name, int value) {
        this.c = (short) (id & 65535);
        this.d = name;
        this.e = value;
    }
}
