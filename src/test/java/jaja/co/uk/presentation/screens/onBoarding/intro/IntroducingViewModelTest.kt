/*
 * Builds IntroducingViewModel on the real intro provider and default dispatchers and drains the
 * main looper. It then checks the state holds six slides, the first with the first intro title and
 * description strings and an image.
 */
package jaja.co.uk.presentation.screens.onBoarding.intro

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.onboarding.OnboardingIntroProvider
import dispatchers.DefaultDispatcherProvider
import jaja.asda.co.uk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntroducingViewModelTest {

    @Test
    fun introShowsTheSixSlidesInOrder() {
        val context: Application = ApplicationProvider.getApplicationContext()
        val viewModel = IntroducingViewModel(OnboardingIntroProvider(context), DefaultDispatcherProvider())
        // Runs what the view model posted to the main looper before its state is read.
        ShadowLooper.idleMainLooper()

        // The cast fails if the state is not yet a list.
        val slides = viewModel.stateLiveData.value as List<*>
        assertEquals(6, slides.size)
        val first = slides.first() as IntroAdapter.IntroModel
        assertEquals(context.getString(R.string.introducing_intro_title1), first.title)
        assertEquals(context.getString(R.string.introducing_intro_description1), first.description)
        assertNotNull(first.image)
    }
}
