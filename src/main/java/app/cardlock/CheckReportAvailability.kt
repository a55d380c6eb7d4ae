/*
 * Computes the view model's availability and emits it to its shared flow.
 */
package app.cardlock

class CheckReportAvailability(private val viewModel: EvdaDexAvailabilityViewModel) {

    suspend fun run() {
        viewModel.availabilityFlow.emit(viewModel.checkAvailability())
    }
}
