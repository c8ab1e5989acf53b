package com.google.android.material.color;

import java.util.List;

import messaging.ipc.MessengerIpcClient;

/**
 * Shrunk helper: a package chunk (PackageChunk in material): header its header, packageInfo the package, typeStrings the
 * type names, keyStrings the color names and typeSpec the type spec chunk (a MessengerIpcClient of kind 3).
 */
public final class ColorTablePackageChunk {
    public final ColorTableChunkHeader header;
    public final ColorTablePackageInfo packageInfo;
    public final ColorTableStringPool typeStrings;
    public final ColorTableStringPool keyStrings;
    public final MessengerIpcClient typeSpec;

    public ColorTablePackageChunk(ColorTablePackageInfo packageInfo, List colorResources) {
        this.packageInfo = packageInfo;
        this.typeStrings = new ColorTableStringPool(false, "?1", "?2", "?3", "?4", "?5", "color");
        String[] keys = new String[colorResources.size()];
        for (int i = 0; i < colorResources.size(); i++) {
            keys[i] = ((ColorTableResource) colorResources.get(i)).name;
        }
        this.keyStrings = new ColorTableStringPool(true, keys);
        this.typeSpec = new MessengerIpcClient(colorResources);
        this.header = new ColorTableChunkHeader((short) 512, (short) 288, getChunkSize());
    }

    /** The chunk's size: its header, both string pools, the type spec chunk and its type chunk. */
    public final int getChunkSize() {
        return 288 + this.typeStrings.chunkSize + this.keyStrings.chunkSize + ((ColorTableChunkHeader) this.typeSpec.context).chunkSize + ((ColorTableTypeChunk) this.typeSpec.pending).header.chunkSize;
    }
}
