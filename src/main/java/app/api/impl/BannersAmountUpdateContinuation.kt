/*
 * Stores the given amount through the banners API's store and returns the updated banner models.
 */
package app.api.impl

class BannersAmountUpdateContinuation(
    private val bannersApi: BannersApiImpl,
    private val amount: Long
) : SuspendCall<List<BannerStoreModel>>() {
    override suspend fun invoke() = bannersApi.store.updateAmount(amount = amount)
}
