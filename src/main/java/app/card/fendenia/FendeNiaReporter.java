/*
 * Declares one suspending call that reports a chosen FendeNiaOption and completes with Unit once
 * finished.
 */
package app.card.fendenia;

import jaja.co.uk.domain.usecase.card.fendeNia.FendeNiaOption;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FendeNiaReporter {
    Object reportFendeNia(FendeNiaOption fendeNiaOption, Continuation<? super Unit> continuation);
}
