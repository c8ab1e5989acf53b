/*
 * Holds a chosen attachment's name, type, uri and raw bytes. Only name is null-checked; a null uri
 * is handled in both hashing and equality.
 */
package app.ers.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ErsMlAttachmentByteArrayModel {
   public final String name;
   public final String type;
   public final Uri uri;
   public final byte[] byteArray;

   public ErsMlAttachmentByteArrayModel(String name, String type, Uri uri, byte[] byteArray) {
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
      this.type = type;
      this.uri = uri;
      this.byteArray = byteArray;
   }

   @Override
   public String toString() {
      // Arrays.toString lists every byte, so the string grows with the attachment size.
      return "ERS_ML_Attachment_ChoosenModelByteArray(name=" + this.name + ", type=" + this.type + ", uri=" + this.uri + ", byteArray=" + Arrays.toString(this.byteArray) + ')';
   }

   @Override
   public int hashCode() {
      int result = this.name.hashCode() * 31;
      result = (this.type.hashCode() + result) * 31;
      // A null uri counts as zero when hashing.
      result = ((this.uri == null ? 0 : this.uri.hashCode()) + result) * 31;
      // Arrays.hashCode hashes the array contents and gives 0 for a null array.
      return Arrays.hashCode(this.byteArray) + result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErsMlAttachmentByteArrayModel)) {
         return false;
      } else {
         ErsMlAttachmentByteArrayModel model = (ErsMlAttachmentByteArrayModel)other;
         if (!Intrinsics.areEqual(this.name, model.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, model.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.uri, model.uri)) {
            return false;
         } else if (!Intrinsics.areEqual(this.byteArray, model.byteArray)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
