/*
 * A callable that casts its host to IntroducingBinding, builds a PDF PublicDocument from a string
 * resource and posts it to the binding's view model. It always returns null and posts nothing when
 * the view model is null.
 */
package app.terms2

import app.databinding.IntroducingBinding
import app.databinding.IntroducingBinding as IntroducingBindingImpl
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.PublicDocument

class TermsClickAction(private val host: TermsHost) : () -> Any? {

    override fun invoke(): Any? {
        val binding: IntroducingBinding = (host as IntroducingBindingImpl)
        val viewModel = binding.viewModel ?: return null
        val context = binding.firstTextView.resources
        val terms = PublicDocument(
            name = "Terms and Conditions",
            url = context.getString(R.string.introducing_summary_terms_url),
            0,
            contentType = "pdf"
        )
        viewModel.documentLiveData.postValue(terms)
        return null
    }

    interface TermsHost
}
