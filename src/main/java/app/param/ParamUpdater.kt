package app.param

import agreement.AgreementParam

/** Sets one agreement parameter to a value ("ON" or "OFF"). */
interface ParamUpdater {
    suspend fun updateParam(param: AgreementParam, value: String)
}
