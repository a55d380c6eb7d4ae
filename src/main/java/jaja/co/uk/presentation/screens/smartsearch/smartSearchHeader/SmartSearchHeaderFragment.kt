/*
 * Builds the header of a smart search screen, where a single list shows the query input alongside
 * the applied search criteria. Typing and criterion taps go to an activity-scoped view model, and
 * the list, the clear button and focus react to that view model's streams. initViews creates the
 * adapter and schedules a delayed focus clear. onPostViewCreated then wires the observers that
 * reuse that adapter. The focus clear also fires at once when a search becomes applied, and
 * pausing cancels it.
 */
package jaja.co.uk.presentation.screens.smartsearch.smartSearchHeader

import android.view.View

import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import app.document.ui.BaseFragment

import app.ui.clicks.setDebouncedClickListener

import jaja.co.uk.presentation.common.viewBinding

import jaja.asda.co.uk.R

import jaja.co.uk.databinding.FragmentSmartSearchHeaderBinding
import jaja.co.uk.domain.entity.SearchCriterion

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import app.ui.refresh.ScrollVisibilityListener

import smartsearch.SmartSearchViewModel

import smartsearch2.ClearQueryClick
import smartsearch2.NavigateBackClick
import smartsearch2.QueryAdapter
import smartsearch2.SearchInteractionListener

class SmartSearchHeaderFragment :
    BaseFragment(), smartsearch2.SearchInteractionListener {
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * state.
     */
    internal val viewModel by activityViewModel<SmartSearchViewModel>()
    private val binding by viewBinding(FragmentSmartSearchHeaderBinding::bind)
    /**
     * Assigned in initViews; any read before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: smartsearch2.QueryAdapter

    /**
     * Only schedules another delay, so onCleared runs after the long plus the medium animation
     * time, counted from initViews.
     */
    private val hideRunnable = Runnable {
        requireView().postDelayed({
            onCleared()
        }, resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
    }

    override fun getLayoutResId(): Int = R.layout.fragment_smart_search_header

    override fun onViewReady() {
        binding.btnPrimary.setDebouncedClickListener(smartsearch2.NavigateBackClick(this))
        binding.btnClearQuery.setDebouncedClickListener(smartsearch2.ClearQueryClick(this))
    }

    override fun initViews() {
        adapter = smartsearch2.QueryAdapter(listener = this)
        binding.rvSearchInput.adapter = adapter

        // Deferred with post. If no criteria value exists by then, an empty list is submitted so
        // the adapter still gets a list.
        binding.rvSearchInput.post {
            if (viewModel.appliedSearchCriteria.value == null)
                adapter.submitList(emptyList())
        }

        // The instance is not kept; only its construction with the list and gradient view matters
        // here.
        ScrollVisibilityListener(
            binding.rvSearchInput,
            binding.vStartGradient,
            null
        )
        view?.postDelayed(
            hideRunnable, resources.getInteger(android.R.integer.config_longAnimTime).toLong())
    }

    override fun onPause() {
        // Removes only a still-pending outer runnable, so the delayed clear does not start after
        // pausing.
        view?.removeCallbacks(hideRunnable)
        super.onPause()
    }

    override fun onPostViewCreated() {
        val recentSearchList = viewModel.appliedSearchCriteria
        recentSearchList.observe(viewLifecycleOwner) { list ->

            adapter.submitList(list)

            // The holder can be null, and the safe calls then skip the clear. Text is cleared only
            // when it is non-empty.
            val queryInput = adapter.queryHolder?.queryInput
            if (!queryInput?.text.isNullOrEmpty())
                queryInput?.text?.clear()
        }
        // Once a search is applied, cancel the pending runnable and clear
        viewModel.appliedSearchFlow
            .asLiveData(viewModel.mainScope.coroutineContext)
            .map { it != null }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { isApplied ->
                if (isApplied) {
                    // distinctUntilChanged makes this run once per change from no applied search
                    // to one, not for every new non-null value.
                    view?.removeCallbacks(hideRunnable)
                    onCleared()
                }
            }

        viewModel.isInputNotEmpty.observe(viewLifecycleOwner) { isInputNotEmpty ->
            // Show the clear button only while the query is not empty
            binding.btnClearQuery.visibility = if (isInputNotEmpty) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Every edit of the input is forwarded as the current query.
     */
    override fun onQueryChanged(query: String) {
        viewModel.applyQuery(query)
    }

    /**
     * Selecting an applied criterion removes it from the view model.
     */
    override fun onSearchSelected(criterion: jaja.co.uk.domain.entity.SearchCriterion) {
        viewModel.removeSearchCriterion(criterion)
    }

    // Once the screen has settled or a search is applied, the query input gives up focus and
    // the keyboard is hidden.
    private fun onCleared() {
        adapter.queryHolder?.queryInput?.clearFocus()
        hideKeyboard()
    }
}
