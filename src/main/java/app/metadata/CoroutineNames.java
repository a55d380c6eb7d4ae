/*
 * Holds the fully qualified name kotlin.suspend. The static block also builds a ClassId for
 * suspend in the built-ins package but keeps no reference to it.
 */
package app.metadata;

import app.builtins.StandardNames;
import app.names.ClassId;
import app.names.FqName;
import app.names.Name;

public final class CoroutineNames {
    public static final FqName suspendFqName = new FqName("kotlin.suspend");

    static {
        new ClassId(StandardNames.builtInsPackage, Name.identifier("suspend"));
    }
}
