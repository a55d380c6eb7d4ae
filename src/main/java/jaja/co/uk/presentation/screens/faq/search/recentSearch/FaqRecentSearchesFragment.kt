/*
 * Shows the stored recent FAQ searches as a list and, while a search is active, the FAQ search
 * results as well. observeViewModel needs initViews to have run first, because its observers use
 * the lateinit binder and adapter that initViews creates. Recent searches flow from the repository
 * into the adapter with a header row added in front. The activity-scoped search view model drives
 * whether results are visible and what they contain. Taps on a search, the clear-all icon and
 * question toggles come back through this fragment's listener methods, which forward them to one
 * of the two view models.
 */
package jaja.co.uk.presentation.screens.faq.search.recentSearch

import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import app.document.ui.BaseFragment
import jaja.co.uk.presentation.common.viewBinding
import app.ui.text.setVisible
import app.faq.FaqQuestionItem
import app.faq.FaqResultsMapper
import faqsearch.FaqSearchViewModel
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentFaqRecentSearchesBinding
import jaja.co.uk.presentation.screens.faq.section.FaqSectionAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.banner.viewmodel.FaqRecentSearchItem
import app.banner.viewmodel.ItemViewModel
import app.config3.FaqRecentSearch
import app.faq.binding.FaqSectionBinder
import app.banner.viewmodel.clearAll

class FaqRecentSearchesFragment : BaseFragment(), RecentSearchAdapter.RecentSearchListener, FaqSectionAdapter.QuestionToggleListener
{
    private val viewModel: ItemViewModel by viewModel()

    // Scoped to the hosting activity, so the search state here is shared with anything else in
    // that activity that uses it.
    private val searchViewModel: FaqSearchViewModel by activityViewModel()

    lateinit var resultsViewHolder: FaqSectionBinder

    lateinit var adapter: RecentSearchAdapter

    val binding: FragmentFaqRecentSearchesBinding by viewBinding(FragmentFaqRecentSearchesBinding::bind)

    public override fun initViews()
    {
        resultsViewHolder = FaqSectionBinder(binding.llFaqSearchResults, this)
        adapter = RecentSearchAdapter(this)
        binding.rvRecentSearches.adapter = adapter
    }

    public override fun observeViewModel()
    {
        // Only the final search is flagged as last, which the adapter uses to hide that row's
        // divider; three searches give flags false, false, true, and the header then makes four
        // items.
        viewModel.repository.getSearches()
            .asLiveData(viewModel.mainScope.coroutineContext)
            .observe(viewLifecycleOwner) { searches ->
                val items = searches.mapIndexed { index, search ->
                    FaqRecentSearchItem(search, index == searches.size - 1)
                }.toMutableList()
                // The header row has no search and always comes first.
                items.add(0, FaqRecentSearchItem(null, false))
                adapter.submitItems(items)
                // The header is always submitted, so emptiness is judged from the raw searches
                // rather than from the item count.
                if (searches.isEmpty()) {
                    binding.tvLabelNoRecentSearches.setVisible(true)
                    binding.rvRecentSearches.setVisible(false)
                } else {
                    binding.tvLabelNoRecentSearches.setVisible(false)
                    binding.rvRecentSearches.setVisible(true)
                }
            }

        // The whole results block is hidden whenever the search view model reports no active
        // search.
        searchViewModel.hasSearch.observe(viewLifecycleOwner) { hasSearch ->
            resultsViewHolder.binding.root.setVisible(hasSearch)
        }

        searchViewModel.results
            .map(FaqResultsMapper(searchViewModel))
            .observe(viewLifecycleOwner) { results ->
                val holder = resultsViewHolder
                holder.adapter.submitItems(results.items)
                // The no-results view needs both a query and an empty result list, so an empty
                // list with no query shows nothing.
                holder.binding.vSearchNoResults.llNoResults.setVisible(results.hasQuery && results.items.isEmpty())
            }
    }

    public override fun getLayoutResId(): Int
    {
        return R.layout.fragment_faq_recent_searches
    }

    public override fun onRecentSearchClicked(search: FaqRecentSearch)
    {
        // Runs the stored query again as a new search in the shared view model.
        searchViewModel.submitSearch(search.query, true)
    }

    public override fun onClearAll()
    {
        viewModel.clearAll()
    }

    public override fun onQuestionToggled(item: FaqQuestionItem)
    {
        searchViewModel.selectQuestion(item.question)
    }
}
