package jaja.co.uk.presentation.screens.thirdPartyConsents.setup.authorize

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.money.AmountFormatter
import app.money.DefaultAmountFormatter
import consent.ConsentCanceller
import di.viewmodels.ViewModelModules
import dispatchers.DispatcherProvider
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.thirdParty.BravoZa
import jaja.co.uk.domain.entity.thirdParty.BravoZaRequest
import jaja.co.uk.domain.entity.thirdParty.ThirdPartyAccountInfo
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/** Authorising a third party's access: the screen shows who asks and what the customer shares. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthorizeBravoZaFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun showsTheThirdPartyAndTheSharedAccountFigures() {
        startKoin {
            modules(ViewModelModules.viewModelModule, module {
                single<DispatcherProvider> {
                    object : DispatcherProvider {
                        override fun main() = Dispatchers.Main
                        override fun io() = Dispatchers.Unconfined
                    }
                }
                single<ConsentCanceller> {
                    object : ConsentCanceller {
                        override suspend fun cancelConsent(consentId: Long) = Unit
                    }
                }
                single<AmountFormatter> { DefaultAmountFormatter() }
            })
        }
        val consent = BravoZaRequest(
            ThirdPartyAccountInfo("Ada", "Lovelace", 1234.5, 3000.0),
            BravoZa(7L, "Budget Buddy", "AWAITING", null, Date(1893456000000L), "TPP-42"),
            "https://tpp.example/callback"
        )
        val fragment = AuthorizeBravoZaFragment().apply {
            arguments = Bundle().apply {
                putParcelable("consent", consent)
                putString("callbackUrl", "REF-1")
            }
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        fun text(id: Int) = host.findViewById<TextView>(id).text.toString()
        assertEquals("Budget Buddy", text(R.id.tppName))
        assertEquals("TPP-42", text(R.id.tppId))
        assertEquals("Ada Lovelace", text(R.id.userNameText))
        assertEquals("AL", text(R.id.userInitialsText))
        assertEquals(DefaultAmountFormatter().format(1234.5), text(R.id.balanceText))
        assertEquals(DefaultAmountFormatter().format(3000.0, decimals = 0), text(R.id.creditLimitText))
    }
}
