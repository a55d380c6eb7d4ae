package agreement

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Wraps the parameter list read from the "params" field.
 */
data class ParamAgreements(@JsonField("params") val params: List<AgreementParam>)
