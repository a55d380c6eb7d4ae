package ixvavik

import android.content.Context

/** Gives view models the context they read their texts from. */
class ResourceProvider(val context: Context)
