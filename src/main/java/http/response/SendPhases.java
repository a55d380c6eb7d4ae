/*
 * Pipeline whose subjects are HttpResponse2 with a Unit context, built with three named phases in
 * the order Before, State, After; its development flag is fixed at construction.
 */
package http.response;

import com.google.android.gms.internal.measurement.k5_2;

import kotlin.Unit;

import pipeline.Pipeline;

public final class SendPhases extends Pipeline<HttpResponse2, Unit> {
    public static final k5_2 BEFORE = new k5_2("Before");
    public static final k5_2 STATE = new k5_2("State");
    public static final k5_2 AFTER = new k5_2("After");
    public final boolean developmentMode;

    public SendPhases(boolean z) {
        super(BEFORE, STATE, AFTER);
        this.developmentMode = z;
    }

    @Override
    public final boolean getDevelopmentMode() {
        return this.developmentMode;
    }
}
