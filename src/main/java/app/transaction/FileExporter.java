/*
 * Suspending contract that builds a File from six string and list inputs and delivers it through
 * the continuation.
 */
package app.transaction;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface FileExporter {
    Object exportFile(String str, String str2, String str3, List<String> list, String str4, String str5, Continuation<? super File> continuation);
}
