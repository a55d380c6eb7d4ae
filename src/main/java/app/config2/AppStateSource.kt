package app.config2

import app.config.ApiClient

/** The app's state as the core module provides it: over the build configuration. */
class AppStateSource(val contextProvider: ApiClient)
