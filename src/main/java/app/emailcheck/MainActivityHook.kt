package app.emailcheck

import jaja.co.uk.presentation.screens.main.MainActivity

/** A check MainActivity runs once at start (the e-mail confirmation prompt). */
interface MainActivityHook {
    suspend fun checkEmailConfirmation(mainActivity: MainActivity)
}
