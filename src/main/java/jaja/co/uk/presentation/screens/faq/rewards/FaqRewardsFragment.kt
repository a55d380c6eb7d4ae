/*
 * Shows the rewards FAQ as a list. The view model's results are mapped into items and pushed into
 * a section adapter. Toggling a question sends that question back to the view model.
 */
package jaja.co.uk.presentation.screens.faq.rewards

import analytics.RewardsFaqsEvent
import androidx.lifecycle.map
import app.document.ui.BaseFragment
import jaja.co.uk.presentation.common.viewBinding
import app.faq.FaqQuestionItem
import app.faq.FaqResultsMapper
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.faq.section.FaqSectionAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.faq2.FaqRewardsViewModel

class FaqRewardsFragment : BaseFragment(), FaqSectionAdapter.QuestionToggleListener {

    private val binding by viewBinding(ViewBinder)
    /**
     * This is assigned in initViews, and the results observer writes to it, so initViews must run
     * before onPostViewCreated.
     */
    private lateinit var adapter: FaqSectionAdapter

    private val viewModel by viewModel<FaqRewardsViewModel>()

    override fun getLayoutResId(): Int = R.layout.fragment_faq_rewards

    override fun initViews() {
        adapter = FaqSectionAdapter(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onPostViewCreated() {
        // The observer is tied to the view lifecycle, and only the first component of each mapped
        // result is used.
        viewModel.results.map(FaqResultsMapper(viewModel)).observe(viewLifecycleOwner) { (items) ->
            this.adapter.setItems(items)
        }
    }

    override fun onResume() {
        super.onResume()
        // This fires on every resume, so each return to the screen records another event.
        viewModel.trackEvent(RewardsFaqsEvent())
    }

    override fun onQuestionToggled(item: FaqQuestionItem) {
        viewModel.selectQuestion(item.question)
    }
}
