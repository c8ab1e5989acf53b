package com.google.android.material.color;

/**
 * Shrunk helper: the package a table chunk describes (PackageInfo in material): a is its id and b
 * its name.
 */
public final class f_2 {
    public final int a;
    public final String b;

    public f_2(int id, String name) {
        this.a = id;
        this.b = name;
    }
}
