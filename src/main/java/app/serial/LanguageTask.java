/*
 * Callable that, depending on taskId, either returns a TaskSource's value or passes a FaceClient's
 * tag to ScanExecutor.INSTANCE; ScanModuleLoader submits it with id 0.
 */
package app.serial;

import app.model.FaceClient;
import app.scan.ScanExecutor;
import mlkit.util.TaskSource;

import java.util.concurrent.Callable;

public final class LanguageTask implements Callable {
    public final int taskId;
    public final Object payload;

    public LanguageTask(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        // Only id 0 takes the TaskSource path; every other id casts payload to FaceClient, so a
        // mismatched payload fails with ClassCastException.
        switch (taskId) {
            case 0:
                TaskSource taskSource = (TaskSource) payload;
                return taskSource.get();
            default:
                FaceClient faceClient = (FaceClient) payload;

                faceClient.getClass();
                return ScanExecutor.INSTANCE.execute(faceClient.tag);
        }
    }
}
