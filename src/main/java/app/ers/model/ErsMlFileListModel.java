/*
 * Mutable filename and filepath pair with no declared constructor, so both fields start null until
 * assigned. equals handles null fields through Intrinsics.areEqual, but hashCode calls hashCode on
 * each field, so both must be set before hashing.
 */
package app.ers.model;

import kotlin.jvm.internal.Intrinsics;

public final class ErsMlFileListModel {
   public String filename;
   public String filepath;

   @Override
   public String toString() {
      return "ERS_ML_FileList_Model(filename=" + this.filename + ", filepath=" + this.filepath + ')';
   }

   @Override
   public int hashCode() {
      int result = this.filename.hashCode();
      return result * 31 + this.filepath.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErsMlFileListModel)) {
         return false;
      } else {
         ErsMlFileListModel model = (ErsMlFileListModel)other;
         if (!Intrinsics.areEqual(this.filename, model.filename)) {
            return false;
         } else if (!Intrinsics.areEqual(this.filepath, model.filepath)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
