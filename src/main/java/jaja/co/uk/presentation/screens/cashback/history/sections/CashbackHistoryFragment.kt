/*
 * Shows a cashback history screen with a total, a "since" date and a pager that has one tab per
 * type, each tab carrying a count badge. While the view is at least STARTED, observeViewModel
 * collects two flows: the view model's state flow goes into CashbackStateCollector, and the
 * non-null agreement flow goes through DateSinceMapper into SinceDateCollector. Both collectors
 * keep the fragment and write to its binding, adapter and tab mediator. The adapter is lateinit
 * and set in initViews, so it must exist before a Success state arrives.
 */
package jaja.co.uk.presentation.screens.cashback.history.sections

import app.analytics3.AsdaPoundsHistoryEvent as CashbackHistoryScreenEvent
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.document.ui.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import jaja.co.uk.presentation.common.viewBinding
import app.money.AmountFormatter
import app.cashback.history.CashbackHistoryViewModel
import app.cashback.history.DateSinceMapper
import history.HistoryPagerAdapter
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentCashbackHistoryBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.model2.TypeBucket
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import result.Result
import app.ui.text.setGoneOrInvisible

class CashbackHistoryFragment : BaseFragment() {

    private val moneyFormatter: AmountFormatter by inject()

    private val historyViewModel: CashbackHistoryViewModel by activityViewModel()
    private lateinit var adapter: HistoryPagerAdapter
    /**
     * Null until the first non-empty Success. It is kept so that each later Success can detach the
     * previous mediator before attaching a new one.
     */
    private var tabMediator: TabLayoutMediator? = null
    private val binding by viewBinding(FragmentCashbackHistoryBinding::bind)

    override fun getLayoutResId(): Int = R.layout.fragment_cashback_history

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The two collectors are sibling coroutines, so they run at the same time.
                // repeatOnLifecycle cancels both when the view drops below STARTED and starts them
                // again when it returns.
                launch { historyViewModel.stateFlow.collect(CashbackStateCollector(this@CashbackHistoryFragment)) }
                launch {
                    // filterNotNull drops null agreements before they reach the mapper, so only a
                    // real value can produce a Date for SinceDateCollector.
                    historyViewModel.dataSource.getAgreement().filterNotNull()
                        .collect(DateSinceMapper(SinceDateCollector(this@CashbackHistoryFragment)))
                }
            }
        }
    }

    override fun initViews() {
        adapter = HistoryPagerAdapter(childFragmentManager, lifecycle)
        binding.vpContainer.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to this screen sends the event again.
        historyViewModel.settings.analytics.track(CashbackHistoryScreenEvent())
    }

    private class SinceDateCollector(private val fragment: CashbackHistoryFragment) : FlowCollector<Date> {
        override suspend fun emit(value: Date) {
            val date = value
            fragment.binding.tvCashbackSince.text = fragment.getString(
                R.string.cashback_history_since,
                SimpleDateFormat("dd.MM.yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
            )
        }
    }

    private class CashbackStateCollector(private val fragment: CashbackHistoryFragment) :
        FlowCollector<Result<Pair<Double?, List<TypeBucket>>>?> {

        /**
         * A null value is ignored. Success fills or empties the content, Loading shows the
         * spinner, and any other Result leaves the views unchanged.
         */
        override suspend fun emit(value: Result<Pair<Double?, List<TypeBucket>>>?) {
            value?.let {
                when (it) {
                    is Result.Success -> {
                        val (cashbackTotal, types) = it.data
                        with(fragment.binding) {
                            pbLoading.setGoneOrInvisible(true)
                            // An empty type list or a null total both show the "no results" text
                            // instead of the content.
                            if (types.isEmpty() || cashbackTotal == null) {
                                llHistoryContent.setGoneOrInvisible(true)
                                tvHistoryNoResults.isVisible = true
                            } else {
                                tvHistoryNoResults.setGoneOrInvisible(true)
                                llHistoryContent.isVisible = true
                                val actions = types.map { it.type }
                                with(fragment.adapter) {
                                    // The adapter's items are replaced in full and then the whole
                                    // adapter is refreshed, so the pages always match the latest
                                    // type list.
                                    items.clear()
                                    items.addAll(actions)
                                    notifyDataSetChanged()
                                }
                                // The old mediator is detached first, so only one mediator links
                                // tlTabs and vpContainer at a time.
                                fragment.tabMediator?.detach()
                                // autoRefresh is true, so tabs are rebuilt when the adapter's data
                                // changes. Each tab gets the custom layout and the title of its
                                // type.
                                fragment.tabMediator = TabLayoutMediator(tlTabs, vpContainer, true) { tab, position ->
                                    tab.setCustomView(R.layout.tab_cashback_history)
                                    tab.text = actions[position].displayTitle()
                                }.also { it.attach() }

                                tvCashbackTotal.text = fragment.moneyFormatter.format(cashbackTotal)
                                // Selects the last page without animation; for example, three
                                // types select index 2.
                                vpContainer.setCurrentItem(types.size - 1, false)
                                // Posted so that it runs after the tab layout has processed the
                                // new tabs. getTabAt(i)!! relies on there being one tab per type.
                                tlTabs.post {
                                    for (i in types.indices) {
                                        val tab = tlTabs.getTabAt(i)!!
                                        val type = types[i]
                                        val pageCount = fragment.adapter.itemCount

                                        val drawable: Int =
                                            if (i == 0) {
                                                // The first tab gets bg_tab_first only if its own
                                                // count is above 1 and there is more than one page.
                                                // With three pages and a first count of 1, it gets
                                                // bg_tab_first_last.
                                                if (type.count > 1 && pageCount > 1) {
                                                    // first and not only
                                                    R.drawable.bg_tab_first
                                                } else {
                                                    // first and only
                                                    R.drawable.bg_tab_first_last
                                                }
                                            } else {
                                                // Every later tab is marked last only at index
                                                // pageCount - 1. With three pages, index 1 gets the
                                                // middle background and index 2 gets the last.
                                                if (i == pageCount - 1) {
                                                    // last and not first
                                                    R.drawable.bg_tab_last
                                                } else {
                                                    // middle
                                                    R.drawable.bg_tab_middle
                                                }
                                            }
                                        val label =
                                            tab.view.findViewById<TextView>(R.id.tv_timeline_label)
                                        label.background = ContextCompat.getDrawable(tab.view.context, drawable)
                                        // The badge text is the type's count as a plain number.
                                        label.text = "${type.count}"
                                    }
                                }
                            }
                        }
                    }

                    is Result.Loading -> {
                        // While loading, only the spinner is visible, and both the content and the
                        // "no results" text are hidden.
                        fragment.binding.pbLoading.isVisible = true
                        fragment.binding.llHistoryContent.setGoneOrInvisible(true)
                        fragment.binding.tvHistoryNoResults.setGoneOrInvisible(true)
                    }

                    else -> {
                        // no op
                    }
                }
            }
        }
    }
}
