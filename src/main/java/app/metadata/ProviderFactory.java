/*
 * Factory that builds a Provider for a given ClassId.
 */
package app.metadata;

import app.metadata.names.ClassId;

public interface ProviderFactory {
    Provider create(ClassId classId);
}
