package app.download;

import java.io.File;

import w90.f0_2;

/**
 * Implementations return the written file; ResponseFileSaver returns null on any failure.
 */
public interface FileSaver {
    File save(String fileName, f0_2 responseBody, String mediaType);
}
