package app.brand

import app.config.Brand

/**
 * Hears which brand the bank-transfer information screen resolved for the customer's agreement.
 */
interface ReviewRepository {
    fun onBrandChanged(brand: Brand)
}
