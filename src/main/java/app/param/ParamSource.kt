package app.param

import agreement.AgreementParam

/** The customer's agreement parameters (notification and marketing preferences), each with its display category. */
interface ParamSource {
    suspend fun collectParams(): List<AgreementParam>
}
