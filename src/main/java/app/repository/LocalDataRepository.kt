package app.repository

/** The app's local data store, bound in di/AppModuleDefinition; no caller reads a member yet. */
interface LocalDataRepository
