/*
 * Extends the single lookup with a suspending call that fetches every ServiceVersion as a list.
 */
package app.lookup;

import app.version.ServiceVersion;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ListSearchSource extends SearchSource {

    Object fetchAll(Continuation<? super List<ServiceVersion>> continuation);
}
