/*
 * Opens an InputStream for the resource named by an FqName.
 */
package app.metadata;

import java.io.InputStream;

import app.metadata.names.FqName;

public interface StreamOpener {
    public InputStream open(FqName fqName);
}
