/*
 * Koin factory that creates a fresh IdvSessionRepositoryHolder, first opening the app's default
 * shared preferences in private mode through the Android context registered with Koin.
 */
package app.di4

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import android.content.Context
import android.content.SharedPreferences
import googlepay.IdvSessionRepositoryHolder
import org.koin.android.ext.koin.androidContext

object PreferencesDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // androidContext throws if Koin was started without an Android context, so this factory
        // fails in that case.
        val context: Context = scope.androidContext()
        val prefName = "${context.packageName}_preferences"
        // Default shared preferences of the app; opened but not passed on
        val sharedPref: SharedPreferences = context.getSharedPreferences(prefName, 0)

        val actual = IdvSessionRepositoryHolder()
        return actual
    }
}
