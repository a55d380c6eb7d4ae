package app.menu

import l4.b0_2
import l4.j_2

class DestinationChangeListener (
    val activity: ToolbarActivity
) : j_2.b_2 {

    /**
     * Each destination change replaces the toolbar title with the destination's d.
     */
    override fun a(controller: j_2, destination: b0_2) {
        activity.binding.tvTitle.text = destination.d
    }
}
