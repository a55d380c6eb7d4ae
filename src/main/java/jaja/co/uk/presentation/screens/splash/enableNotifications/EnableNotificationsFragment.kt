/*
 * Renders the notifications opt-in prompt as Compose content inside a ComposeView, taking its view
 * model from Koin with inject rather than the view model delegate. Back and the toolbar close
 * action both send a NotificationsDismissAction to the same dismiss handler, so either way out
 * reports the same dismissal.
 */
package jaja.co.uk.presentation.screens.splash.enableNotifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import enablenotifications.EnableNotificationsScreen
import enablenotifications.SummaryViewModel
import events.NotificationsDismissAction
import app.menu.MenuItemModel
import org.koin.android.ext.android.inject
import org.koin.compose.KoinContext
import app.toolbar.CloseToolbarAction
import app.document.ui.BaseFragment

class EnableNotificationsFragment : BaseFragment() {

    private val viewModel: SummaryViewModel by inject()

    override fun shouldAllowBack(): Boolean {
        viewModel.dismissHandler.handle(NotificationsDismissAction())
        // Unlike the biometrics screen, back returns true after handling the dismissal instead of
        // finishing the activity itself.
        return true;
    }

    override fun getBottomBarState(): MenuItemModel {
        return CloseToolbarAction(
            context = requireContext(),
            action = { viewModel.dismissHandler.handle(NotificationsDismissAction()) },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
              // The Koin of the running program, for the prompt's view model.
              KoinContext {
                EnableNotificationsScreen(fragment = this@EnableNotificationsFragment)
              }
            }

        }
    }
}
