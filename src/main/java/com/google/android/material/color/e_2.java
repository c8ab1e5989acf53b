package com.google.android.material.color;

import java.util.List;

import messaging.ipc.MessengerIpcClient;

/**
 * Shrunk helper: a package chunk (PackageChunk in material): a its header, b the package, c the
 * type names, d the color names and e the type spec chunk (a MessengerIpcClient of kind 3).
 */
public final class e_2 {
    public final g_2 a;
    public final f_2 b;
    public final h_2 c;
    public final h_2 d;
    public final MessengerIpcClient e;

    public e_2(f_2 packageInfo, List colorResources) {
        this.b = packageInfo;
        this.c = new h_2(false, "?1", "?2", "?3", "?4", "?5", "color");
        String[] keys = new String[colorResources.size()];
        for (int i = 0; i < colorResources.size(); i++) {
            keys[i] = ((d_2) colorResources.get(i)).d;
        }
        this.d = new h_2(true, keys);
        this.e = new MessengerIpcClient(colorResources);
        this.a = new g_2((short) 512, (short) 288, a());
    }

    /** The chunk's size: its header, both string pools, the type spec chunk and its type chunk. */
    public final int a() {
        return 288 + this.c.l + this.d.l + ((g_2) this.e.context).c + ((i_2) this.e.pending).a.c;
    }
}
