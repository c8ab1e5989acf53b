/*
 * Pairs a filename with its file content as a base64 string, both required non-null; two models
 * are equal only when the name and the full encoded content match.
 */
package app.ers.model;

import kotlin.jvm.internal.Intrinsics;

public final class ErsMlFileAttachmentModel {
   public final String filename;
   public final String base64Content;

   public ErsMlFileAttachmentModel(String filename, String base64String) {
      Intrinsics.checkNotNullParameter(filename, "filename");
      Intrinsics.checkNotNullParameter(base64String, "base64String");
      this.filename = filename;
      this.base64Content = base64String;
   }

   @Override
   public String toString() {
      // The whole base64 payload is printed, under the constructor's parameter name base64String
      // rather than the field name.
      return "ERS_ML_File_Attachment_Model(filename=" + this.filename + ", base64String=" + this.base64Content + ')';
   }

   @Override
   public int hashCode() {
      // Hash is 31 times the filename hash plus the content hash, so String.hashCode runs over the
      // whole payload.
      int result = this.filename.hashCode();
      return result * 31 + this.base64Content.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErsMlFileAttachmentModel)) {
         return false;
      } else {
         ErsMlFileAttachmentModel model = (ErsMlFileAttachmentModel)other;
         if (!Intrinsics.areEqual(this.filename, model.filename)) {
            return false;
         } else if (!Intrinsics.areEqual(this.base64Content, model.base64Content)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
