/*
 * Coroutine body for AddCardholderViewModel that runs once, calls revalidate on the view model and
 * completes with Unit without suspending. create makes a fresh copy bound to the same view model,
 * and invoke builds that copy and runs it with Unit.
 */
package app.cardholder;

import ba.b0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@y60.e_2(c = "jaja.co.uk.presentation.screens.card.addnewcardholder.AddCardholderViewModel$onDateSet$2", f = "AddCardholderViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnDateSetAction
        extends y60.i_2
        implements Function2 {
    public final AddCardholderViewModel this$0;

    public OnDateSetAction(AddCardholderViewModel viewModel, Continuation<? super OnDateSetAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // The new instance shares the view model but not this instance's progress.
        return (Continuation<Unit>)(Continuation)new OnDateSetAction(this.this$0, (Continuation)continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OnDateSetAction) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        x60.a_2 suspended = x60.a_2.COROUTINE_SUSPENDED;
        b0_2.S(object);
        // Runs only after b0_2.S has been applied to the incoming value.
        this.this$0.revalidate();
        return Unit.INSTANCE;
    }
}
