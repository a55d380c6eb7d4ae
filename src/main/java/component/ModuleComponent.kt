package component

/** The component app.di16's module provides; no caller reads any member of it. */
class ModuleComponent
