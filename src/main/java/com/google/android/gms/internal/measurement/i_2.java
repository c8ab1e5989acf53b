package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Stand-in for the measurement client's call that asks the service for a value by type (a binder
 * call): the served client answers it, and the value goes to the receiver under "r".
 */
public final class i_2 implements Runnable {
    public final s_2 a;
    public final N2_2 b;
    public final int c;

    public i_2(s_2 target, N2_2 receiver, int type) {
        this.a = target;
        this.b = receiver;
        this.c = type;
    }

    @Override
    public final void run() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("r", (Serializable) this.a.a.zzi(this.c));
        this.b.a(bundle);
    }
}
