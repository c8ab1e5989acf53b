/*
 * Wraps one raw list; the final field is assigned only once.
 */
package app.model;

import java.util.ArrayList;

public final class ItemList {

  public final ArrayList items;

  public ItemList(ArrayList items) {
    this.items = items;
  }
}
