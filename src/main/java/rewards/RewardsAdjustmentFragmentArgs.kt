/*
 * Carries the rewards adjustment screen's one required argument, bodyCopy, into and out of a
 * navigation Bundle; toBundle and fromBundle must use the same key.
 */
package rewards

import android.os.Bundle

data class RewardsAdjustmentFragmentArgs(
    val bodyCopy: String,
) {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("bodyCopy", this.bodyCopy)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardsAdjustmentFragmentArgs {
            bundle.setClassLoader(RewardsAdjustmentFragmentArgs::class.java.classLoader)
            // A missing key and a key mapped to null both fail with IllegalArgumentException, so
            // the screen never gets built with a null body.
            val __bodyCopy: String?
            if (bundle.containsKey("bodyCopy")) {
                __bodyCopy = bundle.getString("bodyCopy")
                if (__bodyCopy == null) {
                    throw IllegalArgumentException("Argument \"bodyCopy\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bodyCopy\" is missing and does not have an android:defaultValue")
            }
            return RewardsAdjustmentFragmentArgs(__bodyCopy)
        }
    }
}
