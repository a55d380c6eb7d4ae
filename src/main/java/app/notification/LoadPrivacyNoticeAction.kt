package app.notification

/**
 * Loads the privacy notice document and emits it to [NotificationPreferencesViewModel.documents]
 */
class LoadPrivacyNoticeAction(private val viewModel: NotificationPreferencesViewModel) {
    /**
     * Suspends for the fetch, then until documents' collectors take it.
     */
    suspend operator fun invoke() = viewModel.privacyRepository
            .getDocument("privacy_notice")
            .let { viewModel.documents.emit(it) }
}
