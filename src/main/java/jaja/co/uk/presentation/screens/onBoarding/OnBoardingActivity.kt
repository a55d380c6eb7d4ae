/*
 * Opens the onboarding screen and hands it the chosen card variant and a start flag. launch puts
 * both values into the intent as extras. Once navigation is ready, onNavControllerReady reads them
 * back, uses DEFAULT and false when they are missing, and passes them as start arguments to the
 * onboarding graph.
 */
package jaja.co.uk.presentation.screens.onBoarding

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.onBoarding.intro.IntroducingFragmentArgs
import java.io.Serializable
import app.menu.ToolbarActivity

class OnBoardingActivity : ToolbarActivity() {
    companion object Launcher {
        /**
         * requireActivity throws if the fragment is not attached, so call this only while the
         * fragment is attached.
         */
        fun launch(fragment: Fragment, cardType: OnBoardingCardOption = OnBoardingCardOption.DEFAULT, startOnBoarding: Boolean = false) {
            val intent = Intent(fragment.requireActivity(), OnBoardingActivity::class.java)
            intent.putExtra("cardOption", cardType)
            intent.putExtra("startOnBoarding", startOnBoarding)
            fragment.requireActivity().startActivity(intent)
        }
    }

    override fun onNavControllerReady(navController: NavController) {
        val cardType = intent?.let {
            // Android 13 and later use the typed getter. Older versions cast with as?, so a value
            // of the wrong type becomes null, and therefore DEFAULT, instead of crashing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializableExtra("cardOption", OnBoardingCardOption::class.java)
            else it.getSerializableExtra("cardOption") as? OnBoardingCardOption
        }

        // Both a missing intent and a missing extra give false.
        val startOnBoarding = intent?.extras?.getBoolean("startOnBoarding") ?: false

        val introArgs = IntroducingFragmentArgs(
            cardOption = cardType ?: OnBoardingCardOption.DEFAULT,
            startOnBoarding = startOnBoarding
        )
        // Start arguments of the onboarding graph
        val bundle = Bundle()
        // The enum as declared implements Serializable but not Parcelable, so the putSerializable
        // branch below is the one that runs. The keys must match the names the graph's start
        // destination reads.
        if (Parcelable::class.java.isAssignableFrom(OnBoardingCardOption::class.java)) {
            bundle.putParcelable("cardOption", introArgs.cardOption as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnBoardingCardOption::class.java)) {
            bundle.putSerializable("cardOption", introArgs.cardOption as Serializable)
        }
        bundle.putBoolean("startOnBoarding", introArgs.startOnBoarding)
        navController.setGraph(R.navigation.onboarding_graph, bundle)
    }
}
