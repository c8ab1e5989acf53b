/*
 * Provides one shared ClassFileTransformer that overrides nothing, so the interface's default
 * transform methods apply unchanged.
 */
package app.instrument;

import java.lang.instrument.ClassFileTransformer;

public final class NoOpClassTransformer implements ClassFileTransformer {

  public static final NoOpClassTransformer INSTANCE;

  static {
    NoOpClassTransformer localNoOpClassTransformer = new NoOpClassTransformer();
    INSTANCE = localNoOpClassTransformer;
  }
}
