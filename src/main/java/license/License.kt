package license

import com.google.gson.annotations.SerializedName as b_2

data class License(
    @field:b_2("lname") val lname: String,
    @field:b_2("lfrom") val lfrom: String,
    @field:b_2("lexp") val lexp: String,
    @field:b_2("lkey") val lkey: String,
    @field:b_2("lsource") var lsource: String?
) {
    /**
     * Joins with a dot: lname "a" and lkey "b" give "a.b".
     */
    fun getFullKey() = lname + "." + lkey
}
