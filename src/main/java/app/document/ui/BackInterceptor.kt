package app.document.ui

/** A screen that may refuse the system back press. */
interface BackInterceptor {
    fun shouldAllowBack(): Boolean
}
