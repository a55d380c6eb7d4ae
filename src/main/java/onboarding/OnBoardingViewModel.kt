package onboarding

import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.ViewModel
import jaja.co.uk.domain.entity.PublicDocument
import livedata.ChatStateLiveData

/**
 * The card-selection screen's view model (OnBoardingSelectCardFragment), as the onboarding module
 * builds it: opens a public document (privacy notice, summary box) under its section's title.
 */
class OnBoardingViewModel(
    val eventRecorder: AnalyticsTracker,
    private val context: Context,
) : ViewModel() {

    val documentLiveData = ChatStateLiveData<PublicDocument>()

    /** (url, title string resource): posts the PDF document the screen then opens. */
    val openDocument: (String, Int) -> Unit = { url, title ->
        documentLiveData.postValue(PublicDocument(context.getString(title), url, 0, "pdf"))
    }
}
