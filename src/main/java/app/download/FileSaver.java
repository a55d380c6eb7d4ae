/*
 * Saves a response body to a file under a given name and type.
 */
package app.download;

import java.io.File;

import okhttp3.ResponseBody;

public interface FileSaver {
    File save(String fileName, ResponseBody responseBody, String mediaType);
}
