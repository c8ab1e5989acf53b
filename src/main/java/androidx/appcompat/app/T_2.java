package androidx.appcompat.app;

import android.content.Context;

import com.scottyab.rootbeer.RootBeer;

/**
 * RootBeer's root check under its short name: d() is true when the device shows signs of root
 * (su binaries, root management apps, test keys, dangerous properties ...).
 */
public final class T_2 {
    private final RootBeer rootBeer;

    public T_2(Context context) {
        this.rootBeer = new RootBeer(context);
    }

    public boolean d() {
        return this.rootBeer.isRooted();
    }
}
