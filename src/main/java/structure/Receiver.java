/*
 * Declaration whose only added query returns the KotlinType it carries.
 */
package structure;

import types.KotlinType;

public interface Receiver extends DeclarationDescriptor {
  KotlinType getType();
}
