/*
 * Adapts a DocumentDownloader to the FileExporter interface, forwarding each export request
 * unchanged to the downloader along with the caller's continuation.
 */
package app.agreement2;

import app.account.model.DownloadFile;

import app.auth3.DocumentDownloader;

import app.export.FileExporter;

import java.io.File;

import kotlin.coroutines.Continuation;

public final class AgreementFileSource implements FileExporter {
    public final DocumentDownloader downloader;

    public AgreementFileSource(DocumentDownloader documentDownloader) {
        this.downloader = documentDownloader;
    }

    @Override
    public final Object exportFile(String str, String str2, Continuation<? super File> continuation) {
        // Both string arguments are passed through in their original order, with no checking at
        // this level.
        return this.downloader.getDocumentByUUID(str, str2, continuation);
    }

    @Override
    public final Object exportRecord(DownloadFile downloadFile, Continuation<? super File> continuation) {
        // Only the URL and the name of the DownloadFile are used.
        return this.downloader.download(downloadFile.getUrl(), downloadFile.getName(), continuation);
    }
}
