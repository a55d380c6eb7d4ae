package sytatro.edit

import jaja.co.uk.domain.entity.additionalCardholders.SytaTroInfo
import kotlinx.coroutines.launch
import request.RequestResult
import result.Result

/**
 * Any result other than success becomes a Result.Error with no message. postValue lets this be
 * delivered from a background coroutine.
 */
fun EditAdditionalCardholdersViewModel.submitInfo(info: SytaTroInfo) {
    scope.launch {
        executeRequest {
            chatApiClient.submit(info)
        }.let { result ->
            if (result is RequestResult.Success) {
                submitResult.postValue(Result.Success(Unit))
            } else {
                submitResult.postValue(Result.Error())
            }
        }
    }
}
