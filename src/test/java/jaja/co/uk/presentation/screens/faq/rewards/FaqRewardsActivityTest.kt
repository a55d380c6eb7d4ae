/*
 * Logs in, opens the rewards FAQ activity, and waits until its questions list has items. It then
 * checks that the titles equal the content service's questions, in the same order.
 */
package jaja.co.uk.presentation.screens.faq.rewards

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import app.faq.FaqQuestionItem
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.faq.section.FaqSectionAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rewards FAQ, as the cashback graph opens it: the questions the content service delivers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaqRewardsActivityTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun listsTheQuestionsOfTheContentService() {
        clients.startLoggedIn("faq-rewards-test.realm")
        val activity = Robolectric.buildActivity(FaqRewardsActivity::class.java).setup().get()
        // Read through a lambda because the list and its adapter may not exist yet; a null adapter
        // counts as zero items.
        val adapter = { activity.findViewById<RecyclerView>(R.id.rvFaqQuestions)?.adapter as FaqSectionAdapter? }
        clients.idleUntil { (adapter()?.itemCount ?: 0) > 0 }

        // assertEquals compares the lists element by element, so the screen must keep the
        // service's order.
        assertEquals(clients.backend.state.content.questions.map { it.question }, adapter()!!.items.map { (it as FaqQuestionItem).question.title() })
    }
}
