/*
 * On click, builds a privacy-notice PublicDocument from a string-resource URL and posts it to the
 * fragment's view model.
 */
package onboarding

import android.view.View
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.PublicDocument
import jaja.co.uk.presentation.screens.onBoarding.select_card.OnBoardingSelectCardFragment

class PrivacyNoticeClickListener(private val fragment: OnBoardingSelectCardFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            val model = viewModel.value
            val url = getString(R.string.introducing_summary_privacy_notice_url)
            // postValue hands the document to LiveData observers later on the main thread, not
            // during this handler.
            model.documentLiveData.postValue(PublicDocument("Privacy Notice", url, 0, "pdf"))
        }
    }
}
