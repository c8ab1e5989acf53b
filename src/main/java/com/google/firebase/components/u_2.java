/*
 * Key naming a type together with a qualifier class; the static factory a builds the unqualified
 * form using UnqualifiedTag.
 */
package com.google.firebase.components;

public final class u_2 {
    /**
     * a is the qualifier tag and b the type. A tag of UnqualifiedTag means unqualified.
     */
    public final Class a;
    public final Class b;

    public u_2(Class tag, Class type) {
        this.a = tag;
        this.b = type;
    }

    public static u_2 a(Class anInterface) {
        return new u_2(UnqualifiedTag.class, anInterface);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other != null && getClass() == other.getClass()) {
            u_2 qualified = (u_2)other;

            // Both classes must match for equality, and hashCode combines them as 31 times the
            // type's hash plus the tag's hash.
            return this.b.equals(qualified.b) && this.a.equals(qualified.a);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.b.hashCode() * 31 + this.a.hashCode();
    }

    @Override
    public final String toString() {
        // An unqualified key prints only the type name, such as java.lang.String; a qualified key
        // prints @, the tag's name, a space, then the type name.
        if (this.a == UnqualifiedTag.class) {
            return this.b.getName();
        }

        return "@" + a.getName() + " " + b.getName();
    }
}
