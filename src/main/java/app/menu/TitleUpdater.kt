/*
 * Runnable that, when run, sets the toolbar title text and its all-caps flag.
 */
package app.menu

class TitleUpdater(
    private val activity: ToolbarActivity,
    private val title: String,
    private val allCaps: Boolean,
) : Runnable {

    override fun run() {
        activity.binding.titleText.text = title
        activity.binding.titleText.isAllCaps = allCaps
    }
}
