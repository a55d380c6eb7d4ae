/*
 * View model subclass that passes the exporter and the dispatcher provider to
 * DocumentDownloadViewModel and also keeps the exporter in its own field.
 */
package app.document.export;

import dispatchers.DispatcherProvider;
import app.document.ui.DocumentDownloadViewModel;
import app.export.FileExporter;

public final class FileExportController
        extends DocumentDownloadViewModel {
    public final FileExporter exporter;

    public FileExportController(FileExporter exporter, DispatcherProvider tracker) {
        super(exporter, tracker);
        this.exporter = exporter;
    }
}
