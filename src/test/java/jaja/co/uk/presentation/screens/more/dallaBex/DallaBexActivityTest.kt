package jaja.co.uk.presentation.screens.more.dallaBex

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import config.BackendClients
import jaja.asda.co.uk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Legal documents, as the more tab's legal row opens them: the documents of the customer's agreement at the back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DallaBexActivityTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun listsTheAgreementDocuments() {
        clients.startLoggedIn("agreement-documents-test.realm")
        val legal = Robolectric.buildActivity(DallaBexActivity::class.java).setup().get()
        val list = legal.findViewById<RecyclerView>(R.id.rvLegal)
        clients.idleUntil { list.childCount == 2 }

        assertEquals(listOf("Credit agreement", "Pre-contract information"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() })
    }
}
