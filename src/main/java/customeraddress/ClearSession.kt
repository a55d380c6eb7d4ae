package customeraddress

/** Ends the current look-up: the suggestions shown so far are dropped. */
internal fun UpdateAddressFragment.clearSession() {
    viewModel.suggestions.value = emptyList()
}
