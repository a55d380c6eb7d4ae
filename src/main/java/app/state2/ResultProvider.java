package app.state2;

import app.cards.replacement.CardReplacement;
import app.result.Result;

import kotlin.coroutines.Continuation;

public interface ResultProvider {
   /**
    * Completes with a Result whose first type is a CardReplacement subtype.
    */
   Object fetchResult(Continuation<? super Result<? extends CardReplacement, Object>> continuation);
}
