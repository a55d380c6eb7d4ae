package jaja.co.uk.presentation.screens.home

import android.animation.ValueAnimator
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.banner.idv.BannerFragment
import app.banners2.BannerState
import app.card.action.AccountTier
import app.card.action.CardActionHandler
import app.customer.ItemListSource
import app.directdebit2.StatusRepository
import app.document.ui.BaseFragment
import app.home.FetchCustomerProfileCoroutine
import app.home.HeaderOffsetAnimatorListener
import app.home.HistoryLayoutChangeListener
import app.home.HomeHeader
import app.home.HomeHeaderComposable
import app.home.HomeScreenComposable
import app.home.ScrollAndRefreshRunnable
import app.home.ScrollToPositionRunnable
import app.home.SectionIdsMapper
import app.home.TimelineViewModel
import app.home.ui.AppBarRefreshController
import app.main.MainViewModel
import app.navigation.TimelineFragmentFactory
import app.ui.factory.TimelineSectionAdapter
import app.ui.refresh.RefreshListener
import app.timeline2.TimelineSection
import app.money.AmountFormatter
import app.ui.text.setVisible
import banner.view.BaseBanner
import com.google.android.material.tabs.TabLayoutMediator
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentHomeBinding
import jaja.co.uk.presentation.common.viewBinding
import org.koin.android.ext.android.inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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

    /** The activity's view model, whose ID&V check the banner coroutine runs. */
    val bannerViewModelDelegate: Lazy<MainViewModel> = activityViewModel()

    /** The pull-to-refresh's hold on the app bar, once the view exists. */
    var viewHelper: AppBarRefreshController? = null

    /** The pager's page on screen, once it is created. */
    val currentTabFragment: Fragment?
        get() {
            val pages = binding.vpContainer.adapter as? TimelineSectionAdapter ?: return null
            val position = binding.vpContainer.currentItem
            if (position >= pages.itemCount) return null
            return childFragmentManager.findFragmentByTag("f" + pages.getItemId(position))
        }

    private val directDebitSource: StatusRepository by inject()
    private val cardholderSource: ItemListSource by inject()
    private val accountTierSource: CardActionHandler by inject()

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
        initRefresh()
        binding.directDebitBanner.setContent { HomeHeaderComposable(this) }
        binding.additionalCardholderBanner.setContent { HomeScreenComposable(this) }
    }

    /**
     * Pulling the home down syncs the timeline, the header and the customer's profile, and the
     * banners are asked again; once the timeline has synced the spinner stops and the header
     * slides back in.
     */
    private fun initRefresh() {
        viewHelper = AppBarRefreshController(binding.root)
        binding.vpContainer.addOnLayoutChangeListener(HistoryLayoutChangeListener(this))
        binding.refreshView.refreshListener = RefreshListener {
            timelineViewModel.refresh(false)
            homeViewModel.refresh()
            viewLifecycleOwner.lifecycleScope.launch { FetchCustomerProfileCoroutine(homeViewModel).fetch() }
            refreshBanners()
        }
        timelineViewModel.refreshState.observe(viewLifecycleOwner) { state ->
            if (!state.refreshing) {
                binding.refreshView.cancelRefresh()
                binding.root.post(ScrollAndRefreshRunnable(this, binding.vpContainer.currentItem))
            }
        }
    }

    /** Shows the pager's page and scrolls its tab into view. */
    fun scrollToPage(position: Int) {
        binding.vpContainer.setCurrentItem(position, false)
        binding.tabLayout.post(ScrollToPositionRunnable(this, position))
    }

    /** Slides the header in from above. */
    fun animateBannerIn() {
        ValueAnimator.ofInt(-binding.header.height, 0).apply {
            addUpdateListener(HeaderOffsetAnimatorListener(this@BaseHomeFragment))
        }.start()
    }

    /**
     * A primary customer is offered a Direct Debit while the back end holds none, and an
     * additional cardholder while none is stored.
     */
    private fun refreshBanners() {
        viewLifecycleOwner.lifecycleScope.launch {
            val primary = accountTierSource.state == AccountTier.PRIMARY
            binding.additionalCardholderBanner.setVisible(primary && cardholderSource.observeLists().first().isEmpty())
            // None is set up while the back end answers none (status N) or "not found".
            val directDebit = try {
                directDebitSource.update(true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@launch
            }
            binding.directDebitBanner.setVisible(primary && directDebit?.isPending() != true)
        }
    }

    override fun observeViewModel() {
        homeViewModel.primaryCustomerPaymentStatus.observe(viewLifecycleOwner) { header ->
            applyCollapsingHeight(header)
            renderBannerState(header)
        }
        homeViewModel.paymentStatus.asLiveData().observe(viewLifecycleOwner) { showIdvBanner(it) }
        homeViewModel.refresh()
        refreshBanners()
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
