/*
 * Wraps the JSON "params" array as a list of agreement parameters.
 */
package agreement

import com.google.gson.annotations.SerializedName

data class ParamAgreements(@SerializedName("params") val params: List<AgreementParam>)
