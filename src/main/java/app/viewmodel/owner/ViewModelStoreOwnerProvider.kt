/*
 * Finds a ViewModelStoreOwner for composition. An owner provided through LocalViewModelStoreOwner
 * takes precedence; otherwise the owner attached to the current view tree is used, and the result
 * is null when neither exists.
 */
package app.viewmodel.owner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

object ViewModelStoreOwnerProvider {
    val LocalViewModelStoreOwner =
        staticCompositionLocalOf<ViewModelStoreOwner?> { null }

    @Composable
    fun rememberViewModelStoreOwner(): ViewModelStoreOwner? {
        return LocalViewModelStoreOwner.current ?: LocalView.current.findViewTreeViewModelStoreOwner()
    }
}
