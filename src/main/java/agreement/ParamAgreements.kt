package agreement

import json.JsonField

/**
 * Wraps the parameter list read from the "params" field.
 */
data class ParamAgreements(@JsonField("params") val params: List<AgreementParam>)
