/*
 * Flow collector that ignores each emitted value and asks the activity's navigator to show the
 * PROMPT verification screen. emit finishes at once, returning Unit without suspending, so every
 * emission shows the prompt again.
 */
package app.main;

import jaja.co.uk.presentation.screens.main.MainActivity;
import jaja.co.uk.presentation.screens.verification.ui.Verification;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class VerificationPromptCollector<T> implements FlowCollector {
    public final MainActivity activity;

    public VerificationPromptCollector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        this.activity.navigator.show(Verification.VerificationScreen.PROMPT);
        return Unit.INSTANCE;
    }
}
