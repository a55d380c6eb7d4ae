/*
 * Starts Koin with DiModules.module under the UK locale. It checks that AmountOptionFormatter
 * holds the same AmountFormatter instance Koin hands out directly, and how CurrencyFormatter
 * treats a number and a non-number. The default locale is captured when the test instance is built
 * and restored after each test.
 */
package app.di14

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.money.AmountFormatter
import app.money.AmountOptionFormatter
import money.CurrencyFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** The money formatters module: one shared amount formatter, and currency amounts formatted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiModulesTest {

    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        stopKoin()
        // Restored after stopKoin so a changed default does not carry into later tests in the same
        // JVM.
        Locale.setDefault(locale)
    }

    @Test
    fun formattersShareOneAmountFormatterAndFormatCurrencies() {
        // Set before startKoin so the module's formatters see the UK locale. The pound sign and
        // decimal point in the expected text depend on it.
        Locale.setDefault(Locale.UK)
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(DiModules.module)
        }
        val koin = GlobalContext.get()
        // assertSame checks identity: the formatter must be one shared instance, not an equal
        // copy.
        assertSame(koin.get<AmountFormatter>(), koin.get<AmountOptionFormatter>().settings)
        // "12.5" is padded to two decimals and given the currency symbol.
        assertEquals("£12.50", koin.get<CurrencyFormatter>().formatCurrency("12.5", "GBP"))
        // Input that does not parse comes back unchanged instead of throwing.
        assertEquals("not-a-number", koin.get<CurrencyFormatter>().formatCurrency("not-a-number", "GBP"))
    }
}
