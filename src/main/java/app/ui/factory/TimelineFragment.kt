/*
 * Shows the entries of one timeline section and switches between the loading, empty and list
 * states. The section type is stored in the fragment arguments at construction and read back
 * lazily. Each list emitted by the subclass's view model is searched for the section with an equal
 * type, which is passed to showSections. The list adapter comes from an injected factory in
 * initViews and is detached in onDestroyView. Tooltip requests open a popup at the given
 * coordinates, and any scroll closes it.
 */
package app.ui.factory

import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentTimelineBinding
import app.document.ui.BaseFragment
import app.money.AmountFormatter
import app.timeline2.TimelineEntity
import app.timeline2.TimelineSection
import app.timeline2.TimelineSection.TimelineSectionType
import app.timeline2.TimelineSection.TimelineSectionType.AllTimeSection
import app.timeline2.TimelineSection.TimelineSectionType.MonthSection
import app.tooltip.ErrorDialog as Tooltip
import app.tooltip.TooltipPopup
import app.ui.text.setVisible
import jaja.co.uk.presentation.common.viewBinding
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import extensions.on as isEnabled
import jaja.asda.co.uk.R
import org.koin.android.ext.android.inject
import recycler.header.StickyHeaderDecoration
import timeline.TimelineAdapter
import timeline.TimelineAdapter.InteractionListener

/**
 * Displays the Timeline List of a single section.
 */
abstract class TimelineFragment : BaseFragment, InteractionListener {

    /**
     * The type travels in the arguments Bundle so it survives fragment recreation. With a null
     * type nothing is stored, and timelineType later fails in requireArguments if no arguments
     * exist.
     */
    constructor(type: TimelineSectionType? = null) : super() {
        type?.let {
            arguments = Bundle().apply {
                putSerializable("type", it)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_timeline

    protected val binding by viewBinding(FragmentTimelineBinding::bind)

    /**
     * The subclass's createViewModel runs on first access and only once per fragment instance.
     */
    private val viewModel: ViewModelStoreProvider by lazy {
        createViewModel()
    }
    private val timelineType: TimelineSectionType? by lazy {
        // API 33 added the typed getSerializable. Older versions cast instead, which gives null
        // when the stored value is not a TimelineSectionType.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("type", TimelineSectionType::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable("type") as? TimelineSectionType
        }
    }
    private val tooltipPopup: Tooltip by lazy { TooltipPopup(requireContext()).apply { copyEnabled = true } }
    private val rewardsFeature: FeatureToggles by inject()
    private val amountFormatter: AmountFormatter by inject()

    private val presenterFactory: ResultFactory by inject()

    /**
     * Set in initViews and cleared in onDestroyView, so callers must expect null outside the
     * view's lifetime.
     */
    var adapter: TimelineAdapter? = null
        private set
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Needs implementation from subclasses.
     */
    abstract fun createViewModel() : ViewModelStoreProvider

    override fun onPostViewCreated() {

        viewModel.viewModelStore.observe(viewLifecycleOwner) { timeline ->
            val section: TimelineSection? = (timeline as List<TimelineSection>).find {
                it.type == timelineType
            }
            showSections(section)
        }
    }

    override fun initViews() {

        layoutManager = LinearLayoutManager(requireContext())

        // The cashback flag is read once per view creation, so a toggle change takes effect only
        // with a new view.
        adapter = presenterFactory.create(
            this,
            amountFormatter,
            rewardsFeature[FeatureFlag.CASHBACK].isEnabled()
        )
        binding.rvHistory.run {
            layoutManager = this@TimelineFragment.layoutManager
            adapter = this@TimelineFragment.adapter
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        tooltipPopup.dismiss()
                    }
                }
            )
            addItemDecoration(
                StickyHeaderDecoration(binding.rvHistory) { position ->
                    this@TimelineFragment.adapter?.items?.get(position)?.type == TimelineEntity.EntryType.PhotoType
                }
            )
        }
    }

    /**
     * Shows the loading state, the empty state or the entries of the section.
     * @param value section to show; null hides all of them.
     */
    open fun showSections(value: TimelineSection?) {
        if (value == null) {
            binding.rvHistory.setVisible(false)
            binding.vTimelineLoading.llTimelineLoading.setVisible(false)
            binding.tvEmptyState.setVisible(false)
        } else {
            // Loading is read from the type given at construction, not from the emitted section,
            // so it reflects that argument rather than the latest emission.
            if (((timelineType as? MonthSection)?.isLoading == true) || ((timelineType as? AllTimeSection)?.isLoading == true)) {
                binding.vTimelineLoading.llTimelineLoading.setVisible(true)
                binding.tvEmptyState.setVisible(false)
                binding.rvHistory.setVisible(false)
            } else {
                val transitions = value.entities
                if (transitions.isEmpty()) {
                    binding.vTimelineLoading.llTimelineLoading.setVisible(false)
                    binding.tvEmptyState.setVisible(true)
                    binding.rvHistory.setVisible(false)

                } else {
                    binding.vTimelineLoading.llTimelineLoading.setVisible(false)
                    binding.tvEmptyState.setVisible(false)
                    binding.rvHistory.setVisible(true)
                    // Uses a safe call because the adapter is null once the view has been
                    // destroyed.
                    adapter?.updateItems(transitions)
                }
            }
        }
    }

    override fun onTooltipRequested(locX: Int, locY: Int) {
        val tooltipText = getString(R.string.timeline_tooltip_pending)
        tooltipPopup.show(locX, locY, tooltipText)
    }

    override fun onDestroyView() {
        // These are plain let calls, not ?.let, so the RecyclerView is detached and both fields
        // are cleared even when they are already null.
        adapter.let {
            layoutManager.let {
                binding.rvHistory.layoutManager = null
                layoutManager = null
            }
            binding.rvHistory.adapter = null
            adapter = null
        }
        binding.rvHistory.setLayoutAnimationListener(null)
        super.onDestroyView()
    }
}
