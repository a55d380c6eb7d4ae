/*
 * Dispatches an activity result to the fragment that registered it, choosing the branch from the
 * constructor's kind rather than from the result's type. Both branches cast the stored fragment,
 * and kind 0 also casts its host activity, so pairing a kind with the wrong fragment or host fails
 * with ClassCastException. Kind 0 ignores the result value.
 */
package app.banner.idv

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingFragment

// Kind 0 reports the end of the IDV flow from the banner; any other kind hands a PIN code to the onboarding evaluator.
class ActivityResultHandler<T>(
    private val kind: Int,
    private val fragment: Fragment,
) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> {
                ((fragment as BannerFragment).requireActivity() as OnIdvProcessEnded).onIdvProcessEnded()
            }
            else -> {
                val fragment = fragment as OnBoardingFragment
                (result as String?)?.let { pinCode ->
                    val event = fragment.evaluator
                    // Builds {"action":"setPinCode","payload":{"code":pinCode}}; a null result
                    // sends nothing.
                    val json = JsonObject().apply {
                        addProperty("action", "setPinCode")
                        add("payload", JsonObject().also {
                            it.addProperty("code", pinCode)
                        })
                    }
                    event.sendMessage(json)
                }
            }
        }
    }
}
