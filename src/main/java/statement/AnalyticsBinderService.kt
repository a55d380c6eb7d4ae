package statement

import androidx.viewpager2.widget.ViewPager2
import jaja.co.uk.presentation.screens.statement.history.DradaLioFragment

/**
 * Page-change callback of the statement history pager: keeps the selected page in the view model,
 * so the screen returns to it (DradaLioFragment.onResume).
 */
class AnalyticsBinderService(private val fragment: DradaLioFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.viewModel.selectedPosition = position
    }
}
