/*
 * Hosts the message centre as Compose content inside the fragment, wrapped in the app theme and a
 * Koin context.
 */
package jaja.co.uk.presentation.screens.more.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import org.koin.compose.KoinContext
import app.theme.AppThemeContent

internal class MessageCentreFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is merely detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppThemeContent {
                    KoinContext { MessageCentreContent(this@MessageCentreFragment) }
                }
            }
        }
    }
}
