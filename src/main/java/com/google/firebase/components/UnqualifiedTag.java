package com.google.firebase.components;

/**
 * Shrunk helper: the tag of an unqualified key (Qualified.Unqualified in firebase-components).
 */
public @interface UnqualifiedTag {
}
