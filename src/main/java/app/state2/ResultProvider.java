package app.state2;

import app.cards.replacement.ReplacementError;
import app.result.Result;

import kotlin.coroutines.Continuation;

public interface ResultProvider {
   /**
    * Completes with a Result whose failure is a ReplacementError.
    */
   Object fetchResult(Continuation<? super Result<ReplacementError, Object>> continuation);
}
