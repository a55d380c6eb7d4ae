package ixvavik

import android.content.Context

/** The error-message mapper of storage errors that CoreModule binds; it reads its texts from the context. */
internal class StorageErrorMessageMapper(private val context: Context)
