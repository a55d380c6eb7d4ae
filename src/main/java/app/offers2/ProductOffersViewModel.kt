/*
 * Exposes product offers as LiveData, grouped into sections by SectionsFlow after empty lists are
 * filtered out.
 */
package app.offers2

import androidx.lifecycle.MutableLiveData
import ixvavik.ResourceProvider as SectionFormatter
import androidx.lifecycle.asLiveData
import jaja.co.uk.domain.entity.offers.ProductOffer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel
import productoffers.ProductOffersFetcher
import dispatchers.DispatcherProvider

class ProductOffersViewModel(
        val repository: ProductOffersFetcher,
        val sectionFormatter: SectionFormatter,
        analyticsTracker: DispatcherProvider) : CommonViewModel(analyticsTracker) {

    val loading = MutableLiveData<Boolean>()
    /**
     * First access starts repository.refresh in mainScope without awaiting it, then returns
     * LiveData that collects fetchOffers while it has active observers.
     */
    val offers by lazy {
        mainScope.launch { repository.refresh() }
        SectionsFlow(FilteredOffersFlow(repository.fetchOffers()), this).asLiveData()
    }
}
