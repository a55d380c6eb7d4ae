package app.notification

import jaja.co.uk.domain.entity.PublicDocument

class LoadPrivacyPolicyAction(private val viewModel: NotificationPreferencesViewModel, private val title: String, private val url: String) {
    /**
     * Built locally from title and url with no fetch, always typed "pdf".
     */
    suspend operator fun invoke() = PublicDocument(title, url, 0, "pdf").let { viewModel.documents.emit(it) }
}
