/*
 * Shows the cashback history for one grouping in a RecyclerView. The secondary constructor stores
 * the grouping in the arguments bundle. When the view is started, onPostViewCreated reads the
 * grouping back and collects the filtered feed from the activity-scoped view model. Each emitted
 * list goes through the collector into the adapter. initViews must create the adapter before the
 * first emission arrives, or the lateinit access throws.
 */
package cashback.history.ui

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.cashback.history.CashbackHistoryViewModel
import app.document.ui.BaseFragment
import app.model2.CashbackEntry
import app.model2.TypeBucket.Grouping
import jaja.asda.co.uk.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CashbackHistorySectionFragment() : BaseFragment() {

    /**
     * A null grouping leaves arguments unset, so requireArguments later throws unless arguments
     * are supplied some other way.
     */
    constructor(grouping: Grouping?) : this() {
        if (grouping != null) {
            arguments = Bundle().apply { putSerializable("serializable_key", grouping) }
        }
    }

    private lateinit var cashbackHistoryAdapter: CashbackHistoryAdapter
    /**
     * The view model is scoped to the activity, so every fragment in that activity shares one
     * CashbackHistoryViewModel.
     */
    private val viewModel by activityViewModel<CashbackHistoryViewModel>()

    override fun getLayoutResId(): Int = R.layout.fragment_cashback_history_section

    override fun onPostViewCreated() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below, so feedFiltered is called again on each restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val bundle = requireArguments()
                // API 33 and above use the typed getSerializable. Older versions use the untyped
                // call with a safe cast, which gives null if the stored value is not a Grouping.
                val grouping = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("serializable_key", Grouping::class.java)
                } else {
                    bundle.getSerializable("serializable_key") as? Grouping
                }
                if (grouping != null) {
                    viewModel.feedFiltered(grouping)
                        .collect(CashbackHistoryCollector(this@CashbackHistorySectionFragment))
                }
            }
        }
    }

    /**
     * The layout's root view must itself be the RecyclerView, because requireView is cast to it
     * directly.
     */
    override fun initViews() {
        cashbackHistoryAdapter = CashbackHistoryAdapter()
        (requireView() as RecyclerView)
            .adapter = cashbackHistoryAdapter
    }

    private class CashbackHistoryCollector(
        val fragment: CashbackHistorySectionFragment,
    ) : FlowCollector<List<CashbackEntry>> {

        /**
         * Each emitted list replaces the adapter's whole contents.
         */
        override suspend fun emit(value: List<CashbackEntry>) {
            fragment.cashbackHistoryAdapter
                .replaceItems(value)
        }

    }
}
