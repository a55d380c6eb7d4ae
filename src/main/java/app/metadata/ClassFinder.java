/*
 * Lookup contract that maps a ClassRef to a ClassHandle through findClass.
 */
package app.metadata;

import app.names.ClassRef;

public interface ClassFinder {
    ClassHandle findClass(ClassRef classRef);
}
