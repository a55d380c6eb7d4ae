package jaja.co.uk.presentation.screens.onBoarding.startOnBoarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.navigation.NavController
import app.menu.ToolbarActivity
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption
import java.io.Serializable

/**
 * Hosts the onboarding chat (start_onboarding_graph) for the card option in "cardOption"; a chat
 * that cannot go on hands back its [OnBoardingResult] under "result".
 */
class StartOnBoardingActivity : ToolbarActivity() {

    sealed class OnBoardingResult : Serializable {
        object OnBoardingFailed : OnBoardingResult()
    }

    /** Opens the chat for a card option; the result is null when the chat closed without one. */
    class StartOnBoardingContract : ActivityResultContract<OnBoardingCardOption, OnBoardingResult?>() {
        override fun createIntent(context: Context, input: OnBoardingCardOption): Intent =
            Intent(context, StartOnBoardingActivity::class.java).putExtra("cardOption", input)

        override fun parseResult(resultCode: Int, intent: Intent?): OnBoardingResult? =
            if (resultCode == Activity.RESULT_OK) intent?.getSerializableExtra("result") as? OnBoardingResult else null
    }

    override fun onNavControllerReady(navController: NavController) {
        val cardOption = intent.getSerializableExtra("cardOption") as? OnBoardingCardOption ?: OnBoardingCardOption.DEFAULT
        navController.setGraph(R.navigation.start_onboarding_graph, Bundle().apply { putSerializable("cardOption", cardOption) })
    }
}
