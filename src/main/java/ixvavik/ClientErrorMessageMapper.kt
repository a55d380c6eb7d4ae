package ixvavik

import android.content.Context

/** The error-message mapper of client errors that CoreModule binds; it reads its texts from the context. */
internal class ClientErrorMessageMapper(private val context: Context)
