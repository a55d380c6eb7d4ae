/*
 * Exposes customer settings values as a flow and changes them through a suspending update that
 * takes a function over those values.
 */
package app.customer;

import kotlinx.coroutines.flow.Flow;

import jaja.co.uk.domain.entity.CustomerSettings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface CustomerSettingsRepository {
    Flow<CustomerSettings.Values> getSettingsStore();

    Object updateSettings(Function1<? super CustomerSettings.Values, Unit> function1, Continuation<? super Unit> continuation);
}
