/*
 * Answers the Account queries from string resources, the ApiClient and the stored agreement;
 * several properties only return Unit.
 */
package app.config2

import dorrerio.Account
import agreement.cardactivity.ChatEventLogger
import android.content.Context
import app.config.ApiClient
import jaja.asda.co.uk.R
import kotlinx.coroutines.flow.first

class UnleashConfiguration(
    private val context: Context,
    private val appConfig: ApiClient,
    private val agreementRepository: ChatEventLogger
) : Account {
    override val deviceId: Unit
        get() {}

    override val platform: String
        get() = context.getString(R.string.platform)

    override val versionCode: Unit
        get() {}

    override val appVersion: String
        get() {
            // Reads versionName for its side effect only; the reported version is the fixed string
            // below.
            appConfig.versionName
            return "6.2.1"
        }

    override suspend fun productId(): Int? {
        // Suspends until the agreement flow emits once, then returns that agreement's product id
        // as an Int, or null when there is no agreement or no id.
        val agreement = agreementRepository.agreementDao.observeAgreement("Credit Card agreement").first()
        return agreement?.productId?.toInt()
    }

    override val environment: Unit
        get() {}

    override val buildType: Unit
        get() {}

    override val brandName: String
        get() {
            return context.getString(R.string.brand_name)
        }
}
