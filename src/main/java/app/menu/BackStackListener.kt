package app.menu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class BackStackListener (
    val activity: ToolbarActivity
) :
    // when Back stack changes backButton on the toolbar needs to be refreshed
    FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChangeStarted(
        fragment: Fragment,
        pop: Boolean
    ) {
    }

    override fun onBackStackChangeCommitted(
        fragment: Fragment,
        pop: Boolean
    ) {
    }

    /**
     * Only onBackStackChanged does anything here; the other two are left empty on purpose.
     */
    override fun onBackStackChanged() {
        activity.updateToolbarControls()
    }
}
