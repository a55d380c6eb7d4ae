package bravoza

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * A navigation request of the consents list: NavApp opens the destination [NavApp.screen] of the
 * app's graph.
 */
sealed class SmartSearchNavEvent {
    data class NavApp(val screen: Int) : SmartSearchNavEvent()
}

/** Opens destination or action [screen] with this fragment's navigation controller. */
fun Fragment.handleAppNavEvent(screen: Int) {
    NavHostFragment.findNavController(this).navigate(screen)
}
