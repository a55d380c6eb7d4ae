package jaja.co.uk.presentation.screens.authorization

import com.google.gson.internal.c_2

/**
 * Reads the "journey" extra from the activity's intent.
 */
class JourneyExtraProvider(
    private val activity: AuthorizationActivity
) : () -> Any? {

    override fun invoke(): Any? {
        // An absent "journey" extra reaches c_2.z as null.
        return c_2.z(activity.getIntent().getSerializableExtra("journey"))
    }
}
