/*
 * Timeline page fragment that shares an activity-scoped view model and routes item clicks. Workout
 * entries navigate to transaction details with the transaction key, activity entries go to the
 * injected DialogNavigator, and all other types are ignored.
 */
package app.navigation

import account.timeline.AccountTransaction
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.home.TimelineViewModel
import app.timeline2.TimelineEntity
import app.timeline2.TimelineSection
import app.ui.factory.TimelineFragment
import app.ui.factory.ViewModelStoreProvider
import jaja.asda.co.uk.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TimelineEntryFragment(
    type: TimelineSection.TimelineSectionType? = null
) : TimelineFragment(type) {

    /**
     * Scoped to the activity, so every page of the timeline gets the same instance.
     */
    private val timelineViewModel: TimelineViewModel by activityViewModel()

    private val dialogNavigator: DialogNavigator by inject()

    /**
     * Empties the app bar before the base class sets up its views.
     */
    override fun initViews() {
        (binding.appBarLayout.appBar as LinearLayout).removeAllViewsInLayout()
        super.initViews()
    }

    override fun createViewModel(): ViewModelStoreProvider {
        return timelineViewModel
    }

    override fun onItemClicked(entity: TimelineEntity) {
        runDebounced {
            when (val type = entity.type) {
                is TimelineEntity.EntryType.WorkoutType -> {
                    // Throws ClassCastException if a workout entry does not wrap an
                    // AccountTransaction.
                    val transactionId = (entity.entity as AccountTransaction).key
                    // If the fragment has no view, the click is dropped without navigating.
                    view?.let {
                        it.findNavController().navigate(
                            R.id.transactionDetailsAction,
                            bundleOf("transactionId" to transactionId)
                        )
                    }
                }
                is TimelineEntity.EntryType.ActivityType -> dialogNavigator.show(requireActivity(), entity)
                else -> Unit
            }
        }
    }
}
