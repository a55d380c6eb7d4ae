package app.customer;

import app.customer2.SettingsValuesFlow;

import jaja.co.uk.domain.entity.CustomerSettings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface CustomerSettingsRepository {
    SettingsValuesFlow getSettingsStore();

    /**
     * Changes are given as a function applied to CustomerSettings.Values.
     */
    Object updateSettings(Function1<? super CustomerSettings.Values, Unit> function1, Continuation<? super Unit> continuation);
}
