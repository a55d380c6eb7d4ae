package app.document.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.menu.BottomSheetActivity
import app.menu.MenuItemModel
import app.menu.TitleUpdater
import app.ui.feedback.DialogHelper
import crash.CrashReporter
import jaja.asda.co.uk.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import pub.devrel.easypermissions.EasyPermissions
import snackbar.ChatSnackbarParams

/**
 * Base class for all fragments inside application.
 */
abstract class BaseFragment : Fragment(), FragmentContract, BackInterceptor {
    companion object {
        const val defaultValue = 0
        private const val clickDebounceTimeMs = 750
    }

    val handler = Handler(Looper.getMainLooper())
    var pendingFocusTask: Runnable? = null

    var lastClickTime: Long = 0

    /**
     * Uncaught failures in coroutines launched here go to CrashReporter and the log instead of
     * crashing the app. MainScope's SupervisorJob keeps one failing child from cancelling the
     * others.
     */
    val scope = MainScope() + ExceptionHandler(CoroutineExceptionHandler)

    private lateinit var dialogsManager: DialogHelper

    fun getDialogsManager() = dialogsManager

    @LayoutRes
    open fun getLayoutResId() = defaultValue

    /**
     * Calls the navigation controller of this fragment's view and returns its result.
     */
    fun canNavigateUp() = Navigation.findNavController(requireView()).navigateUp()

    /** Closes the hosting activity. */
    fun finish() {
        activity?.finish()
    }

    /** Closes the screen by finishing the hosting activity. */
    fun closeScreen() = finish()

