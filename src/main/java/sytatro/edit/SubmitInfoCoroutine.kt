package sytatro.edit

import jaja.co.uk.domain.entity.sytaTro.SytaTroInfo
import kotlinx.coroutines.launch
import app.result.Result as RequestResult
import result.Result

/**
 * Any result other than success becomes a Result.Error with the failure's message. postValue lets
 * this be delivered from a background coroutine.
 */
fun EditAdditionalCardholdersViewModel.submitInfo(info: SytaTroInfo) {
    mainScope.launch {
        invokeCall {
            chatApiClient.submit(info)
        }.let { result ->
            if (result is RequestResult.Success) {
                submitResult.postValue(Result.Success(Unit))
            } else {
                submitResult.postValue(Result.Error(message = (result as? RequestResult.Failure)?.error?.message))
            }
        }
    }
}
