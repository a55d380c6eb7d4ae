/*
 * Carries the required errorMessage argument and converts it to and from a Bundle under the key
 * errorMessage.
 */
package app.repayment.declined

import android.os.Bundle

data class RepaymentDeclinedFragmentArgs(
        val errorMessage: String
) {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("errorMessage", this.errorMessage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RepaymentDeclinedFragmentArgs {
            // Sets the class loader before reading so that stored values resolve with this class's
            // loader.
            bundle.classLoader = RepaymentDeclinedFragmentArgs::class.java.classLoader
            val __errorMessage : String?
            if (bundle.containsKey("errorMessage")) {
                __errorMessage = bundle.getString("errorMessage")
                if (__errorMessage == null) {
                    throw IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
            }
            return RepaymentDeclinedFragmentArgs(__errorMessage)
        }
    }
}
