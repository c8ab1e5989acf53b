/*
 * Immutable row of five form attribute strings, equal only when all five match. No field is
 * null-checked; equals copes with nulls through Intrinsics.areEqual, while hashCode calls hashCode
 * on every field, so all five must be non-null to hash. toString labels each field with an
 * upper-case name such as S_DATA_TYPE and ROW_NUM.
 */
package app.ers.model;

import kotlin.jvm.internal.Intrinsics;

public final class FormProperties {
   public final String attributeProperty;
   public final String description;
   public final String lineType;
   public final String dataType;
   /**
    * rowNum is kept as a string, so it is compared as text: "01" and "1" differ.
    */
   public final String rowNum;

   public FormProperties(String attributeProperty, String description, String lineType, String dataType, String rowNum) {
      this.attributeProperty = attributeProperty;
      this.description = description;
      this.lineType = lineType;
      this.dataType = dataType;
      this.rowNum = rowNum;
   }

   @Override
   public String toString() {
      return "FormProperties(S_ATTRIBUTE_PROPERTY=" + this.attributeProperty + ", S_DESCRIPTION=" + this.description + ", S_LINE_TYPE=" + this.lineType + ", S_DATA_TYPE=" + this.dataType + ", ROW_NUM=" + this.rowNum + ')';
   }

   @Override
   public int hashCode() {
      // With all five fields "a" (97) the running sums are 3104, 96321, 2986048 and finally
      // 92567585.
      int result = this.attributeProperty.hashCode() * 31;
      result = (this.description.hashCode() + result) * 31;
      result = (this.lineType.hashCode() + result) * 31;
      result = (this.dataType.hashCode() + result) * 31;
      return this.rowNum.hashCode() + result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FormProperties)) {
         return false;
      } else {
         FormProperties model = (FormProperties)other;
         if (!Intrinsics.areEqual(this.attributeProperty, model.attributeProperty)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, model.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lineType, model.lineType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dataType, model.dataType)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.rowNum, model.rowNum);
         }
      }
   }
}
