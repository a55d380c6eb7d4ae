package app.cardholder

/** A name as the form keeps it: without the spaces typed before or after it. */
fun String.toNameInputField(): String = trim()
