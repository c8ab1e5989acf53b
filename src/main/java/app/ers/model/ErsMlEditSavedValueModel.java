/*
 * Immutable record of a field's short name, saved value and attribute id, all required non-null,
 * compared and hashed on all three strings; toString prints the label ERS_ML_EditSavedValue_Model.
 */
package app.ers.model;

import kotlin.jvm.internal.Intrinsics;

public final class ErsMlEditSavedValueModel {
   public final String shortName;
   public final String savedValue;
   public final String attrId;

   public ErsMlEditSavedValueModel(String shortName, String savedValue, String attrId) {
      Intrinsics.checkNotNullParameter(shortName, "shortName");
      Intrinsics.checkNotNullParameter(savedValue, "savedValue");
      Intrinsics.checkNotNullParameter(attrId, "attrId");
      this.shortName = shortName;
      this.savedValue = savedValue;
      this.attrId = attrId;
   }

   @Override
   public String toString() {
      return "ERS_ML_EditSavedValue_Model(shortName=" + this.shortName + ", savedValue=" + this.savedValue + ", attrId=" + this.attrId + ')';
   }

   @Override
   public int hashCode() {
      // For "x", "1", "2": 120*31 = 3720, plus 49 gives 3769, times 31 is 116839, plus 50 gives
      // 116889.
      int result = this.shortName.hashCode() * 31;
      result = (this.savedValue.hashCode() + result) * 31;
      return this.attrId.hashCode() + result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErsMlEditSavedValueModel)) {
         return false;
      } else {
         ErsMlEditSavedValueModel model = (ErsMlEditSavedValueModel)other;
         // Fields are compared in declaration order and the first mismatch returns false.
         if (!Intrinsics.areEqual(this.shortName, model.shortName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.savedValue, model.savedValue)) {
            return false;
         } else if (!Intrinsics.areEqual(this.attrId, model.attrId)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
