/*
 * Hosts the log-in chat in a bottom sheet. It attaches the login navigation graph and creates the
 * LoginViewModel up front. When it is rebuilt from saved state, it pushes the current chat state
 * out again. A fragment starts it for a result, and errors close it with result 123 and the
 * message.
 */
package jaja.co.uk.presentation.screens.login.extended

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import jaja.asda.co.uk.R
import app.menu.BottomSheetActivity
import app.login.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExtendedLoginChatActivity: BottomSheetActivity() {
    /**
     * Koin scopes this model to the activity, so LoginFragment's activityViewModel() gets this
     * same instance.
     */
    private val viewModel: LoginViewModel by viewModel()

    override fun setUpContent() {
        // Accessing the lazy view model creates it
        viewModel
    }

    override fun onNavControllerReady(navController: NavController) {
        navController.setGraph(R.navigation.login_graph)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh start skips this, because observers already get the first chat state.
        if(savedInstanceState != null) {
            // Re-posts the current chat state to its observers
            viewModel.chatState.value = viewModel.chatState.value
        }
    }

    /** Closes the log-in with result 123 and the error under "error_message". */
    fun exitToError(error: String) {
        setResult(123, Intent().putExtra("error_message", error))
        finish()
    }

    companion object Launcher {
        fun start(fragment: Fragment) {
            val context = fragment.requireActivity()
            // Because the fragment starts it, the result goes to that fragment's onActivityResult
            // under request 222, not to its host activity.
            fragment.startActivityForResult(
                Intent(context, ExtendedLoginChatActivity::class.java),
                222
            )
        }
    }
}
