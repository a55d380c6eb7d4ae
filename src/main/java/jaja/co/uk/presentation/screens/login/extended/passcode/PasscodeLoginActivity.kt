/*
 * Runs a passcode login screen for the phone number given in the launching intent, and reports the
 * outcome to the caller through activity result codes and extras. Callers start it through one of
 * two result contracts. Both write the same extras, but one reads back a Keycloak token and the
 * other an Authorization. Submitted passcodes go to a view model call chosen by login type. The
 * activity observes the view model's events and turns each one into a result code plus finish, or
 * into a trip to the reset passcode screen, whose outcome comes back through onActivityResult.
 */
package jaja.co.uk.presentation.screens.login.extended.passcode

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import compat.IntentExtras
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.Authorization
import app.auth2.AuthRequestParams as PasscodeLoginType
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView
import jaja.co.uk.presentation.screens.passcode.enter.EnterPasscodeActivity
import jaja.co.uk.presentation.screens.passcode.reset.ResetPasscodeActivity
import jaja.co.uk.presentation.screens.splash.SplashActivity
import app.auth.keycloak.KeycloakToken
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.login.passcode.PasscodeLoginViewModel
import reset.ResetPasscodeResult
import snackbar.ChatSnackbarParams
import app.startup.StartupState
import app.document.ui.CommonActivity
import androidx.core.view.isVisible
import views.setVisible

class PasscodeLoginActivity : EnterPasscodeActivity() {

	data class InitialLoginContractParameters(
		val phoneNumber: String,
		val loginType: PasscodeLoginType,
	)

	data class InitialLoginContractResult(
		val resultCode: Int,
		val keycloakToken: KeycloakToken?,
	)

	class InitialLoginContract : ActivityResultContract<InitialLoginContractParameters, InitialLoginContractResult>() {
		override fun createIntent(context: Context, input: InitialLoginContractParameters): Intent {
			return Intent(context, PasscodeLoginActivity::class.java).apply {
				putExtra("phone_number", input.phoneNumber)
				putExtra("login_type", input.loginType)
			}
		}

