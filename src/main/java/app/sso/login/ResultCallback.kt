/*
 * Handles an activity result in one of two ways chosen by type. For type 0 the context is the
 * login fragment, whose chat view model rechecks pending features only on RESULT_OK. Otherwise the
 * context is a function that receives the raw result code and data.
 */
package app.sso.login

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.login.AskToEnablePendingFeaturesViewModel
import jaja.co.uk.presentation.screens.login.sso.chat.SSOChatLoginFragment

class ResultCallback(private val context: Any, private val type: Int) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                val fragment = context as SSOChatLoginFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    (fragment.chatViewModel.value as AskToEnablePendingFeaturesViewModel).checkPendingFeaturesAvailability()
                }
            }

            else -> {
                val callback = context as (Int, Intent?) -> Unit
                callback.invoke(result.resultCode, result.data)
            }
        }
    }
}
