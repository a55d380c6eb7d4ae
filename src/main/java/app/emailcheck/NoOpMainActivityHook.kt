package app.emailcheck

import jaja.co.uk.presentation.screens.main.MainActivity

/** A hook that checks nothing. */
class NoOpMainActivityHook : MainActivityHook {
    override suspend fun checkEmailConfirmation(mainActivity: MainActivity) = Unit
}
