package jaja.co.uk.presentation.screens.login.sso.chat

import android.os.Bundle
import androidx.navigation.NavController
import jaja.asda.co.uk.R
import app.sso.login.SsoChatViewModel
import app.menu.ToolbarActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * [ToolbarActivity] hosting the SSO chat login navigation graph.
 */
class SSOChatLoginActivity : ToolbarActivity() {

    /**
     * The phone number used to start SSO chat login is
     * fetched from the [getIntent] extras.
     */
    val phoneNumber: Lazy<String> = lazy { intent.getStringExtra("phone_number") ?: "" }

    /**
     * [SsoChatViewModel] resolved through Koin, created with the [phoneNumber] as its parameter.
     */
    private val viewModel: SsoChatViewModel by viewModel { parametersOf(phoneNumber.value) }

    /**
     * Reading the lazy delegate makes Koin create the view model now, during content setup. A
     * missing "phone_number" extra reaches it as an empty string, not null.
     */
    override fun setUpContent() { viewModel }

    override fun onNavControllerReady(navController: NavController) { navController.setGraph(R.navigation.sso_chat_login_graph) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            viewModel.messages.value = viewModel.messages.value
        }
    }

    companion object { const val ZERO = 0 }
}
