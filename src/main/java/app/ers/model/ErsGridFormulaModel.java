/*
 * Immutable grid formula record whose equality and hash cover all four fields; only shortName and
 * dataType are null-checked at construction.
 */
package app.ers.model;

import kotlin.jvm.internal.Intrinsics;

public final class ErsGridFormulaModel {
   public final String shortName;
   public final String dataType;
   public final String formula;
   public final int position;

   public ErsGridFormulaModel(String shortName, String dataType, String formula, int position) {
      Intrinsics.checkNotNullParameter(shortName, "shortName");
      // A null dataType is reported under the parameter name ERSDataType, the same label toString
      // uses.
      Intrinsics.checkNotNullParameter(dataType, "ERSDataType");
      this.shortName = shortName;
      this.dataType = dataType;
      this.formula = formula;
      this.position = position;
   }

   @Override
   public int hashCode() {
      // Each step multiplies by 31 and adds the next field: for "a", "b", "c" and position 2,
      // 97*31+98 = 3105, 3105*31+99 = 96354, and 96354*31+2 = 2986976.
      int result = this.shortName.hashCode() * 31;
      result = (this.dataType.hashCode() + result) * 31;
      return (this.formula.hashCode() + result) * 31 + this.position;
   }

   @Override
   public String toString() {
      return "ERSGridFormFormula(shortName=" + this.shortName + ", ERSDataType=" + this.dataType + ", formula=" + this.formula + ", position=" + this.position + ')';
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErsGridFormulaModel)) {
         return false;
      } else {
         ErsGridFormulaModel model = (ErsGridFormulaModel)other;
         if (!Intrinsics.areEqual(this.shortName, model.shortName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dataType, model.dataType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.formula, model.formula)) {
            return false;
         } else {
            // Position is an int, so it is compared with == after the three strings.
            return this.position == model.position;
         }
      }
   }
}
