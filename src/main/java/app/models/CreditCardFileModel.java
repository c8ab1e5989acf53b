/*
 * Immutable description of an attached file: its name, type, and selected and saved flags. The
 * inputstream field is part of equality and hashing but is set to null by the only constructor.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;

final public class CreditCardFileModel {

    public final InputStream inputstream;
    final public String name;
    final public String type;
    final public boolean selected;
    final public boolean saved;

    public CreditCardFileModel(String name, String type, boolean selected, boolean saved) {
        // A null name or type is rejected with an exception at construction, so hashCode can call
        // hashCode on both without a null check.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = name;
        this.type = type;
        this.selected = selected;
        this.saved = saved;
        // The sole constructor leaves the stream null, so for any instance it adds 0 to the hash
        // and always compares equal.
        this.inputstream = null;
    }

    public String toString() {
        return "CreditCardFileModel(name=" + this.name + ", type=" + this.type + ", selected=" + this.selected + ", saved=" + this.saved + ", inputstream=" + this.inputstream + ")";
    }

    public int hashCode() {
        int result = this.name.hashCode();
        result = result * 31 + this.type.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false. For example,
        // selected=true, saved=false adds 1231, then 1237, each after a multiply by 31.
        result = result * 31 + (this.selected ? 1231 : 1237);
        result = result * 31 + (this.saved ? 1231 : 1237);
        result = result * 31 + (this.inputstream == null ? 0 : this.inputstream.hashCode());
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreditCardFileModel)) return false;
        CreditCardFileModel it = (CreditCardFileModel) other;
        if (!Intrinsics.areEqual(this.name, it.name)) return false;
        if (!Intrinsics.areEqual(this.type, it.type)) return false;
        if (this.selected != it.selected) return false;
        if (this.saved != it.saved) return false;
        if (!Intrinsics.areEqual(this.inputstream, it.inputstream)) return false;
        return true;
    }
}
