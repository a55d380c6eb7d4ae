/*
 * Shows one section of search results as a list, with a recap of the matching transactions.
 * showSections switches between the list and the empty state. It then builds the recap off the
 * main thread from the section's entities and from the search state and date range in the shared
 * SearchViewModel, and passes it to displayRecap on the main thread. displayRecap stores the recap
 * in summary, and the export button reads summary, so export does nothing until a recap exists.
 * Tapping a WorkoutType entry opens that transaction's details.
 */
package app.searchresults.timeline

import android.content.Intent
import androidx.navigation.findNavController
import androidx.core.os.bundleOf
import app.dates.DateFormatHolder
import app.home.TransactionDetailsAction
import app.money.AmountFormatter
import app.timeline2.TimelineEntity
import app.timeline2.TimelineEntity.EntryType.WorkoutType
import app.timeline2.TimelineSection
import app.timeline2.TimelineSection.TimelineSectionType
import app.transactions.search.SearchTransactionsSummary
import app.ui.clicks.setDebouncedClickListener
import app.ui.factory.TimelineFragment
import app.ui.factory.ViewModelStoreProvider
import app.ui.text.setVisible
import account.timeline.AccountTransaction
import search.SearchViewModel
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.document.ExportDocumentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import dates.toLocalDate

class SearchTimelineSectionFragment(type: TimelineSectionType) :
  TimelineFragment(type) {

  companion object {
    const val DEFAULT_INDEX = 0
  }

  /**
   * Scoped to the activity, so every section fragment reads the same search state and date range.
   */
  private val viewModel: SearchViewModel by activityViewModel()

  /**
   * Last recap shown; null hides the recap panel and leaves the export button doing nothing.
   */
  private var summary: SearchTransactionsSummary? = null

  override fun onViewReady() {
    binding.summary.btnExport.setDebouncedClickListener {
      summary?.let {
        val activity = requireActivity()
        val params =
            bundleOf(
                "extraTitle" to getString(R.string.smart_search_export_title),
                "extraSubject" to getString(R.string.smart_search_export_subject),
                "extraFilename" to (getString(R.string.smart_search_export_filename)),
                "extraTransactionTotal" to it
            )
        val intent = Intent(activity, ExportDocumentActivity::class.java)
        intent.putExtra("extraParam", params)
        intent.putExtra("extraFragmentId", R.id.exportDocumentFragment)
        // The export activity is started with request code 777, so its result comes back to the
        // activity rather than to this fragment.
        activity.startActivityForResult(intent, 777)
      }
    }
  }

  override fun showSections(data: TimelineSection?) {
    // A null section, a null entity list and an empty list all take the empty-state branch.
    if (data?.entities?.isNotEmpty() == true) {
      binding.emptyState.llNoResults.setVisible(false)
      binding.rvHistory.setVisible(true)
      adapter?.updateItems(data.entities)
      // The recap is computed on the IO dispatcher; views are touched only inside the Main context
      // at the end.
      scope.launch(Dispatchers.IO) {
        val recentSearch = viewModel.searchState.value?.first
        val dateRange = viewModel.searchRange.value
        val transactions = data.entities
        val transactionSummary: SearchTransactionsSummary? =
            if (transactions.isEmpty()) {
              null
            } else {
              // Only non-pending WorkoutType entries are counted. The cast assumes every
              // WorkoutType entry wraps an AccountTransaction, and any other entity throws
              // ClassCastException.
              val accountTransactions = transactions.filter {
                it.type is WorkoutType && !(it.entity as AccountTransaction).isPending
              }.map { it.entity as AccountTransaction }

              val formatter: AmountFormatter = DateFormatHolder.amountFormatter
              val amounts =
                  accountTransactions.map {
                    // Credits are negated before summing, so a 50 debit and a 20 credit give 50 +
                    // (-20) = 30.
                    if (it.isCredit) {
                      it.accountAmountValue * -1
                    } else {
                      it.accountAmountValue
                    }
                  }

              val amountSum = amounts.sum()

              val amountStr = formatter.format(amountSum)

              // Bounds come from the view model's range when it is set, and a missing end date
              // reuses the start date. Otherwise the all-time section has no bounds, and other
              // sections use the dates of the first and last counted transactions, which are null
              // if none were counted.
              val (min, max) =
                  dateRange?.let {
                    val min = dateRange.startDate
                    val max = dateRange.endDate ?: min
                    min to max
                  }
                      ?: if (data.type is TimelineSectionType.AllTimeSection) {
                        null to null
                      } else {
                        accountTransactions.firstOrNull()?.originatorDateTimeValue?.toLocalDate() to
                            accountTransactions.lastOrNull()?.originatorDateTimeValue?.toLocalDate()
                      }

              // The count can be zero even when the section has entries, for example when every
              // entry is pending.
              SearchTransactionsSummary(
                  amounts.size,
                  amountStr,
                  recentSearch?.locationCriterion(),
                  recentSearch?.merchantCriterion(),
                  recentSearch?.tagsCriteria(),
                  min?.let { DateFormatHolder.dateFormatter.format(it) },
                  max?.let { DateFormatHolder.dateFormatter.format(it) })
            }

        withContext(Dispatchers.Main) { displayRecap(transactionSummary) }
      }
    } else {
      binding.emptyState.llNoResults.setVisible(true)
      binding.rvHistory.setVisible(false)
      adapter?.updateItems(mutableListOf())
      displayRecap(null)
    }
  }

  override fun createViewModel(): ViewModelStoreProvider = viewModel

  fun displayRecap(transactionSummary: SearchTransactionsSummary?) {
    summary = transactionSummary
    if (transactionSummary == null) {
      binding.summary.root.setVisible(false)
      return
    }
    binding.summary.root.setVisible(true)
    // With a zero count the recap stays visible, but export is disabled and a dedicated zero-count
    // string replaces the plural.
    binding.summary.btnExport.isEnabled = transactionSummary.count > 0
    val itemText =
        if (transactionSummary.count == 0) {
          getString(R.string.smart_search_results_transactions_zero_count)
        } else {
          requireContext()
              .resources
              .getQuantityString(
                  R.plurals.smart_search_results_transactions_count,
                  transactionSummary.count,
                  transactionSummary.count)
        }

    binding.summary.totalText.text = transactionSummary.total
    binding.summary.countText.text = itemText
  }

  override fun onItemClicked(entity: TimelineEntity) {
    // Entries of types other than WorkoutType ignore the click.
    runDebounced {
      if (entity.type is WorkoutType) {
        val trxId = (entity.entity as AccountTransaction).key
        view?.findNavController()?.navigate(TransactionDetailsAction(trxId))
      }
    }
  }
}
