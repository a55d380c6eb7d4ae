/*
 * Holds license fields read by Gson under the same JSON keys; getFullKey joins lname and lkey.
 */
package license

import com.google.gson.annotations.SerializedName

data class License(
    @field:SerializedName("lname") val lname: String,
    @field:SerializedName("lfrom") val lfrom: String,
    @field:SerializedName("lexp") val lexp: String,
    @field:SerializedName("lkey") val lkey: String,
    @field:SerializedName("lsource") var lsource: String?
) {
    /**
     * Joins with a dot, so lname "a" and lkey "b" give "a.b".
     */
    fun getFullKey() = lname + "." + lkey
}
