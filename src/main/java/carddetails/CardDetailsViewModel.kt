package carddetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.StorageReader
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import jaja.co.uk.domain.entity.Authorization
import jaja.co.uk.presentation.screens.onBoarding.OnBoardingCardOption
import kotlinx.coroutines.launch
import licenses.StringSupplier

/**
 * The onboarding web journey (OnBoardingFragment), built with the onboarding token, whether the
 * application starts from scratch, and the card option chosen.
 */
class CardDetailsViewModel(
    val cardToken: Authorization.Token,
    val isFromAuthRefresh: Boolean,
    val onBoardingOption: OnBoardingCardOption,
    private val encryption: StorageReader,
    private val licences: StringSupplier,
) : ViewModel() {

    private val tokens = MutableLiveData<String?>()

    /** The journey's access token; the page takes each new one once its workflow runs. */
    val accessTokens: LiveData<String?> get() = tokens

    private val params = MutableLiveData<Triple<String, String, Map<String, JsonElement>>>()

    /** (access token, licence header, workflow parameters) that start the journey's workflow. */
    val workflowParams: LiveData<Triple<String, String, Map<String, JsonElement>>> get() = params

    fun initWorkFlow() {
        viewModelScope.launch {
            tokens.value = cardToken.accessToken
            params.value = Triple(
                cardToken.accessToken,
                licences.get(),
                mapOf(
                    "startFromScratch" to JsonPrimitive(isFromAuthRefresh),
                    "cardOption" to JsonPrimitive(onBoardingOption.label),
                )
            )
        }
    }

    /** A code the page asks for, encrypted with the app's public key as the page sends it on. */
    suspend fun encryptUseCase(code: String): String =
        (encryption.read(code) as Pair<*, *>).second as String
}
