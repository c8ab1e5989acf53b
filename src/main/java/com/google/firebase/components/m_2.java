/*
 * Value type describing one dependency: a u_2 key for the wanted interface, an int type code and
 * an int injection code. Equality and hashing use all three fields, so two dependencies on the
 * same interface are unequal when either code differs. toString turns both codes into words.
 */
package com.google.firebase.components;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import app.util.StringUtils;

/** Dependency that a component requires. */
public final class m_2 {
    public final u_2 a;
    /**
     * Type code: 1 reads as required, 0 as optional, and any other value as set.
     */
    public final int b;
    /**
     * Injection code: 0 is direct, 1 provider, 2 deferred; any other value makes toString throw
     * AssertionError.
     */
    public final int c;

    public m_2(u_2 qualified, int type, int injection) {
        this.a = qualified;
        this.b = type;
        this.c = injection;
    }

    /** Constructs a dependency with given type. Interface is not qualified. */
    public m_2(int type, int injection, Class anInterface) {
        this(u_2.a(anInterface), type, injection);
    }

    /** Creates a required dependency on {@code anInterface}. */
    public static m_2 a(Class anInterface) {
        return new m_2(1, 0, anInterface);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof m_2) {
            m_2 other = (m_2) o;
            return this.a.equals(other.a)
                    && this.b == other.b
                    && this.c == other.c;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field and multiplies by 1000003, so the fields are mixed in the
        // order key, type, injection.
        return ((this.a.hashCode() ^ 1000003) * 1000003 ^ this.b) * 1000003
                ^ this.c;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Dependency{anInterface=").append(this.a).append(", type=");
        int i = this.b;
        String str2;
        if (i == 1) {
            str2 = "required";
        } else if (i == 0) {
            str2 = "optional";
        } else {
            str2 = "set";
        }

        sb.append(str2).append(", injection=");
        int i2 = this.c;
        String str3;
        if (i2 == 0) {
            str3 = "direct";
        } else if (i2 == 1) {
            str3 = "provider";
        } else if (i2 == 2) {
            str3 = "deferred";
        } else {
            throw new AssertionError(StringUtils.concat("Unsupported injection: ", i2));
        }
        return ExtendedHoursUtils.appendTwo(sb, str3, "}");
    }
}
