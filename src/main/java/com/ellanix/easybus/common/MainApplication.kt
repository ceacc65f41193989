/*
 * Starts the dependency container when the process starts and asks it for three repositories and
 * the connectivity service straight away. It then turns off toast queuing and enables crash report
 * collection.
 */
package com.ellanix.easybus.common

import android.app.Application
import ontime.AppModules
import ontime.ConnectivityInterface
import ontime.FavoritesRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ontime.StationRepository
import es.dmoral.toasty.Toasty
import ontime.TransitRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // The modules are registered inside this block, so the get calls below run only after the
        // container exists.
        startKoin {
            androidContext(this@MainApplication)
            modules(AppModules.modules)
        }.koin.apply {
            // Create these dependencies right at startup
            get<StationRepository>()
            get<TransitRepository>()
            get<FavoritesRepository>()
            get<ConnectivityInterface>()
        }

        Toasty.Config.getInstance().allowQueue(false).apply()

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
