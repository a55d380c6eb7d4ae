/*
 * Suspending export contract in which both methods complete with a File, one from a path and a
 * file name, the other from a DownloadFile.
 */
package app.export;

import app.account.model.DownloadFile;

import java.io.File;

import kotlin.coroutines.Continuation;

public interface FileExporter {
    Object exportFile(String path, String fileName, Continuation<? super File> continuation);

    Object exportRecord(DownloadFile downloadFile, Continuation<? super File> continuation);
}
