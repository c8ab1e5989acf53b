/*
 * Immutable name, value, data type and grid position entry, equal only when all four match; only
 * name and value are null-checked at construction. toString labels dataType as ERSDataType and the
 * position as grid_position.
 */
package app.ers.model;

import kotlin.jvm.internal.Intrinsics;

public final class ErsMlNameValueModel {
   public final String name;
   public final String value;
   public final String dataType;
   public final int gridPosition;

   public ErsMlNameValueModel(String name, String value, String dataType, int gridPosition) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(value, "value");
      this.name = name;
      this.value = value;
      this.dataType = dataType;
      this.gridPosition = gridPosition;
   }

   @Override
   public String toString() {
      return "ERSMLNameValueModel(name=" + this.name + ", value=" + this.value + ", ERSDataType=" + this.dataType + ", grid_position=" + this.gridPosition + ')';
   }

   @Override
   public int hashCode() {
      // For "n", "v", "d" and position 0: 110*31+118 = 3528, 3528*31+100 = 109468, and 109468*31+0
      // = 3393508.
      int result = this.name.hashCode() * 31;
      result = (this.value.hashCode() + result) * 31;
      return (this.dataType.hashCode() + result) * 31 + this.gridPosition;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErsMlNameValueModel)) {
         return false;
      } else {
         ErsMlNameValueModel model = (ErsMlNameValueModel)other;
         if (!Intrinsics.areEqual(this.name, model.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.value, model.value)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dataType, model.dataType)) {
            return false;
         } else {
            // The int position is compared last, with ==.
            return this.gridPosition == model.gridPosition;
         }
      }
   }
}
