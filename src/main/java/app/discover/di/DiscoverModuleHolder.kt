/*
 * Registers a Koin module that builds a new view model on each request through
 * DiscoverViewModelFactory.Factory.
 */
package app.discover.di

import org.koin.dsl.module

object DiscoverModuleHolder {

	val discoverModule = module {
		factory {
				// Passes the current scope and the injection parameters straight to the shared
				// definition lambda.
				DiscoverViewModelFactory.Factory(this, it)
		}
	}

}
