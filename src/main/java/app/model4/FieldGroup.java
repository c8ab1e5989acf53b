/*
 * Plain holder of five public untyped lists, with no logic of its own.
 */
package app.model4;

import java.util.ArrayList;

public class FieldGroup {

   public ArrayList labels;
   public ArrayList settings;
   public ArrayList items;
   public ArrayList types;
   public ArrayList values;
}
