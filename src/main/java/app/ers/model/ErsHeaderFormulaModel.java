/*
 * Immutable record of three non-null strings for a header formula, compared field by field; a null
 * argument is rejected when the object is built.
 */
package app.ers.model;

import kotlin.jvm.internal.Intrinsics;

public final class ErsHeaderFormulaModel {
   public final String shortName;
   public final String dataType;
   public final String formula;

   public ErsHeaderFormulaModel(String shortName, String dataType, String formula) {
      Intrinsics.checkNotNullParameter(shortName, "shortName");
      // A null dataType is reported as ERSDataType, matching the label toString prints.
      Intrinsics.checkNotNullParameter(dataType, "ERSDataType");
      Intrinsics.checkNotNullParameter(formula, "formula");
      this.shortName = shortName;
      this.dataType = dataType;
      this.formula = formula;
   }

   @Override
   public String toString() {
      return "ERSHeaderFormula(shortName=" + this.shortName + ", ERSDataType=" + this.dataType + ", formula=" + this.formula + ')';
   }

   @Override
   public int hashCode() {
      // Unlike the grid model there is no final multiply: for "a", "b", "c" the hash is
      // (97*31+98)*31+99 = 96354.
      int result = this.shortName.hashCode() * 31;
      result = (this.dataType.hashCode() + result) * 31;
      return this.formula.hashCode() + result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErsHeaderFormulaModel)) {
         return false;
      } else {
         ErsHeaderFormulaModel model = (ErsHeaderFormulaModel)other;
         if (!Intrinsics.areEqual(this.shortName, model.shortName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dataType, model.dataType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.formula, model.formula)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
