package jaja.co.uk.presentation.screens.authorization

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Reads the "journey" extra from the activity's intent.
 */
class JourneyExtraProvider(
    private val activity: AuthorizationActivity
) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder {
        // An absent "journey" extra is passed on as a null parameter.
        return parametersOf(activity.intent.getSerializableExtra("journey"))
    }
}
