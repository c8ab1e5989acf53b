/*
 * Serializable node with a label, row, column, span and a parent link; toString returns just the
 * label.
 */
package app.format;

import java.io.Serializable;

public final class NamedItem implements Serializable {
   public String label;
   public int rowIndex;
   public int columnIndex;
   public int span;
   public NamedItem parent;

   @Override
   public final String toString() {
      return this.label;
   }
}
