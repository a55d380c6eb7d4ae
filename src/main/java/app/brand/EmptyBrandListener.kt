/*
 * A brand-change listener whose callback ignores every brand.
 */
package app.brand

import app.config.Brand

class EmptyBrandListener : ReviewRepository {

    override fun onBrandChanged(brand: Brand) {
        // Default implementation - no-op
    }
}
