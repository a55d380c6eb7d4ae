/*
 * Loads product offers from the catalog API inside the dispatcher's execute block. It requests the
 * offer type for the configured brand on android and returns the response items.
 */
package solbevio

import callback.Handler2
import dispatch.AsyncRunner
import jaja.co.uk.domain.entity.offers.ProductOffer
import com.google.gson.annotations.SerializedName
import app.network.service.CatalogItemsApi

class ProductOffersAPIImpl constructor(
    private val projectId: String,
    private val brand: String,
    private val api: CatalogItemsApi,
    private val dispatcher: AsyncRunner
) : Handler2<List<ProductOffer>> {
    override suspend fun handle(): List<ProductOffer> {
        return dispatcher.execute { api.getCatalogItems(projectId, "offer", brand, "android").items }
    }

    /**
     * Gson wrapper that maps the items key to a list of ProductOffer.
     */
    data class ProductOffers(
        @SerializedName("items")
        val items: List<ProductOffer>
    )
}
