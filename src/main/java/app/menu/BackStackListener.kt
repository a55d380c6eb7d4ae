package app.menu

import androidx.fragment.app.Fragment
import androidx.fragment.app.h0_2

class BackStackListener (
    val activity: ToolbarActivity
) :
    // when Back stack changes backButton on the toolbar needs to be refreshed
    h0_2.o_2 {
    override fun a(
        fragment: Fragment,
        isPop: Boolean
    ) {
    }

    override fun b(
        fragment: Fragment,
        isPop: Boolean
    ) {
    }

    /**
     * Only c does anything here; a and b are left empty on purpose.
     */
    override fun c() {
        activity.updateToolbarControls()
    }
}
