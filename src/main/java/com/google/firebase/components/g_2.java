package com.google.firebase.components;

import app.network2.SessionComponent;

/**
 * Shrunk helper: a component factory (ComponentFactory in firebase-components), given the
 * container that the component may read its dependencies from.
 */
public interface g_2 {
    Object h(SessionComponent sessionComponent);
}
