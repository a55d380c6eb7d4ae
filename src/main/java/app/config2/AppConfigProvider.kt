/*
 * Supplies brand and build settings to the app: the short name and product id come from the Brand
 * resolved once at construction, the display name comes from string resources, and the lifecycle
 * hooks do nothing.
 */
package app.config2

import android.content.Context
import app.config.ApiClient
import app.config.Brand
import jaja.asda.co.uk.R
import java.lang.String as StringUtils

class AppConfigProvider(private val context: Context) : ApiClient, ClientService {
    private val remoteConfig = Brand.fromBuildFlavour("asda")
    /**
     * Both literals are equal, so the suffix is always empty.
     */
    override fun environmentSuffix(): String = if ("prod" == "prod") "" else StringUtils.format("prod").toString()

    override fun initialize() = Unit

    override fun beginHostSetup() = Unit

    override fun endHostSetup() = Unit

    override fun prepareForLoad() = Unit

    override val versionName: Unit
        get() {}

    override val brandShortName: String
        get() = remoteConfig.shortName

    override val productId: Long
        get() = remoteConfig.productId

    override val brandName: String
        get() = context.getString(R.string.brand_name)
}
