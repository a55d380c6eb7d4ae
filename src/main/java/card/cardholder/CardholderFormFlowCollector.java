/*
 * Collects boolean emissions and mirrors each onto the enabled state of the cardholder form's
 * primary button, completing each emit without suspending.
 */
package card.cardholder;

import jaja.co.uk.presentation.screens.card.addnewcardholder.form.AddCardholderFormFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.FlowCollector;

public final class CardholderFormFlowCollector implements FlowCollector {

    public final AddCardholderFormFragment fragment;

    public CardholderFormFlowCollector(AddCardholderFormFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The direct cast means a non-Boolean value throws ClassCastException and a null throws
        // NullPointerException.
        boolean enabled = ((Boolean) value).booleanValue();
        this.fragment.getBinding().btnGeneralGroupView.setPrimaryEnabled(enabled);
        return Unit.INSTANCE;
    }
}
