/*
 * Immutable short name and value pair, both required non-null, with equality and hash over both
 * strings.
 */
package app.ers.model;

import kotlin.jvm.internal.Intrinsics;

public final class ErsMlShortNameValueModel {
   public final String shortName;
   public final String value;

   public ErsMlShortNameValueModel(String shortName, String value) {
      Intrinsics.checkNotNullParameter(shortName, "shortName");
      Intrinsics.checkNotNullParameter(value, "value");
      this.shortName = shortName;
      this.value = value;
   }

   @Override
   public String toString() {
      return "ERS_ML_ShortNameValueModel(shortName=" + this.shortName + ", value=" + this.value + ')';
   }

   @Override
   public int hashCode() {
      // For "k" and "v" the hash is 107*31 + 118 = 3435; swapping the two strings gives 118*31 +
      // 107 = 3765.
      int result = this.shortName.hashCode();
      return result * 31 + this.value.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErsMlShortNameValueModel)) {
         return false;
      } else {
         ErsMlShortNameValueModel model = (ErsMlShortNameValueModel)other;
         // shortName is compared first, and a mismatch there returns false without checking value.
         if (!Intrinsics.areEqual(this.shortName, model.shortName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.value, model.value)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
