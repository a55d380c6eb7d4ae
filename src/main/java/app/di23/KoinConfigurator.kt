/*
 * When invoked, configures a Koin application to log only errors, to use the application as its
 * Android context and to load the application's module list.
 */
package app.di23

import jaja.co.uk.JajaApplication
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

class KoinConfigurator(private val application: JajaApplication) : Function1<KoinApplication, Unit>
{
	override fun invoke(koinApplication: KoinApplication)
	{
		koinApplication.androidLogger(level = Level.ERROR)
		koinApplication.androidContext(androidContext = application)
        koinApplication.modules(modules = application.moduleList)
	}
}
