/*
 * Running fetch only calls close on the view model's customer repository.
 */
package app.home

import jaja.co.uk.presentation.screens.home.HomeViewModel

class FetchCustomerProfileCoroutine(private val viewModel: HomeViewModel) {
    suspend fun fetch() {
        viewModel.customerRepository.close()
    }
}