		/**
		 * Reads the token from the "keycloakToken" extra, which the authEventsFlow collector below
		 * writes; a null intent gives a null token alongside the raw result code.
		 */
		override fun parseResult(resultCode: Int, intent: Intent?): InitialLoginContractResult {
			return InitialLoginContractResult(
				resultCode = resultCode,
				keycloakToken = intent?.let {
					// From API 33 the read goes through IntentExtras; below that the untyped
					// getter is used, and a value of another type becomes null through the safe
					// cast.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						IntentExtras.getKeycloakToken(it)
					} else {
						it.getParcelableExtra<Parcelable>("keycloakToken") as? KeycloakToken
					}
				},
			)
		}

	}


	class AuthorizationResultContract :
		ActivityResultContract<Pair<String, PasscodeLoginType>, Pair<Int, Authorization?>>() {
		override fun createIntent(
			context: Context,
			input: Pair<String, PasscodeLoginType>,
		): Intent {
			return Intent(context, PasscodeLoginActivity::class.java).apply {
				putExtra("phone_number", input.first)
				putExtra("login_type", input.second)
			}
		}

		/**
		 * Gives a null Authorization when the intent or its "authorization" extra is missing or of
		 * another type; that extra is written by the authorizationResult observer.
		 */
		override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Authorization?> {
			return resultCode to (intent?.getSerializableExtra("authorization") as? Authorization)
		}

	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// 724: request code of the reset passcode screen
		if (requestCode == 724) {
			// Any result other than Success or Cancelled, including a missing one, leaves this
			// screen open and unchanged.
			val result = data?.getSerializableExtra("reset_result") as ResetPasscodeResult?

			when (result) {
				is ResetPasscodeResult.Success -> {

					viewModel.resetSuccess(result.phoneNumber)

					CommonActivity.showSnackBar(
						activity = this,
						text = getString(R.string.reset_passcode_success),
						messageStyle = ChatSnackbarParams.MessageStyle.INFO_LIGHT,
					)

				}
				is ResetPasscodeResult.Cancelled -> {
					// A cancelled reset closes this screen with result code 222 instead of letting
					// the user try again here.
					setResult(222)
					finish()
				}
				else -> {
				}
			}
		}
	}

	companion object {
		const val DEFAULT_CODE = 0
	}

	/**
	 * Created on first use without synchronisation; the launching intent must carry a "login_type"
	 * extra of the expected type, or the non-null cast throws.
	 */
	private val viewModel: PasscodeLoginViewModel by lazy(LazyThreadSafetyMode.NONE) {
		getViewModel {
			parametersOf(
				intent.getSerializableExtra("login_type") as PasscodeLoginType,
				intent.getStringExtra("phone_number"),
			)
		}
	}

	/**
	 * The exit animation runs on every close, including each result path below.
	 */
	override fun finish() {
		super.finish()
		overridePendingTransition(
			R.anim.slide_in_top,
			R.anim.slide_out_bottom,
		)
	}

	override fun observeViewModels() {
		super.observeViewModels()

		with(viewModel) {

			retryEvent.observe(this@PasscodeLoginActivity) {
				binding.vPasscode.clear()
			}

			// The result code depends on the view model's isFirstLaunch: 223 when it is set,
			// otherwise RESULT_OK; the authorization travels in the "authorization" extra either
			// way.
			authorizationResult.observe(this@PasscodeLoginActivity) { authorizationResult ->

				// 223 is returned after the passcode was reset
				val code = if (isFirstLaunch) {
					223
				} else {
					RESULT_OK
				}

				setResult(
					code,
					Intent().apply {
						putExtra("authorization", authorizationResult)
					},
				)

				finish()
			}

			// This progress overlay is also what onBackPressed checks to block back navigation.
			isLoading.observe(this@PasscodeLoginActivity) {
				setVisible(binding.progressLayout.root, it)
			}

			// Opens the reset passcode screen for the same phone number under request code 724,
			// whose answer onActivityResult handles.
			navigateEvent.observe(this@PasscodeLoginActivity) {
				val phoneNumber = this@PasscodeLoginActivity.intent.getStringExtra("phone_number")
				startActivityForResult(
					Intent(this@PasscodeLoginActivity, ResetPasscodeActivity::class.java).apply {
						putExtra("phone_number", phoneNumber)
					},
					724,
				)
			}

			lockedEvent.observe(this@PasscodeLoginActivity) {
				setResult(220)
				finish()
			}

		// Collects only while the lifecycle is at least CREATED; an emitted token is returned with
		// RESULT_OK in the "keycloakToken" extra and closes the screen.
		this@PasscodeLoginActivity.lifecycleScope.launch {
			authEventsFlow
				.flowWithLifecycle(
					this@PasscodeLoginActivity.lifecycle,
					Lifecycle.State.CREATED,
				)
				.collect {
					setResult(
						RESULT_OK,
						Intent().putExtra("keycloakToken", it),
					)
					finish()
				}
			}
		}
	}

	override fun onCancel() {
		// Cancelling follows the authorization path: 223 on first launch, otherwise
		// RESULT_CANCELED.
		setResult(if (viewModel.isFirstLaunch) 223 else RESULT_CANCELED)
		finish()
	}

	/**
	 * Zeroes the view model's attempt count, then posts navigateEvent, which may be done from any
	 * thread, so the observer above opens the reset screen.
	 */
	override fun resetPasscodeState() {
		viewModel.apply {
			attemptCount = 0
			navigateEvent.postValue(Unit)
		}
	}

	override fun initViews() {
		super.initViews()

		binding.vPasscode.setup(
			PasscodeView.PasscodeConfig(
				5,
				false,
				title = getString(R.string.enter_passcode),
				"",
				errorText = getString(R.string.change_passcode_error),
				1,
				true,
				showDotIndicator = false,
				blurRedKeypad = true,
			),
			false,
		)
	}

	/**
	 * Only the passcode is used; secondCode and attempt are ignored, and both auth calls run on
	 * the view model's ioScope.
	 */
	override fun onPasscodeSubmitted(passcode: String, secondCode: String, attempt: Int?) {

		when (viewModel.loginType) {
			PasscodeLoginType.EXTENDED_2FA -> viewModel.ioScope.launch { viewModel.twoFactorAuth(passcode) }

			else -> viewModel.ioScope.launch { viewModel.singleFactorAuth(passcode) }

		}

	}

	override fun onBackPressed() {
		if (!binding.progressLayout.root.isVisible) {
			super.onBackPressed()
		}
	}

	/**
	 * If startup needs a relaunch, the splash screen starts as a new task, and
	 * FLAG_ACTIVITY_CLEAR_TASK removes the existing task, this screen included.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		overridePendingTransition(
			R.anim.slide_in_bottom,
			R.anim.slide_out_top,
		)

		if (StartupState.isRelaunchRequired) {
			startActivity(Intent(this, SplashActivity::class.java).apply {
				flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
			})
		}
	}
}
