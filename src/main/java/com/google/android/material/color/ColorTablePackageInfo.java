package com.google.android.material.color;

/**
 * Shrunk helper: the package a table chunk describes (PackageInfo in material): id is its id and
 * name its name.
 */
public final class ColorTablePackageInfo {
    public final int id;
    public final String name;

    public ColorTablePackageInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
