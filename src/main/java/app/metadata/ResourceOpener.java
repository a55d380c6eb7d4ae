/*
 * Contract for opening an InputStream for the resource named by a fully qualified name.
 */
package app.metadata;

import java.io.InputStream;

import app.names.FqName;

public interface ResourceOpener {
    InputStream openStream(FqName fqName);
}
