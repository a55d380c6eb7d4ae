/*
 * Shows the card list from the activity-scoped CardholdersViewModel and turns a row tap into a
 * phone-number fetch. Cards flow from the view model's cards LiveData into the adapter, while each
 * cardInfo result moves navigation to confirmation or edit. initViews must run before
 * onPostViewCreated, since the cards observer uses cardAdapter.
 */
package jaja.co.uk.presentation.screens.sytaTro

import android.os.Bundle
import cardholders.CardholdersViewModel
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentAdditionalCardholdersBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.document.ui.BaseFragment

class SytaTroFragment : BaseFragment(), CardholderAdapter.CardClickListener {
    lateinit var cardAdapter: CardholderAdapter

    /**
     * Scoped to the activity, so it is the same instance SytaTroActivity filled with cards.
     */
    private val viewModel: CardholdersViewModel by activityViewModel()
    private val binding: FragmentAdditionalCardholdersBinding by viewBinding(
        FragmentAdditionalCardholdersBinding::bind
    )

    override fun initViews() {
        cardAdapter = CardholderAdapter(
            listener = this@SytaTroFragment
        )
        binding.rvCards.adapter = cardAdapter
    }

    override fun onPostViewCreated() {
        with(viewModel) {
            cards.observe(viewLifecycleOwner) { cards ->
                cardAdapter.replaceItems(cards)
            }
            // A non-empty phone number leads to confirmation and an empty one to editing; both
            // pass the same info under the additionalCardholderInfo key.
            cardInfo.observe(viewLifecycleOwner) {
                if (it.phoneNumber.isNotEmpty())
                    navigateTo(
                        resId = R.id.confirmationFragment,
                        args = Bundle().apply { putSerializable("additionalCardholderInfo", it) }
                    )
                else navigateTo(
                    resId = R.id.editFragment,
                    args = Bundle().apply { putSerializable("additionalCardholderInfo", it) }
                )
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_additional_cardholders

    /**
     * selectedIndex is stored before the fetch starts, and the method returns early with no fetch
     * while no card list has been set.
     */
    override fun onCardClick(position: Int) {
        viewModel.selectedIndex = position
        val card = viewModel.cards.value?.get(position) ?: return
        viewModel.scope.launch { viewModel.fetchPhoneNumber(card) }

    }
}
