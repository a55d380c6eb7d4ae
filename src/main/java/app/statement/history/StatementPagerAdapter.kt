/*
 * Pager adapter with one page per section type in items, each page a DradaLioSectionFragment for
 * that type. The owner fills items, and the page count follows its size.
 */
package app.statement.history

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import history.DradaLioSection
import dradalio.DradaLioSectionFragment

internal class StatementPagerAdapter(val context: Context, fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    val items = arrayListOf<DradaLioSection.SectionType>()

    override fun createFragment(position: Int): Fragment {
        return DradaLioSectionFragment(items[position])
    }

    override fun getItemCount() = items.size
}
