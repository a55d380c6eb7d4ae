/*
 * Re-checks which pending features are available once the launched activity returns RESULT_OK.
 */
package app.login

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import jaja.co.uk.presentation.screens.login.extended.LoginFragment

internal class ResultOkCallback(
    private val fragment: LoginFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Other result codes do nothing. The fragment's chatViewModel must be an
        // AskToEnablePendingFeaturesViewModel, or the cast fails.
        if (result.resultCode == Activity.RESULT_OK)
            (fragment.chatViewModel as AskToEnablePendingFeaturesViewModel).checkPendingFeaturesAvailability()
    }
}
