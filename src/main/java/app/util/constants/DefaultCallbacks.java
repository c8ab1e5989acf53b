/*
 * Shared DialogClickListener singleton with no instance state, plus a static IntValueFactory built
 * with 2.
 */
package app.util.constants;

import app.viewmodel.DialogClickListener;

import values.IntValueFactory;

public final class DefaultCallbacks implements DialogClickListener {
    public static final IntValueFactory valueFactory = new IntValueFactory(2);
    public static final DefaultCallbacks instance = new DefaultCallbacks();
}
