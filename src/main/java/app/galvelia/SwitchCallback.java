/*
 * Single callback class whose behaviour is chosen by mode. Mode 1 completes the task source from
 * onStatusString, and mode 0 completes it from onCardsResult with a PaymentBannerState. Any other
 * combination of mode and callback falls back to CallbackStub and throws
 * UnsupportedOperationException.
 */
package app.galvelia;

import androidx.activity.StringConcat;

import com.google.android.gms.common.api.Status;
import com.google.gson.internal.TaskStatusUtil;

import app.tasks.TaskSource;
import app.walletdata.CardEntry;

public final class SwitchCallback extends CallbackStub {
    public final int mode;
    public final TaskSource callback;

    public SwitchCallback(TaskSource taskSource, int i) {
        this.mode = i;
        this.callback = taskSource;
    }

    @Override
    public final void onStatusString(Status status, String str) {
        switch (mode) {
case 1:
                TaskStatusUtil.setResult(status, str, this.callback);
                return;
            default:
                super.onStatusString(status, str);
                throw null;
        }
    }

    @Override
    public final void onCardsResult(Status status, CardEntry[] cardEntries) {
        PaymentBannerState paymentBannerState;
        switch (mode) {
case 0:
                ListBackedIterator listBackedIterator = Dimension.EMPTY_ITERATOR;
                // An empty card array maps to the shared PaymentBannerState.EMPTY without building
                // a new state.
                if (cardEntries.length == 0) {
                    paymentBannerState = PaymentBannerState.EMPTY;
                } else {
                    // The array is cloned, so later changes to the caller's array do not reach the
                    // stored state.
                    Object[] objArr = (Object[]) cardEntries.clone();
                    int length = objArr.length;
                    for (int i = 0; i < length; i++) {
                        // A null card aborts the whole result: for [a, null], this throws
                        // NullPointerException "at index 1" and the task is not completed.
                        if (objArr[i] == null) {
                            throw new NullPointerException(StringConcat.concat("at index ", i));
                        }
                    }
                    paymentBannerState = length == 0 ? PaymentBannerState.EMPTY : new PaymentBannerState(length, objArr);
                }
                TaskStatusUtil.setResult(status, paymentBannerState, this.callback);
                return;
            default:
                super.onCardsResult(status, cardEntries);
                throw null;
        }
    }
}
