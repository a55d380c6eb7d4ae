/*
 * Shows an identity-verification banner in Compose whose text and click behaviour depend on a
 * BannerText value passed in the fragment arguments. The companion's show builds those arguments
 * and commits the fragment under the class's simple name as its tag, and the fragment reads the
 * value lazily on first composition. Clicking the not-verified banner launches the IDV activity,
 * whose result comes back through ActivityResultHandler kind 0. The verified and declined banners
 * start a view-model task and then ask the host activity to close the banner.
 */
package app.banner.idv

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.banner.OnCloseBannerButtonClicked
import app.promo.analytics.BannerDeclinedEvent
import app.promo.analytics.BannerPendingEvent
import app.promo.analytics.BannerSuccessEvent
import app.promo.analytics.IdentityVerificationHomeBannerEvent
import app.theme.AppTheme
import coroutines.CoroutinesModuleFactory
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.verification.ui.IdvLauncher as IdvAction
import org.koin.androidx.viewmodel.ext.android.viewModel

class BannerFragment : Fragment() {
    private val viewModel: IdvBannerViewModel by viewModel()
    /**
     * Lazy, so the arguments are read only once composition needs them; missing arguments or a
     * missing or wrong-typed value throw instead of yielding null.
     */
    private val bannerText: BannerText by lazy {
        val bundle = requireArguments()
        // API 33 added the typed getSerializable overload; older versions use the deprecated
        // untyped call with a safe cast.
        if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("banner_Text", BannerText::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("banner_Text") as? BannerText
        } ?: throw IllegalArgumentException("The serializable value for key banner_Text is required but not found")
    }
    /**
     * Registered as a property initializer because registration must happen before the fragment is
     * created; kind 0 makes the handler notify the host activity, which must implement
     * OnIdvProcessEnded.
     */
    private val verificationLauncher = this.registerForActivityResult(IdvAction(), ActivityResultHandler<Boolean>(0, this))

    @Suppress("ComposeModifierMissing")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).also { composeView ->
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            AppTheme.AppThemeContent {
                when (bannerText) {
                    BannerText.PENDING -> {
                        // Called directly from composition, so the view is tracked whenever this
                        // block is composed or recomposed, not once per display.
                        viewModel.analytics.trackView(BannerPendingEvent())
                        BannerText(text = getString(bannerText.getText()))
                    }
                    BannerText.NOT_VERIFIED -> {
                        ClickableBanner(getString((bannerText.getText()))) {
                            with(viewModel.analytics) {
                                trackAction(IdentityVerificationHomeBannerEvent())
                            }
                            // Opens the IDV flow tagged with the banner entry point; the Boolean
                            // result is ignored by the handler.
                            verificationLauncher.launch(IdvAction.IdvEntryPoint.BANNER)
                        }
                    }
                    BannerText.VERIFIED -> {
                        viewModel.analytics.trackView(BannerSuccessEvent())
                        BannerCloseAction(getString(bannerText.getText())) {
                            with(viewModel) {
                                // The close task is launched in the view model's scope, and the
                                // host activity, which must implement OnCloseBannerButtonClicked,
                                // is notified straight away without waiting for the task.
                                launchTask(CoroutinesModuleFactory.scopeOf(viewModel), false, IdvBannerCloseClickedCoroutine(viewModel))
                            }
                            (activity as OnCloseBannerButtonClicked).onCloseBannerButtonClicked()
                        }
                    }
                    BannerText.DECLINED -> {
                        this@BannerFragment.viewModel.analytics.trackView(BannerDeclinedEvent())
                        BannerWithCloseButton(text = getString(bannerText.getText())) {
                            with(viewModel) {
                                // Same sequence as the verified banner, with
                                // DeclinedBannerCloseAction as the task.
                                launchTask(CoroutinesModuleFactory.scopeOf(viewModel), false, DeclinedBannerCloseAction(viewModel))
                            }
                            (activity as OnCloseBannerButtonClicked).onCloseBannerButtonClicked()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each entry maps a banner state to its string resource; Kotlin enums are Serializable, which
     * lets a value travel in the argument bundle.
     */
    enum class BannerText(
        @StringRes private val text: Int,
    ) {
        PENDING(R.string.idv_pending_verification_banner_text),
        NOT_VERIFIED(R.string.idv_not_verified_banner_text),
        VERIFIED(R.string.idv_successful_verification_banner_text),
        DECLINED(R.string.idv_declined_verification_banner_text),
        ;

        fun getText(): Int {
            return this.text
        }
    }

    companion object Launcher {
        // Adds the banner when none is shown yet, otherwise replaces the shown one.
        fun show(fragmentManager: FragmentManager, bannerText: BannerText, @IdRes containerViewId: Int) {
            // The lookup and both commits use the same tag. allowStateLoss lets the commit run
            // after state has been saved, so the change can be lost on restore. replace also
            // removes any other fragments in that container.
            if (fragmentManager.findFragmentByTag(BannerFragment::class.simpleName) == null) {
                fragmentManager.commit(allowStateLoss = true) {
                    add(containerViewId, BannerFragment().apply { arguments = bundleOf("banner_Text" to bannerText) }, BannerFragment::class.simpleName)
                }
            } else {
                fragmentManager.commit(allowStateLoss = true) {
                    replace(containerViewId, BannerFragment().apply { arguments = bundleOf("banner_Text" to bannerText) }, BannerFragment::class.simpleName)
                }
            }
        }
    }
}
