/*
 * Shows statement history as swipeable pages with linked tabs, fed by a view model shared with the
 * host activity. initViews sets up the pager adapter and tabs. onPostViewCreated then observes two
 * streams: go-green state controls the toolbar, and mapped history items are diffed into the
 * adapter's own list. onViewReady adds the click and page-change listeners. onResume moves back to
 * any position the view model holds.
 */
package jaja.co.uk.presentation.screens.statement.history

import android.view.View
import androidx.lifecycle.map
import androidx.recyclerview.widget.DiffUtil
import app.document.ui.BindingFragment
import app.ui.clicks.setDebouncedClickListener as onClick
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.DradaLioBaseBinding
import binding.ListDiffCallback
import app.ui.text.setVisible as visible
import jaja.asda.co.uk.R
import lambdas.GroupedLambda
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import statement.AnalyticsBinderService
import app.statement.history.GoGreenClickListener
import app.statement.history.DradaLioViewModel
import app.statement.history.StatementListMapper
import app.statement.history.StatementPagerAdapter

class DradaLioFragment : BindingFragment<DradaLioBaseBinding>() {
    internal val viewModel: DradaLioViewModel by activityViewModel()

    internal lateinit var adapter: StatementPagerAdapter
    /**
     * Set after the first automatic jump to the last page, so later history updates leave the
     * user's current page alone.
     */
    private var hasScrolledToLatest = false

    override fun getLayoutResId(): Int =
        R.layout.fragment_statement_history

    override fun initViews() {
        adapter = StatementPagerAdapter(requireContext(), this)
        binding.vpDradaLio.adapter = adapter
        // The adapter must already be assigned, because TabLayoutMediator.attach throws if the
        // ViewPager2 has none.
        TabLayoutMediator(binding.timelineTabs, binding.vpDradaLio, GroupedLambda(this, 6)).attach()
    }

    override fun onPostViewCreated() {
        viewModel.goGreenState.observe(viewLifecycleOwner) { value ->
            binding.toolbarBinding.root.visible(value?.isOn == true)
            binding.toolbarBinding.loadingView.visibility = View.GONE
        }

        viewModel.historyState.map(StatementListMapper.statementMapper)
            .observe(viewLifecycleOwner) { items ->
                val dc = DiffUtil.calculateDiff(ListDiffCallback(adapter.items, items))
                adapter.items.clear()
                adapter.items.addAll(items)
                dc.dispatchUpdatesTo(adapter)
                // A mapped list of exactly one item shows the no-statements text instead of the
                // pager. For example, 1 item hides the pager, while 4 items show it and jump once
                // to index 3.
                if (items.size == 1) {
                    binding.tvNoStatements.visible(true)
                    binding.vpDradaLio.visible(false)
                } else {
                    binding.tvNoStatements.visible(false)
                    binding.vpDradaLio.visible(true)
                    if (!hasScrolledToLatest) {
                        // Passing false jumps straight to the page without a smooth-scroll
                        // animation.
                        binding.vpDradaLio.setCurrentItem(adapter.items.size - 1, false)
                        hasScrolledToLatest = true
                    }
                }
            }
    }

    override fun onViewReady() {
        binding.toolbarBinding.root.onClick(GoGreenClickListener(this))

        binding.vpDradaLio.registerOnPageChangeCallback(AnalyticsBinderService(this))
    }

    override fun onResume() {
        super.onResume()
        // The activity-scoped view model outlives this fragment, so its stored position puts the
        // pager back on that page each time the fragment resumes.
        viewModel.selectedPosition?.let { binding.vpDradaLio.setCurrentItem(it, false) }
    }
}
