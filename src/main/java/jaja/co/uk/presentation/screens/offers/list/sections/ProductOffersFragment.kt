/*
 * Shows offer sections as ViewPager2 pages with matching tabs and pull-to-refresh. initViews
 * creates the pager adapter. onViewReady attaches refresh and page-change listeners, each given
 * this fragment. onPostViewCreated observes the view model: every offers list goes to the adapter
 * and rebuilds the tab mediator, so tab titles come from section names. The loading flag drives
 * the refresh spinner.
 */
package jaja.co.uk.presentation.screens.offers.list.sections

import com.google.android.material.tabs.TabLayoutMediator
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import app.databinding.FragmentOffersBinding
import app.offers2.ProductOffersViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pager.ProductOffersPageChangeCallback
import pager.ProductOffersPagerAdapter
import pager.ProductOffersRefreshListener
import app.document.ui.BaseFragment

class ProductOffersFragment : BaseFragment() {

    private val binding by viewBinding(FragmentOffersBinding::bind)

    /**
     * This field is public and nullable. It stays null until initViews runs, and until then
     * submitList calls are skipped.
     */
    var adapter: ProductOffersPagerAdapter? = null

    private val viewModel: ProductOffersViewModel by viewModel()

    private var mediator: TabLayoutMediator? = null

    override fun onViewReady() {
        binding.srOffers.setOnRefreshListener(ProductOffersRefreshListener(this))

        binding.vpContainer.registerOnPageChangeCallback(ProductOffersPageChangeCallback(this))
    }

    override fun onPostViewCreated() {
        viewModel.offers.observe(viewLifecycleOwner) {

            adapter?.submitList(it)

            // On every emission of offers the previous mediator is detached and a new one attached.
            mediator?.detach()
            // Passing true as autoRefresh makes the tabs follow later changes to the adapter. Each
            // tab's title is the name of the section at its position in the emitted list.
            mediator = TabLayoutMediator(binding.tlTabs, binding.vpContainer, true) { tab, position ->
                tab.text = it[position].name
            }
            mediator?.attach()
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // The spinner follows the view model's loading state, so it stops only when loading
            // emits false.
            binding.srOffers.isRefreshing = it
        }
    }

    override fun initViews() {
        adapter = ProductOffersPagerAdapter(childFragmentManager, lifecycle)
        binding.vpContainer.adapter = adapter
    }

    override fun getLayoutResId() = R.layout.fragment_offers

    // Applies the given top offset as the root view's top padding.
    override fun onOptionSelected2(top: Int) {
        // If the fragment has no view yet, or its view has been destroyed, no padding is applied.
        view?.apply {
            setPadding(paddingLeft, top, paddingRight, paddingBottom)
        }
    }
}
