/*
 * Supplies the onboarding intro carousel as six slides, each pairing a drawable with a title and
 * description string read from resources through the held Context. Every call to getIntroItems
 * resolves the resources again and returns new models, so the text follows the Context's current
 * configuration. The list order matches the resource numbering from 1 to 6.
 */
package app.onboarding

import android.content.Context
import androidx.core.content.ContextCompat
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.onBoarding.intro.IntroAdapter

// Provides the onboarding intro slides.
class OnboardingIntroProvider(val context: Context) : IntroSource {
    /**
     * The array fixes the slide order: index 0 uses the resources numbered 1 and index 5 those
     * numbered 6, so a new slide needs a matching drawable, title and description resource.
     */
    override fun getIntroItems(): List<IntroAdapter.IntroModel> {
        val slides = arrayOf(
            IntroAdapter.IntroModel(
                image = ContextCompat.getDrawable(context, R.drawable.ic_intro1),
                title = context.getString(R.string.introducing_intro_title1),
                description = context.getString(
                    R.string.introducing_intro_description1
                )
            ),
            IntroAdapter.IntroModel(
                image = ContextCompat.getDrawable(context, R.drawable.ic_intro2),
                title = context.getString(R.string.introducing_intro_title2),
                description = context.getString(
                    R.string.introducing_intro_description2
                )
            ),
            IntroAdapter.IntroModel(
                image = ContextCompat.getDrawable(context, R.drawable.ic_intro3),
                title = context.getString(R.string.introducing_intro_title3),
                description = context.getString(
                    R.string.introducing_intro_description3
                )
            ),
            IntroAdapter.IntroModel(
                image = ContextCompat.getDrawable(context, R.drawable.ic_intro4),
                title = context.getString(R.string.introducing_intro_title4),
                description = context.getString(
                    R.string.introducing_intro_description4
                )
            ),
            IntroAdapter.IntroModel(
                image = ContextCompat.getDrawable(context, R.drawable.ic_intro5),
                title = context.getString(R.string.introducing_intro_title5),
                description = context.getString(
                    R.string.introducing_intro_description5
                )
            ),
            IntroAdapter.IntroModel(
                image = ContextCompat.getDrawable(context, R.drawable.ic_intro6),
                title = context.getString(R.string.introducing_intro_title6),
                description = context.getString(
                    R.string.introducing_intro_description6
                )
            )
        )
        // Spreading the array copies its six models into a read-only list in the same order.
        return listOf(*slides)
    }
}
