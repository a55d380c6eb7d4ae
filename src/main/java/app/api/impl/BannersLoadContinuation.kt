/*
 * Fetches the banner list from the banners API's service as a suspend call.
 */
package app.api.impl

class BannersLoadContinuation(
    private val bannersApi: BannersApiImpl
) : SuspendCall<List<BannerDTO>>() {
    override suspend fun invoke() = bannersApi.service.getBanners()
}
