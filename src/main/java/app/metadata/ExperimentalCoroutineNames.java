/*
 * Holds, as a constant, the fully qualified name of the experimental coroutines Continuation type.
 */
package app.metadata;

import app.names.FqName;

public final class ExperimentalCoroutineNames {
    public static final FqName continuationFqName = new FqName("kotlin.coroutines.experimental.Continuation");
}
