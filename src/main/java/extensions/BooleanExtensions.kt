package extensions

/** A missing value counts as false. */
fun Boolean?.orFalse(): Boolean = this ?: false
