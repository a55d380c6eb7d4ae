package onboarding

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel

/**
 * The onboarding web journey's view model, as the onboarding module builds it.
 */
class OnBoardingViewModel(
    val eventRecorder: AnalyticsTracker,
) : ViewModel()
