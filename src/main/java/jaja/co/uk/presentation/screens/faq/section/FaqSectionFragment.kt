/*
 * Shows the questions of one FAQ section. The section comes from the fragment arguments and is
 * handed to the Koin view model. The view model's results go through FaqResultsMapper into the
 * adapter, and row toggles go back as selectQuestion calls. The adapter is created in initViews,
 * which must run before results emit, because the observer writes to it.
 */
package jaja.co.uk.presentation.screens.faq.section

import androidx.lifecycle.map
import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.presentation.common.viewBinding
import app.databinding.FragmentFaqSectionBinding
import app.faq.FaqQuestionItem
import app.faq.FaqResultsMapper
import app.faq.FaqSearchClickHandler
import app.faq.FaqSectionViewModel
import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.document.ui.BaseFragment

class FaqSectionFragment : BaseFragment(), FaqSectionAdapter.QuestionToggleListener {

    val args by lazy { FaqSectionFragmentArgs.fromBundle(requireArguments()) }
    /**
     * args is lazy, so the argument bundle is first read when the view model is first resolved.
     */
    val viewModel by viewModel<FaqSectionViewModel> { parametersOf(args.section) }
    lateinit var adapter: FaqSectionAdapter
    val binding: FragmentFaqSectionBinding by viewBinding(FragmentFaqSectionBinding::bind)

    override fun getLayoutResId(): Int {
        return R.layout.fragment_faq_section
    }

    override fun initViews() {
        adapter = FaqSectionAdapter(this)
        binding.rvFaqQuestions.adapter = adapter
        // The search app bar starts collapsed, with no animation.
        binding.abFAQSearch.setExpanded(false, false)
    }

    override fun onPostViewCreated() {
        with(viewModel) {
            results
                .map(FaqResultsMapper(this))
                .observe(viewLifecycleOwner) { items ->
                    adapter.setItems(items.questions)
                }
            section.observe(viewLifecycleOwner) {
                binding.tvFaqSectionName.text = it.displayName
            }
        }
    }

    override fun onViewReady() {
        // The search field's clicks pass through a debounced listener to FaqSearchClickHandler.
        binding.tvFaqSearch.setDebouncedClickListener(FaqSearchClickHandler(this))
    }

    override fun onQuestionToggled(question: FaqQuestionItem) {
        viewModel.selectQuestion(question.question)
    }
}
