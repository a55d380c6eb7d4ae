package jaja.co.uk.presentation.screens.home

import androidx.annotation.DimenRes
import androidx.fragment.app.commit
import androidx.lifecycle.asLiveData
import app.banner.idv.BannerFragment
import app.banners2.BannerState
import app.document.ui.BaseFragment
import app.home.HomeHeader
import app.home.SectionIdsMapper
import app.home.TimelineViewModel
import app.navigation.TimelineFragmentFactory
import app.timeline2.TimelineSection
import app.money.AmountFormatter
import app.ui.text.setVisible
import banner.view.BaseBanner
import com.google.android.material.tabs.TabLayoutMediator
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentHomeBinding
import jaja.co.uk.presentation.common.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The home tab: the header with the account balance and the next repayment over the timeline.
 * The activity's [HomeViewModel] supplies the header; the activity's [TimelineViewModel] the
 * timeline, one pager page (a [TimelineFragmentFactory] entry) and one tab per section.
 */
abstract class BaseHomeFragment : BaseFragment() {

    val homeViewModel: HomeViewModel by activityViewModel()

    val binding by viewBinding(FragmentHomeBinding::bind)

    val currencyFormatterDelegate: Lazy<AmountFormatter> = inject()

    internal val timelineViewModel: TimelineViewModel by activityViewModel()

    /** The section types shown, in pager order; the tab titles are read from it. */
    private var sections: List<TimelineSection.TimelineSectionType> = emptyList()

    override fun getLayoutResId(): Int = R.layout.fragment_home

    override fun initViews() {
        super.initViews()
        val pages = TimelineFragmentFactory(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.vpContainer.adapter = pages
        TabLayoutMediator(binding.tabLayout, binding.vpContainer) { tab, position ->
            tab.text = when (val section = sections[position]) {
                is TimelineSection.TimelineSectionType.MonthSection -> section.uniqueName
                else -> getString(R.string.timeline_section_type_all_time)
            }
        }.attach()
        timelineViewModel.viewModelStore.observe(viewLifecycleOwner) { timeline ->
            sections = SectionIdsMapper(timeline)
            pages.submitSections(sections)
        }
    }

    override fun observeViewModel() {
        homeViewModel.primaryCustomerPaymentStatus.observe(viewLifecycleOwner) { header ->
            applyCollapsingHeight(header)
            renderBannerState(header)
        }
        homeViewModel.paymentStatus.asLiveData().observe(viewLifecycleOwner) { showIdvBanner(it) }
        homeViewModel.refresh()
    }

    /** The ID&V banner of the last banner refresh, above the timeline; any other state takes it away. */
    private fun showIdvBanner(state: BannerState?) {
        val text = when (state) {
            BannerState.IdvResubmit -> BannerFragment.BannerText.NOT_VERIFIED
            BannerState.IdvVerifiedBanner -> BannerFragment.BannerText.VERIFIED
            BannerState.IdvDeclinedBanner -> BannerFragment.BannerText.DECLINED
            else -> null
        }
        val shown = childFragmentManager.findFragmentByTag(BannerFragment::class.simpleName)
        when {
            text != null -> BannerFragment.show(childFragmentManager, text, R.id.idvBannerContainer)
            shown != null -> childFragmentManager.commit(allowStateLoss = true) { remove(shown) }
        }
    }

    /** Sizes the collapsing header for the banner it shows. */
    abstract fun applyCollapsingHeight(data: HomeHeader)

    /** Shows the balance of the account and the next-repayment banner. */
    open fun renderBannerState(data: HomeHeader) {
        val formatter = currencyFormatterDelegate.value
        data.account?.let {
            binding.tvBalance.text = formatter.format(it.currentBalanceUI)
            binding.tvAvailableToSpend.text = formatter.format(it.availableToSpendUI)
        }
        val banner = data.nextRepayment.bannerTypeToShow
        binding.tvRepayment.setVisible(banner is HomeBanner.RepaymentBanner || banner is HomeBanner.NoRepaymentNotificationBanner)
        when (banner) {
            is HomeBanner.RepaymentBanner -> binding.tvRepayment.text =
                listOfNotNull(getString(banner.title), banner.remaining, banner.dueDate).joinToString(" ")
            is HomeBanner.NoRepaymentNotificationBanner -> binding.tvRepayment.setText(banner.title)
            else -> Unit
        }
    }

    /** Banners with no action of their own on this screen are hidden when tapped. */
    open fun onBannerClick(view: BaseBanner) {
        view.setVisible(false)
    }
}

/** The collapsed header is shorter when no repayment banner is shown. */
@DimenRes
fun BannerItem.collapsedHeightRes(): Int =
    if (visibility == BannerItem.BannerVisibility.DISABLED || bannerTypeToShow is HomeBanner.HiddenBanner) {
        R.dimen.home_header_height_no_banner
    } else {
        R.dimen.home_header_height
    }
