/*
 * Shows one section of the statement history as a list with sticky headers and opens the export
 * screen when a statement row is tapped. The constructor stores the section type in the fragment
 * arguments, and it is read lazily from there. The view model is scoped to the activity and
 * publishes all sections, and this fragment keeps only the one whose type matches. initViews must
 * run before the observer fires, because the observer writes to the adapter that initViews
 * creates.
 */
package dradalio

import android.os.Build
import android.os.Bundle
import androidx.navigation.findNavController
import app.account.model.Statement
import app.databinding.FragmentDradaLioSectionBinding
import app.document.ui.BaseFragment
import app.statement.history.ExportStatementAction
import app.statement.history.DradaLioViewModel
import jaja.co.uk.presentation.common.viewBinding
import history.DradaLioSection
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.models.ExportStatement
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import recycler.header.StickyHeaderDecoration
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DradaLioSectionFragment(type: DradaLioSection.SectionType? = null) : BaseFragment(), StatementAdapter.OnStatementClickListener {

    /**
     * Arguments survive fragment recreation, unlike the constructor parameter. When type is null
     * no arguments are set, so the lazy read through requireArguments would throw.
     */
    init {
        if (type != null) {
            arguments = Bundle().apply {
                putSerializable("type", type)
            }
        }
    }

    private val binding by viewBinding(FragmentDradaLioSectionBinding::bind)
    private val tracker by inject<IdvGetSessionPollingUseCase>()
    private val viewModel by viewModel<DradaLioViewModel>(
        ownerProducer = { requireActivity() }
    )
    private val type by lazy {
        // API 33 and later use the typed overload. Older versions use the deprecated untyped call
        // with a safe cast, so a value of the wrong type becomes null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("type", DradaLioSection.SectionType::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable("type") as? DradaLioSection.SectionType
        }
    }
    lateinit var adapter: StatementAdapter
    override fun getLayoutResId(): Int = R.layout.fragment_statement_history_section

    override fun initViews() {
        adapter = StatementAdapter()
        adapter.clickListener = this
        binding.rvDradaLioSection.adapter = adapter
        binding.rvDradaLioSection.addItemDecoration(
            StickyHeaderDecoration(binding.rvDradaLioSection) {
                // Only entries of type 1 are treated as sticky headers.
                adapter.items[it].type == 1
            }
        )
    }

    override fun onPostViewCreated() {
        viewModel.historyState.observe(viewLifecycleOwner) {
            val section = it.find { section -> section.type == type }
            // If no section matches, for example when type is null, the list is cleared.
            if (section == null) {
                adapter.replaceItems(emptyList())
            } else {
                adapter.replaceItems(
                    items = tracker.startSessionIfValid {
                        val result = mutableListOf<StickySection>()
                        // Header entries are added only for Blank sections. A Blank section with
                        // sub-sections of three and one items yields header, 3 rows, header, 1 row
                        // (6 entries), while any other type yields just the 4 rows.
                        val isBlankType = section.type is DradaLioSection.SectionType.Blank
                        section.subSections.forEach { sub ->
                            if (isBlankType) {
                                result.add(StickySection(type = 1, item = sub.uniqueName))
                            }
                            sub.items.forEach { item ->
                                result.add(StickySection(type = 2, item = item))
                            }
                        }
                        result
                    }
                )
            }
        }
    }

    override fun onStatementClick(statement: Statement) {
        // UTC and Locale.US keep this string identical to the row title. The file name, subject and
        // title all get this single end date.
        val date = SimpleDateFormat("d MMMM yyyy", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(statement.statementPeriodEndDate)

        val exportStatement = ExportStatement(
            statementId = statement.getStatementId(),
            fileName = date,
            extraSubject = date,
            title = date
        )

        // view is null after the view is destroyed, and then the tap is dropped without
        // navigating.
        view?.findNavController()
            ?.navigate(
                ExportStatementAction(exportStatement)
            )
    }
}
