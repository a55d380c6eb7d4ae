/*
 * Logs a failed brand lookup and emits the brand chosen by the build flavour, so the flow
 * continues with a default value.
 */
package app.brand

import app.config.Brand
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Brand>.onBrandError(
    throwable: Throwable,
    viewModel: BankTransferInformationViewModel,
) {
    Logger.errorWithCause(
        "Failed to get brand for agreement, using default",
        throwable,
    )
    val fallback = Brand.fromBuildFlavour(viewModel.appConfig.buildFlavour)
    emit(fallback)
}
