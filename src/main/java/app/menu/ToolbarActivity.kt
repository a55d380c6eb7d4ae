/*
 * Base activity that hosts a navigation graph under a shared toolbar with a back button and a
 * close button. onCreate hands the NavController to the subclass, wires both buttons to the
 * primaryAction and secondaryAction runnables, and schedules the first toolbar refresh.
 * updateToolbarControls reads the current fragment's top and bottom bar states and passes them to
 * updatePrimaryControl and updateSecondaryControl, which replace the icons and runnables. The back
 * stack listener registered in initData repeats that refresh on every back stack change, and back
 * presses go through the current fragment when it is a BackInterceptor.
 */
package app.menu

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ToolbarBinding
import app.document.ui.BackInterceptor
import app.document.ui.CommonActivity
import app.document.ui.DialogCallback
import app.startup.StartupState
import app.ui.clicks.setDebouncedClickListener
import app.ui.text.setVisible
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.splash.SplashActivity
import jaja.co.uk.util.logging.Logger

abstract class ToolbarActivity : CommonActivity() {

    /**
     * Created once, on first access, without locking; createLayoutView and every toolbar update
     * use this same instance.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarBinding.inflate(layoutInflater)
    }

    abstract fun onNavControllerReady(navController: NavController)

    /**
     * Tap handlers for the close and back buttons; while null, a tap does nothing.
     */
    private var secondaryAction: Runnable? = null
    private var primaryAction: Runnable? = null

    /**
     * Resolved on first use; the cast throws if nav_host_fragment does not hold a NavHostFragment.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    override fun createLayoutView(): View {
        return binding.root
    }

    open fun setUpContent() {}

    /** Whether the default back chevron may show once there is a back stack. */
    open val shouldShowBackButton: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(
            R.anim.slide_in_bottom,
            R.anim.slide_out_top
        )
        super.onCreate(savedInstanceState)
        // Reads this activity's manifest theme; API 33 and up need the ComponentInfoFlags
        // overload, lower levels the int one.
        val info =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getActivityInfo(
                    componentName,
                    PackageManager.ComponentInfoFlags.of(0)
                )
            } else {
                // This is deprecated as of SDK level 33
                @Suppress("DEPRECATION")
                packageManager.getActivityInfo(
                    componentName,
                    0
                )
            }
        val theme =
            resources.getResourceEntryName(info.themeResource)

        // Resource entry names are compared, so only an activity declared with the light theme
        // gets the ui01 background.
        if (theme == resources.getString(R.string.app_theme_light)
        ) {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.ui01
                )
            )
        }

        // The subclass gets the controller before the buttons are wired and before the toolbar is
        // first refreshed.
        onNavControllerReady(navController)

        binding.backButton.setDebouncedClickListener {
            primaryAction?.run()
        }

        binding.closeButton.setDebouncedClickListener {
            secondaryAction?.run()
        }

        // Posting defers the first refresh until after onCreate returns instead of running it in
        // the middle of setup.
        binding.headerLayout.post { updateToolbarControls() }

        setUpContent()

        // The splash screen starts in a new task that clears this one, but the rest of onCreate
        // has already run.
        if (StartupState.isRelaunchRequired) {
            val intent = Intent(
                this,
                SplashActivity::class.java
            )
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Remove the NavHost Fragment before destroying the Activity
        try {
            val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            if (null != fragment) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.remove(fragment)
                // Allowing state loss lets the removal commit even though the activity's state may
                // already be saved at this point.
                fragmentTransaction.commitAllowingStateLoss()
            }
        } catch (e: Throwable) {
            Logger.errorWithCause("Failed to remove the nav host fragment", e)
        }
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit uses the reverse of the slide pair set in
        // onCreate.
        overridePendingTransition(
            R.anim.slide_in_top,
            R.anim.slide_out_bottom
        )
    }

    override fun initData() {
        // Register the listener and report the current destination right away
        val controller = navController
        val listener = DestinationChangeListener(this)
        // addOnDestinationChangedListener reports the current destination right away; with an
        // empty back stack the title waits for the first change.
        controller.addOnDestinationChangedListener(listener)
        supportFragmentManager.addOnBackStackChangedListener(BackStackListener(this))
    }

    fun updatePrimaryControl(
        toolbarActionBtn: MenuItemModel?,
        backStackEntryCount: Int
    ) {
        // With no top bar state the default back action applies; the chevron shows only if
        // shouldShowBackButton is true and the back stack is not empty, e.g. a count of 0 hides it
        // and 1 shows it.
        if (null == toolbarActionBtn) {
            binding.backButton.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.ic_shevron_left
                )
            )
            primaryAction = Runnable { onBackPressed() }

            binding.backButton.setVisible(shouldShowBackButton && backStackEntryCount > DEFAULT_VALUE)
        } else {
            binding.backButton.setImageDrawable(toolbarActionBtn.icon)
            primaryAction = toolbarActionBtn.onClick
            // A custom action is always shown, and visibility is applied in a post so it lands
            // after the pending view work.
            binding.backButton.post { binding.backButton.setVisible(true) }

            binding.backButton.contentDescription = toolbarActionBtn.contentDescription
        }
    }

    fun updateSecondaryControl(bottomBarState: MenuItemModel?) {
        if (null == bottomBarState) {
            binding.closeButton.setVisible(true)
            binding.closeButton.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.ic_close
                )
            )
            secondaryAction = Runnable {
                // Let the visible screen react before the activity closes.
                (currentFragment as? DialogCallback)?.onDismissed()
                finish()
            }

        } else {
            // With neither an icon nor a handler, the button is hidden and the early return leaves
            // secondaryAction and the content description as they were.
            if (null == bottomBarState.icon
                && null == bottomBarState.onClick
            ) {
                binding.closeButton.setVisible(false)
                return
            }
            binding.closeButton.setVisible(true)
            binding.closeButton.setImageDrawable(bottomBarState.icon)
            secondaryAction = bottomBarState.onClick

            binding.closeButton.contentDescription = bottomBarState.contentDescription
        }
    }

    /**
     * With no current fragment both states are null, so both buttons fall back to their defaults;
     * any exception is logged instead of propagated.
     */
    internal fun updateToolbarControls() {
        try {
            val fragment = currentFragment
            val topMenuState = fragment?.getTopBarState()
            val bottomMenuState = fragment?.getBottomBarState()
            updatePrimaryControl(
                topMenuState,
                supportFragmentManager.backStackEntryCount
            )
            updateSecondaryControl(bottomMenuState)
        } catch (e: Exception) {
            Logger.errorWithCause(
                "Failed to view binding in updateToolbarControls",
                e
            )
        }
    }

    /**
     * A BackInterceptor fragment can veto the back press through shouldAllowBack; any other
     * fragment, or none, lets it through.
     */
    override fun onBackPressed() {
        if (currentFragment is BackInterceptor) {
            val fragment = currentFragment
            if (fragment != null && fragment.shouldAllowBack()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
