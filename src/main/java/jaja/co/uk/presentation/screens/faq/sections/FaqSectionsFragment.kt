/*
 * Shows a list of FAQ sections and routes taps on them to the next screen. The optional section
 * argument is read lazily from the fragment arguments and passed to the view model. The view
 * model's state list is pushed into the SectionsAdapter, and each of its error events shows a
 * snackbar. The adapter must be created in initViews before any state arrives, because onFlow uses
 * the lateinit field. A tapped section with no subsections navigates with FaqSectionAction; one
 * with subsections goes to faqSubSectionsAction with the section in a bundle.
 */
package jaja.co.uk.presentation.screens.faq.sections

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.Navigation
import app.document.ui.BaseFragment
import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.presentation.common.viewBinding
import app.faq.FaqSearchClickHandler as FaqSearchClickListener
import faq.FaqSectionAction
import faq.FaqSectionArgs
import app.faq.sections.FaqSectionsViewModel
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentFaqSectionsBinding
import jaja.co.uk.domain.entity.faq.FaqSection
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FaqSectionsFragment : BaseFragment(),
    SectionsAdapter.SectionListener {

    // The "section" argument is optional; a missing one gives a null section.
    private val args by lazy {
        val bundle = arguments ?: Bundle()
        // Uses the app's own class loader so that a parcelled FaqSection can be rebuilt when it is
        // read.
        bundle.classLoader = FaqSectionArgs::class.java.classLoader
        val section = if (bundle.containsKey("section")) {
            // This check runs only when the key exists; if FaqSection is neither Parcelable nor
            // Serializable, reading the argument throws.
            if (!Parcelable::class.java.isAssignableFrom(FaqSection::class.java) &&
                !Serializable::class.java.isAssignableFrom(FaqSection::class.java)
            ) {
                throw UnsupportedOperationException(
                    FaqSection::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key stored with a null value also gives a null section, and a value of another
            // type fails the cast.
            bundle.get("section") as FaqSection?
        } else {
            null
        }
        FaqSectionArgs(section)
    }

    /**
     * Accessing viewModel forces args to be read first, so any error from reading the argument
     * surfaces at this point.
     */
    private val viewModel by viewModel<FaqSectionsViewModel> {
        parametersOf(
            args.section
        )
    }
    private lateinit var adapter: SectionsAdapter
    private val binding by viewBinding(FragmentFaqSectionsBinding::bind)

    override fun getLayoutResId(): Int = R.layout.fragment_faq_sections

    override fun initViews() {
        adapter = SectionsAdapter(this)

        with(binding.rvFaqSections) {
            adapter = this@FaqSectionsFragment.adapter
        }
    }

    override fun onAttachReady() {
        getString(R.string.faq_title).also {
            setActivityTitle(it, false)
        }
    }

    override fun onPostViewCreated() {
        // Both observers are tied to the view lifecycle, so no updates reach a destroyed view.
        viewModel.state.observe(viewLifecycleOwner, ::onFlow)
        viewModel.events.observe(viewLifecycleOwner, ::onSingleEvent)
    }

    private fun onFlow(sections: List<FaqSection>) {
        adapter.updateItems(sections)
    }

    /**
     * The throwable is ignored, so every error event shows the same generic message.
     */
    private fun onSingleEvent(error: Throwable) {
        showSnackbar(getString(R.string.general_api_error))
    }

    override fun onViewReady() = with(binding) {
        llFAQSearch.faqSearchView.setDebouncedClickListener(
            FaqSearchClickListener(this@FaqSectionsFragment)
        )
    }

    override fun onSectionSelected(
        section: FaqSection
    ) {
        // Leaf sections open their content directly; sections with children open another list
        // level.
        if (section.subSections.isEmpty()) {
            // If the view is already gone, the tap is dropped without navigating.
            view?.let {
                Navigation.findNavController(it).navigate(FaqSectionAction(section))
            }
        } else {
            view?.let {
                val navController = Navigation.findNavController(it)
                val bundle = Bundle()
                // Parcelable is tried before Serializable; if FaqSection is neither, the bundle is
                // sent without a "section" key.
                if (Parcelable::class.java.isAssignableFrom(FaqSection::class.java)) {
                    bundle.putParcelable("section", section as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FaqSection::class.java)) {
                    bundle.putSerializable("section", section as Serializable)
                }
                navController.navigate(R.id.faqSubSectionsAction, bundle, null)
            }
        }
    }
}
