/*
 * Shows one section of offers in a list and handles offer taps. The section given to the
 * constructor is stored in the fragment arguments and read back from there on each access, and
 * initViews fills a new adapter with the section's offers. A URL offer goes through a leaving-app
 * dialog whose callback opens the external link with a view intent. An HTML offer opens the
 * details activity with the offer as an extra, and other types do nothing.
 */
package offers

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import app.databinding.FragmentOffersSectionBinding
import app.document.ui.BaseFragment
import app.offers3.UIOffersSection
import app.ui.feedback.showLeavingAppDialog
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.viewBinding
import jaja.co.uk.domain.entity.offers.ProductOffer
import jaja.co.uk.presentation.screens.offers.details.ProductOfferDetailsActivity

class OffersSectionFragment(args: UIOffersSection? = null) : BaseFragment(),
    OffersAdapter.OfferSelectionListener {

    init {
        // Kept in the arguments, so a page the system recreates still has its section.
        if (args != null) arguments = bundleOf("section" to args)
    }

    /**
     * Read anew on each access, so it is null when no section was ever stored.
     */
    private val args get() = arguments?.getSerializable("section") as UIOffersSection?

    private var adapter: OffersAdapter? = null

    private val binding by viewBinding(OffersSectionBindingFactory)

    override fun getLayoutResId() = R.layout.fragment_offers_section

    override fun onOfferClicked(offer: ProductOffer) {
        when (offer.offerType()) {
            ProductOffer.OfferType.URL -> {
                getDialogsManager().showLeavingAppDialog({
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(offer.externalUrl))
                    startActivity(intent)
                })
            }

            ProductOffer.OfferType.HTML -> {
                val intent = Intent(requireContext(), ProductOfferDetailsActivity::class.java)
                intent.putExtra("product_offer", offer)
                startActivity(intent)
            }

            else -> {

            }
        }
    }

    override fun initViews() {
        adapter = OffersAdapter(this)
        binding.rvOffers.adapter = adapter
        (args?.offers)?.let {
            // The adapter is left empty when there is no section or the section has no offers.
            adapter?.setItems(it)
        }
    }

    override fun onDestroyView() {
        // Cleared with the view so the fragment keeps no adapter from a view that is gone;
        // initViews makes a new one next time.
        adapter = null
        super.onDestroyView()
    }

    /**
     * Turns the fragment's root view into its binding for the viewBinding delegate.
     */
    private object OffersSectionBindingFactory : (View) -> FragmentOffersSectionBinding {
        override fun invoke(v: View): FragmentOffersSectionBinding {
            return FragmentOffersSectionBinding.bind(v)
        }
    }
}
