package ontime

import androidx.preference.PreferenceManager
import com.ellanix.easybus.database.DatabaseServiceImpl
import com.squareup.moshi.Moshi
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import okhttp3.OkHttpClient
import okhttp3.Request
import org.reactivestreams.Publisher
import java.io.File
import java.io.IOException

/** Version of the loaded database: the saved file's, or 0 for the bundled asset. */
private fun TransitRepository.loadedVersion(): Int =
    if (File(context.filesDir, "database").exists())
        PreferenceManager.getDefaultSharedPreferences(context).getInt("database_version", 0)
    else 0

/** On each connection, asks the remote configuration which database is published. */
class ConnectivityMapper<T>(private val repository: TransitRepository) : Function<Boolean, Publisher<Map<String, String>>> {
    override fun apply(connected: Boolean): Publisher<Map<String, String>> =
        repository.remoteConfigService.fetch().toFlowable()
}

/** Lets through a published database newer than the loaded one. */
class UpdateFilter<T>(private val repository: TransitRepository) : Predicate<Map<String, String>> {
    override fun test(config: Map<String, String>): Boolean =
        (config["database_version"]?.toIntOrNull() ?: 0) > repository.loadedVersion()
}

/** Downloads the published database file, with its version. */
class UpdateMapper<T>(private val repository: TransitRepository) : Function<Map<String, String>, Publisher<Pair<Int, ByteArray>>> {
    override fun apply(config: Map<String, String>): Publisher<Pair<Int, ByteArray>> = Flowable.fromCallable {
        val url = config["database_url"] ?: throw IOException("No database_url in the remote configuration")
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Database download failed: HTTP ${response.code()}")
            config.getValue("database_version").toInt() to response.body()!!.bytes()
        }
    }
}

/** Parses the download, then saves it as the "database" file and records its version. */
class UpdateSideEffect<T>(private val repository: TransitRepository) : Function<Pair<Int, ByteArray>, DatabaseServiceImpl.Database> {
    override fun apply(download: Pair<Int, ByteArray>): DatabaseServiceImpl.Database {
        val (version, bytes) = download
        val database = Moshi.Builder().build().adapter(DatabaseServiceImpl.Database::class.java)
            .fromJson(repository.inflate(bytes))!!
        File(repository.context.filesDir, "database").writeBytes(bytes)
        PreferenceManager.getDefaultSharedPreferences(repository.context).edit().putInt("database_version", version).apply()
        return database
    }
}

/** Swaps the new database in. The empty fallback a failed update ends with changes nothing. */
class DatabaseUpdateConsumer<T>(private val repository: TransitRepository) : Consumer<DatabaseServiceImpl.Database> {
    override fun accept(database: DatabaseServiceImpl.Database) {
        if (database.lines.isEmpty() && database.stops.isEmpty()) return
        synchronized(repository) {
            repository.database = database
        }
    }
}
