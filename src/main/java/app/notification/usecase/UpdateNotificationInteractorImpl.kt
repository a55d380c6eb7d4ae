package app.notification.usecase

import agreement.AgreementParam
import repository.AgreementRepository
import app.auth3.AgreementParamRepository
import client.ClientCallbacks
import app.param.ParamUpdater

/** Applies a new parameter value to the credit card agreement and stores its on/off state. */
class UpdateNotificationInteractorImpl(
    private val repository: AgreementRepository,
    private val delayer: AgreementParamRepository,
    private val preferences: ClientCallbacks,
) : ParamUpdater {
    override suspend fun updateParam(param: AgreementParam, value: String) {
        // Without this agreement nothing changes, not even the param value.
        val agreement = repository.findAgreement("Credit Card agreement") ?: return
        param.paramValue = value
        delayer.updateParam(agreement.id, param)
        // Any value other than exactly "ON", case included, is stored as false.
        preferences.handle(param.paramName, value == "ON")
    }
}
