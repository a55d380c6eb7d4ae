package lambdas

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import history.DradaLioSection
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.statement.history.DradaLioFragment

/**
 * Tab titles of the statement history pager: a year section shows its year, the others the
 * all-time label. kind names the screen (6: statement history).
 */
class GroupedLambda(private val fragment: DradaLioFragment, private val kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val adapter = fragment.adapter
        val section = adapter.items[position]
        if (section is DradaLioSection.SectionType.Year) {
            tab.setText(section.uniqueName)
        } else {
            tab.setText(adapter.context.getString(R.string.timeline_section_type_all_time))
        }
    }
}
