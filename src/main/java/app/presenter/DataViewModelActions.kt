package app.presenter

import kotlinx.coroutines.launch
import java.io.File

/** Uploads the picture at file's path as the customer's avatar. */
fun uploadProfilePicture(viewModel: DataViewModel, file: File) {
    viewModel.mainScope.launch { viewModel.repository.updateItem(file.path) }
}

/** Deletes the customer's current avatar, remotely and then locally. */
fun deleteCurrent(viewModel: DataViewModel) {
    viewModel.mainScope.launch { viewModel.repository.clearItems() }
}
