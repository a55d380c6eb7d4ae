/*
 * Pipeline whose subjects are ResponseContainer and whose context is HttpClientCall, built with
 * five named phases in the order Receive, Parse, Transform, State, After.
 */
package http.response;

import call.HttpClientCall;
import com.google.android.gms.internal.measurement.k5_2;

import pipeline.Pipeline;

public final class ReceivePhases extends Pipeline<ResponseContainer, HttpClientCall> {
    public static final k5_2 RECEIVE = new k5_2("Receive");
    public static final k5_2 PARSE = new k5_2("Parse");
    public static final k5_2 TRANSFORM = new k5_2("Transform");
    public static final k5_2 STATE = new k5_2("State");
    public static final k5_2 AFTER = new k5_2("After");
    /**
     * Set once at construction and reported to Pipeline through getDevelopmentMode.
     */
    public final boolean developmentMode;

    public ReceivePhases(boolean z) {
        super(RECEIVE, PARSE, TRANSFORM, STATE, AFTER);
        this.developmentMode = z;
    }

    @Override
    public final boolean getDevelopmentMode() {
        return this.developmentMode;
    }
}
