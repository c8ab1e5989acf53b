/*
 * Publisher implementation that declares nothing beyond the interface itself.
 */
package com.google.firebase.components;

import events.Publisher;

public final class v_2 implements Publisher {
}
