/*
 * Keyed store of string lists. It offers suspending delete, list, rename and update calls, each
 * completing through its continuation. open returns a LiveTags handle synchronously.
 */
package app.transaction;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.transaction.adapters.LiveTags;

public interface RecordRepository {
    Object delete(String str, Continuation<? super Unit> continuation);

    Object list(String str, Continuation<? super List<String>> continuation);

    LiveTags open(String str);

    Object rename(String str, String str2, Continuation<? super Unit> continuation);

    Object update(String str, List<String> list, Continuation<? super Unit> continuation);
}
