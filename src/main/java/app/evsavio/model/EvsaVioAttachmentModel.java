/*
 * Immutable holder for an attachment's name, type, Uri and optional raw bytes, compared by value
 * over all four fields. name, type and uri go through Checks.requireNonNullParameter at
 * construction, while byteArray is stored as given and may be null.
 */
package app.evsavio.model;

import android.net.Uri;

import common.Checks;

import java.util.Arrays;

public final class EvsaVioAttachmentModel {

    public final String name;

    public final String type;

    public final Uri uri;

    /**
     * Stored by reference, not copied, so a caller that later edits the array changes this
     * object's contents and its hash.
     */
    public final byte[] byteArray;


    public EvsaVioAttachmentModel(String name, String type, Uri uri, byte[] byteArray) {
        Checks.requireNonNullParameter(name, "name");
        Checks.requireNonNullParameter(type, "type");
        Checks.requireNonNullParameter(uri, "uri");
        this.name = name;
        this.type = type;
        this.uri = uri;
        this.byteArray = byteArray;
    }


    @Override
    public String toString() {
        // The label reads "EvsaVio_AttachmentModel", not the class name, and Arrays.toString
        // prints every byte, or "null" for a null array.
        return "EvsaVio_AttachmentModel(name=" + this.name + ", type=" + this.type + ", uri=" + this.uri + ", byteArray=" + Arrays.toString(this.byteArray) + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof EvsaVioAttachmentModel)) {
            return false;
        } else {
            EvsaVioAttachmentModel obj2 = (EvsaVioAttachmentModel) obj;
            return Checks.isEqual(this.name, obj2.name) && Checks.isEqual(this.type, obj2.type) && Checks.isEqual(this.uri, obj2.uri) && Checks.isEqual(this.byteArray, obj2.byteArray);
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes the array contents and gives 0 for a null array, while the other
        // three fields are dereferenced directly.
        return Arrays.hashCode(this.byteArray) + (this.uri.hashCode() + (this.type.hashCode() + this.name.hashCode() * 31) * 31) * 31;
    }
}
