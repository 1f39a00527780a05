/*
 * Two constants; ENTRIES wraps values() once when the enum initializes.
 */
package structure;

import enums.EnumEntries;
import enums.EnumEntriesKt;

public enum ClassKind {
  SOURCE,
  BINARY;

  private static final EnumEntries<ClassKind> ENTRIES = EnumEntriesKt.enumEntries(values());
}
