/*
 * Writes an HTTP response body to a file named from the given name plus an extension, using the
 * body's content subtype when no extension is given.
 */
package app.download;

import java.io.File;

import app.auth.AuthApi;
import app.util.FileUtils;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class ResponseFileSaver implements FileSaver {

    public final AuthApi cache;

    public ResponseFileSaver(AuthApi cache) {
        this.cache = cache;
    }

    @Override
    public File save(
            String fileName,
            ResponseBody responseBody,
            String extension
    ) {
        // Any failure, whether a missing type, file creation or writing, is printed and becomes a
        // null return.
        try {
            if (extension == null) {
                // For example, a body typed application/pdf gives subtype pdf, so the name report
                // becomes report.pdf.
                MediaType contentType = responseBody.contentType();
                String types = contentType != null
                        ? contentType.subtype()
                        : null;
                if (types == null) {
                    throw new Exception("Can't recognize type of file");
                }
                extension = types;
            }
            File file = cache.createFile(fileName + "." + extension);
            FileUtils.writeBody(responseBody, file);
            return file;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