    /**
     * Navigates with the navigation controller of the hosting activity.
     *
     * @param action is the navigation action id
     * @param data arguments for next scene
     * @param navOptions options for performing navigation
     */
    fun navigate(
        action: Int,
        data: Bundle? =
            null,
        navOptions: NavOptions? = null
    ) {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action, data, navOptions)
    }


    /**
     * Navigates with this fragment's own navigation controller.
     */
    fun navigateTo(directions: NavDirections) = NavHostFragment.findNavController(this).navigate(directions)

    /** Navigates with the navigation controller of the hosting activity. */
    fun navigate(directions: NavDirections) =
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(directions)

    /** The toolbar's close action of the screens that show one: closes the screen. */
    fun onCloseToolbarActionClicked() = closeScreen()

    fun navigateTo(
        resId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null
    ) {
        NavHostFragment.findNavController(this).navigate(resId, args, navOptions)
    }

    /**
     * Navigates with the navigation controller of the hosting activity.
     *
     * @param action the navigation target
     */
    fun addDestinationListener(
        action: NavDirections
    ) {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action)
    }

    /**
     * Called from [onViewCreated][androidx.fragment.app.Fragment.onViewCreated] after [initViews].
     */
    open fun onViewReady() {
        // Default implementation is to do nothing.
    }

    open fun onPostViewCreated() {
        // Default implementation is to do nothing.
    }

    /**
     * Called from [onAttach][androidx.fragment.app.Fragment.onAttach] once the activity is started.
     */
    open fun onAttachReady() {
        // Default implementation is to do nothing.
    }

    /**
     * Main initialization method for this fragment.
     */
    open fun initViews() {
        // Default implementation is to do nothing.
    }

    /**
     * Called from [onViewCreated][androidx.fragment.app.Fragment.onViewCreated] right after
     * [initViews], to attach the view listeners.
     */
    open fun initListeners() {
        // Default implementation is to do nothing.
    }

    open fun onOptionSelected(itemId: Int) {
        // Default implementation is to do nothing.
    }

    /**
     * Receives the top system-window inset each time insets are applied to this fragment's view.
     */
    open fun onOptionSelected2(top: Int) {
        // Default implementation is to do nothing.
    }

    /**
     * Called from [onViewCreated][androidx.fragment.app.Fragment.onViewCreated] after [initViews].
     */
    open fun observeViewModel() {
        // Default implementation is to do nothing.
    }

    /**
     * @see Fragment.onDestroyView
     */
    open fun onDestroyViewCleanup() {
        // Default implementation is to do nothing.
    }

    open fun getTopBarState(): MenuItemModel? = null

    open fun getBottomBarState(): MenuItemModel? = null

    /**
     * Back hooks that some screens override (each hands back to the activity); the activity's own
     * back handling, through [shouldAllowBack], stays in charge.
     */
    open fun handleBackPressed() {}

    open fun handleBack() {}

    open fun onBackPressed() {}

    override fun shouldAllowBack(): Boolean {
        return true
    }

    fun setActivityTitle(titleRes: String, addBackIcon: Boolean = true) {
        (activity as? BottomSheetActivity)?.apply {
            // Posted to the toolbar's queue, so the title changes on a later main-thread pass.
            // Hosts other than BottomSheetActivity are ignored.
            binding.root.post(
                TitleUpdater(this, titleRes, addBackIcon)
            )
        }
    }

    fun showBanner(
        chatSnackbar: String,
        position: ChatSnackbarParams.MessagePosition = ChatSnackbarParams.MessagePosition.Default
    ) {
        requireActivity().apply {
            if (this is CommonActivity) {
                // Unlike showSnackbar, the banner is shown from a coroutine on the activity's
                // scope. Hosts that are not CommonActivity show nothing.
                this.scope.launch {
                    this@apply.showSnackBar(
                        chatSnackbar, position
                    )
                }
            }
        }
    }

    /** A banner at the default position. */
    fun showDefaultBanner(message: String) = showBanner(message)

    fun showSnackbar(
        message: String,
        position: ChatSnackbarParams.MessagePosition = ChatSnackbarParams.MessagePosition.Default,
        style: ChatSnackbarParams.MessageStyle = ChatSnackbarParams.MessageStyle.INFO,
        shouldForce: Boolean = true,
    ) {
        requireActivity().apply {
            if (this is CommonActivity) {
                this.showSnackBar(
                    chatSnackbar = message,
                    position = position,
                    style = style,
                    force = shouldForce
                )
            }
        }
    }

    fun showErrorMessage(message: String) {
        (requireActivity() as? CommonActivity)?.showErrorMessage(message, ChatSnackbarParams.MessagePosition.Default)
    }

    fun runDebounced(action: () -> Unit) {
        val currentTime = SystemClock.elapsedRealtime()
        // A call within 750 ms of the last accepted one is dropped and does not extend the window.
        // For example, if 1000 ms is accepted, 1500 ms is dropped and 1800 ms runs.
        // elapsedRealtime is monotonic, so wall-clock changes cannot block clicks.
        if (currentTime - lastClickTime < clickDebounceTimeMs) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        action()
    }

    open fun getSoftInputMode():Int{
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    /**
     * Posts [onInputBound] for the given field after the default transition duration,
     * replacing the pending one.
     */
    fun scheduleFocusRequest(editText: EditText) {
        // Only one focus request stays pending, because a new call cancels the previous one. The
        // delay of one transition duration lets focus land after the enter animation.
        pendingFocusTask?.let(handler::removeCallbacks)
        val task = Runnable { onInputBound(editText) }
        handler.postDelayed(task, resources.getInteger(R.integer.default_transition_duration).toLong())
        pendingFocusTask = task
    }

    override fun showKeyboard(editText: EditText) {
        val activity = activity
        if (activity != null) {
            // Focus comes first, since the input method is shown for the focused view.
            editText.requestFocus()
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onInputBound(editText: EditText) {
        showKeyboard(editText)
    }

    override fun hideKeyboard() {
        val activity = activity
        if (activity != null) {
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    /**
     * Lifecycle methods
     */

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.apply {
            // This uses the activity's lifecycle. onAttachReady waits until the activity is
            // STARTED, and that wait is cancelled only when the activity is destroyed, not this
            // fragment.
            lifecycleScope.launchWhenStarted {
                onAttachReady()
            }
        }
    }

    final override fun onCreateAnimation(
        transit: Int,
        enter: Boolean,
        nextAnim: Int
    ): Animation? {
        // 0 is never a valid resource id, so it means there is no custom animation.
        return if (nextAnim == defaultValue) {
            super.onCreateAnimation(transit, enter, nextAnim)
        } else {
            AnimationUtils.loadAnimation(activity, nextAnim)?.apply {
                // Input on the host is turned off while a custom transition runs and back on when
                // it ends.
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(arg0: Animation) {
                        (requireActivity() as? CommonActivity)?.inputEnabled = false
                    }

                    override fun onAnimationRepeat(arg0: Animation) {
                        // Not implemented
                    }

                    override fun onAnimationEnd(arg0: Animation) {
                        (requireActivity() as? CommonActivity)?.inputEnabled = true
                    }
                })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = if (getLayoutResId() != defaultValue) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        inflater.inflate(getLayoutResId(), container, false)
            ?: super.onCreateView(inflater, container, savedInstanceState)
    } else {
        super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun onDestroy() {
        // The scope is cancelled only in onDestroy, so its coroutines outlive onDestroyView and
        // may run while there is no view.
        scope.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        onDestroyViewCleanup()
        super.onDestroyView()
    }

    override fun onPause() {
        // Drops a pending focus request so it cannot fire after the fragment is paused.
        pendingFocusTask?.let(handler::removeCallbacks)
        pendingFocusTask = null
        super.onPause()
    }

    /**
     * Order matters here. dialogsManager is lateinit and must exist before initViews and the hooks
     * after it, or getDialogsManager throws.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogsManager = DialogHelper(requireActivity())
        initViews()
        initListeners()
        observeViewModel()

        // When onViewCreated is invoked - the fragment is already attached to an Activity and
        // view is inflated.
        onViewReady()
        onPostViewCreated()

        // This is applied to the activity window every time a view is created, so the latest
        // fragment's mode replaces the previous one.
        requireActivity().window.setSoftInputMode(getSoftInputMode())
        //handle windows inset
        view.setOnApplyWindowInsetsListener(WindowInsetsListener2(this))
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    final override fun onStop() {
        super.onStop()
        with(requireActivity()) {
            if (this is CommonActivity) {
                // Any snackbar the host is showing is dismissed when this fragment stops.
                this.snackBarManager.dismiss()
            }
        }
    }

    /**
     * The element is registered under the key passed in. The scope passes
     * CoroutineExceptionHandler's key, which is where coroutines look for their handler.
     */
    class ExceptionHandler(baseContext: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(baseContext),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashReporter.get().report(exception)
            exception.printStackTrace()
        }
    }
}
