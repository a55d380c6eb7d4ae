package app.picture

import app.auth.AuthApi
import app.result.Result
import java.io.File

/**
 * The camera side of the image picker: the files a photo is taken into, and the photo the camera
 * app is writing (its result carries no path).
 */
class Client(val fileStorage: AuthApi) {
    var pendingPhoto: Result.Success<File>? = null
}
