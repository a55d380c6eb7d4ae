/*
 * Callback that handles only onResult, passing the status and string to TaskStatusUtil.setResult
 * so the wrapped task source is completed; every other callback throws through CallbackStub.
 */
package app.galvelia;

import com.google.android.gms.common.api.Status;
import com.google.gson.internal.TaskStatusUtil;

import app.tasks.TaskSource;

public final class ResultCallback extends CallbackStub {
    public final TaskSource callback;

    public ResultCallback(TaskSource taskSource) {
        this.callback = taskSource;
    }

    @Override
    public final void onResult(Status status, String str) {
        TaskStatusUtil.setResult(status, str, this.callback);
    }
}
