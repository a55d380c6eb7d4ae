/*
 * Creates a FaqSectionAdapter around the given toggle listener and attaches it to the binding's
 * recycler view during construction.
 */
package app.faq.binding

import databinding.FaqSectionBinding
import jaja.co.uk.presentation.screens.faq.section.FaqSectionAdapter

class FaqSectionBinder(
    val binding: FaqSectionBinding,
    listener: FaqSectionAdapter.QuestionToggleListener
) {

    val adapter = FaqSectionAdapter(listener)

    init {
        binding.recyclerView.adapter = adapter
    }
}
