package com.ellanix.easybus.common

import android.app.Application
import ontime.AppModules
import ontime.ConnectivityInterface
import ontime.FavoritesRepository
import ontime.FirebaseCrashlytics
import ontime.StationRepository
import ontime.Toasty
import ontime.TransitRepository
import ontime.androidContext
import ontime.startKoin

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Koin has to be started before anything resolves dependencies through it, including the
        // get calls below.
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

        // New toasts are set not to queue behind ones already showing.
        Toasty.Config.getInstance().allowQueue(false).apply()

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
