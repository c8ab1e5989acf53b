/*
 * Immutable pair of non-null strings with value equality; Intrinsics rejects a null argument when
 * the object is built. toString prints the label ERSDropdownDBModel rather than the class name.
 */
package app.ers.model;

import kotlin.jvm.internal.Intrinsics;

public final class ErsDropdownModel {
   public final String shortName;
   public final String attributeID;

   public ErsDropdownModel(String shortName, String attributeID) {
      Intrinsics.checkNotNullParameter(shortName, "shortName");
      Intrinsics.checkNotNullParameter(attributeID, "attributeID");
      this.shortName = shortName;
      this.attributeID = attributeID;
   }

   @Override
   public String toString() {
      return "ERSDropdownDBModel(shortName=" + this.shortName + ", attributeID=" + this.attributeID + ')';
   }

   @Override
   public int hashCode() {
      // Hash is 31 times the shortName hash plus the attributeID hash: for "a" and "b" that is 97
      // * 31 + 98 = 3105.
      int result = this.shortName.hashCode();
      return result * 31 + this.attributeID.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErsDropdownModel)) {
         return false;
      } else {
         ErsDropdownModel model = (ErsDropdownModel)other;
         if (!Intrinsics.areEqual(this.shortName, model.shortName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.attributeID, model.attributeID)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
