package app.onboarding

import jaja.co.uk.presentation.screens.onBoarding.intro.IntroAdapter

/** The slides of the onboarding intro carousel, in display order. */
interface IntroSource {
    fun getIntroItems(): List<IntroAdapter.IntroModel>
}
