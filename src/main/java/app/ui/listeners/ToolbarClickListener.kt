/*
 * Handles toolbar clicks for two fragments chosen by type: 0 goes back in the FAQ search screen's
 * activity, and any other value asks onboarding to open the summary box PDF.
 */
package app.ui.listeners

import android.view.View
import app.document.ui.BaseFragment
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.PublicDocument
import jaja.co.uk.presentation.screens.faq.search.header.FaqSearchHeaderFragment
import jaja.co.uk.presentation.screens.onBoarding.select_card.OnBoardingSelectCardFragment
import onboarding.OnBoardingViewModel

class ToolbarClickListener(private val target: BaseFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The type must match the fragment passed in, or the cast below throws.
        when (type) {
            0 -> {
                val fragment = target as FaqSearchHeaderFragment
                // Nothing happens when the fragment is detached and its activity is null.
                fragment.activity?.onBackPressed()
            }
            else -> {
                val fragment = target as OnBoardingSelectCardFragment
                val viewModel = fragment.viewModel.value as OnBoardingViewModel
                val document = PublicDocument(
                        "Summary Box",
                        fragment.getString(R.string.introducing_summary_box_url),
                        0,
                        "pdf"
                )
                // postValue delivers the document to observers on the main thread.
                viewModel.document.postValue(document)
            }
        }
    }

}
