/*
 * Holds the saved state of a suspended getSettings call on SettingsInteractorImpl and resumes it.
 * When the awaited value arrives, invokeSuspend records it in result, flags the resumption in
 * label, and re-enters SettingsInteractorImpl.getSettingsOrDefault with this object.
 */
package app.customer2;

import kotlin.coroutines.Continuation;

/**
 * Continuation state of the suspending {@code getSettings} call of {@link SettingsInteractorImpl}.
 */
@y60.e_2(c = "jaja.co.uk.domain.usecase.customer.impl.CustomerSettingsInteractorImpl", f = "CustomerSettingsInteractorImpl.kt", l = {28}, m = "getSettings")
public final class GetSettingsContinuation extends y60.c_2 {
    public SettingsInteractorImpl savedOwner;
    // This is the value delivered on resumption, stored before re-entry so the method can read it.
    public Object result;
    public int label;
    public final SettingsInteractorImpl owner;

    public GetSettingsContinuation(SettingsInteractorImpl interactor, Continuation<? super GetSettingsContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = interactor;
    }

    @Override
    public final Object invokeSuspend(Object action) {
        this.result = action;
        // Setting the sign bit flags a resumption for the re-entered method, while the lower bits
        // keep the step.
        this.label |= Integer.MIN_VALUE;
        return SettingsInteractorImpl.getSettingsOrDefault(owner, this);
    }
}
