package app.notification.usecase

import agreement.AgreementParam
import app.auth3.ParamRepository
import app.param.ParamSource

/** Loads the parameters grouped by category, tags each with its category and returns them as one list. */
class ParamDispatcher(
    private val repository: ParamRepository
) : ParamSource {
    /**
     * Each parameter is tagged in place with its map key before flattening.
     */
    override suspend fun collectParams(): List<AgreementParam> = repository.fetchPreferences().let { params ->
        params.forEach { (category, categoryParams) ->
            categoryParams.forEach { it.displayCategory = category }
        }
        // The list follows the map's iteration order, category by category.
        params.values.flatten()
    }
}
