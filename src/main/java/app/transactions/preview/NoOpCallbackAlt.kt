package app.transactions.preview

// Reusable callbacks for previews
object NoOpCallbackAlt : kotlin.jvm.functions.Function0<Unit> {
    /**
     * Also empty; UberTransactionWithCategoryPreview passes this instead of NoOpCallback.
     */
    override fun invoke() {}
}
