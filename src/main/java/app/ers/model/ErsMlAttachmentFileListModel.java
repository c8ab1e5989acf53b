/*
 * Wraps a non-null raw ArrayList of files; equality and hash delegate to the list, which compares
 * elements in order. The list is stored by reference, so later changes to it change both results.
 */
package app.ers.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ErsMlAttachmentFileListModel {
   public final ArrayList fileList;

   public ErsMlAttachmentFileListModel(ArrayList alFileList) {
      Intrinsics.checkNotNullParameter(alFileList, "alFileList");
      this.fileList = alFileList;
   }

   @Override
   public String toString() {
      return "ERS_ML_Attachment_FileList(alFileList=" + this.fileList + ')';
   }

   @Override
   public int hashCode() {
      // An empty list hashes to 1, since List.hashCode starts from 1.
      return this.fileList.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErsMlAttachmentFileListModel)) {
         return false;
      } else {
         ErsMlAttachmentFileListModel model = (ErsMlAttachmentFileListModel)other;
         if (!Intrinsics.areEqual(this.fileList, model.fileList)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
