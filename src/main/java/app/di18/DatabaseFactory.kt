/*
 * Builds the Room AppDatabase on the Android context held by Koin, under a fixed database name,
 * and ignores any injection parameters.
 */
package app.di18

import androidx.room.Room
import jaja.co.uk.data.database.room.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DatabaseFactory = { scope: Scope, _: ParametersHolder ->
    val context = scope.androidContext()
    val name = "app_main_database"
    Room.databaseBuilder(context, AppDatabase::class.java, name).build()
}
