/*
 * One activity-result callback shared by three screens, where kind chooses both the handling and
 * the fragment type that target is cast to. For kind 0, result code 131 starts a coroutine in the
 * view lifecycle scope. For kind 1, an OK result with an info_message extra shows that text as a
 * snackbar offset by the bottom navigation height. Any other kind asks the SSO chat view model to
 * recheck pending features, whatever the result.
 */
package app.cards

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.document.ui.BaseFragment
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.manage.ManageCardFragment
import jaja.co.uk.presentation.screens.home.BaseHomeFragment
import jaja.co.uk.presentation.screens.login.sso.chat.SSOChatLoginFragment
import kotlinx.coroutines.launch
import snackbar.ChatSnackbarParams.MessagePosition

internal class ActivityResultHandler(
    private val target: BaseFragment,
    private val kind: Int
) : ActivityResultCallback<ActivityResult>
{
    /**
     * kind must match the real type of target, because each branch casts it with as, and a
     * mismatch throws ClassCastException.
     */
    override fun onActivityResult(result: ActivityResult)
    {
        // kind picks the screen: 0 manage card, 1 home, otherwise SSO chat login
        when (kind)
        {
            0 ->
            {
                val fragment = target as ManageCardFragment
                if (result.resultCode == 131)
                {
                    // The coroutine runs in the view lifecycle scope, so it is cancelled when the
                    // fragment's view is destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        jaja.co.uk.presentation.screens.card.manage.ShareCardholderCoroutine()
                    }
                }
            }
            1 ->
            {
                val fragment = target as BaseHomeFragment
                if (result.resultCode == Activity.RESULT_OK)
                {
                    // A missing extra or missing data shows nothing.
                    result.data?.getStringExtra("info_message")?.let {
                        fragment.showSnackbar(
                            it,
                            MessagePosition.BottomOffset(
                                fragment.resources.getDimensionPixelSize(R.dimen.general_bottom_navigation_height)
                            )
                        )
                    }
                }
            }
            else ->
            {
                val fragment = target as SSOChatLoginFragment
                fragment.chatViewModel.value.checkPendingFeaturesAvailability()
            }
        }
    }
}
