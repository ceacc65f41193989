/*
 * Wires the app's objects together for Koin: one module of singletons and two view models, where
 * each get() resolves another definition by its type. Single definitions are built on first
 * request and then shared. That means the connectivity monitor, repositories, Room database,
 * preferences and Retrofit API each exist once in the running app. The type aliases at the top
 * give other callers second names for the same classes without making new types.
 */
package ontime

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.room.Room
import com.ellanix.easybus.R
import com.ellanix.easybus.user_data.UserDataDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** The repositories and services under the names their callers use. */
typealias StationRepository = TransitRepository
typealias StopRepository = TransitRepository
typealias FavoritesViewModel = FavoritesRepository
typealias FavoritesService = FavoritesRepository
typealias UserDataService = FavoritesRepository
typealias ActivityEditFavoritesBinding = EditFavoritesBinding

/** Where the support e-mail goes. */
class FeedbackConfig(private val context: android.content.Context) {
    fun supportEmail(): String = context.getString(R.string.support_email)
}

object AppModules {
    val modules: List<Module> = listOf(module {
        // Bound under the interface type, so a request for ConnectivityInterface finds it, while a
        // request for ConnectivityMonitor by its own type would not.
        single<ConnectivityInterface> { ConnectivityMonitor(androidContext()) }
        single { RemoteConfigService(androidContext()) }
        single { TransitRepository(androidContext(), get(), get()) }
        single {
            // Opens the database named user_data. The registered migration lets an existing
            // version 2 schema be upgraded to 3; without a matching path Room refuses to open an
            // older file.
            Room.databaseBuilder(androidContext(), UserDataDatabase::class.java, "user_data")
                .addMigrations(FavoritesMigration(2, 3))
                .build()
        }
        single { FavoritesRepository(androidContext(), get()) }
        single { AdsProvider(androidContext()) }
        single { FeedbackConfig(androidContext()) }
        single { ScheduleService(get()) }
        single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(androidContext()) }
        single<SoapApi> {
            // The URL is read once, when the API is first requested. A later change to
            // schedule_server_url is not seen by this instance, and Retrofit rejects a base URL
            // whose path does not end in a slash.
            val preferences: SharedPreferences = get()
            Retrofit.Builder()
                .baseUrl(preferences.getString("schedule_server_url", androidContext().getString(R.string.schedule_server_url))!!)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SoapApi::class.java)
        }
        // View models are created per owner rather than shared like the single definitions above.
        viewModel { ClearRecentDialogViewModel(get()) }
        viewModel { NotificationDialogViewModel(androidApplication()) }
    })
}
