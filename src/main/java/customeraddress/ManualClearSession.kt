package customeraddress

/** Ends the manual entry: the keyboard is closed before the form is left. */
internal fun ManualAddressFragment.clearSession() = hideKeyboard()
