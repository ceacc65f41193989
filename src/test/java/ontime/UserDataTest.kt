/*
 * Tests the user-data repository's recent stops, favorites and pinned lines, observed through
 * RxJava test observers and awaited with waitFor because each change arrives as a later emission.
 * Later tests write an old SQLite file by hand at a chosen version and restart Koin so that Room
 * opens it. A version 2 file must migrate with its favorite intact. A schema mismatch, or a
 * version with no migration, must fail with Room's IllegalStateException.
 */
package ontime

import android.database.sqlite.SQLiteDatabase
import androidx.preference.PreferenceManager
import com.ellanix.easybus.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class UserDataTest : AppTest() {
    /**
     * Read from Koin on each use, so after oldFile restarts Koin this is the repository over the
     * newly written file.
     */
    private val repository get() = koinGet<FavoritesRepository>()

    @Test
    fun recentStopsComeNewestFirstCutToTheSetting() {
        // The limit is committed before any recent stop is added.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("history_max_items", 2).commit()
        val recent = repository.observeRecent().test()
        fun codes() = recent.values().lastOrNull()?.map { it.code }
        // Each add is awaited until it heads the list, so the adds land in order: newest first the
        // list is BVS1, RIB1, TRD1, cut to BVS1, RIB1.
        listOf("TRD1", "RIB1", "BVS1").forEach { code ->
            repository.addRecent(code)
            waitFor { codes()?.firstOrNull() == code }
        }
        // Adding RIB1 again moves it to the front instead of duplicating it, giving RIB1, BVS1
        // within the limit of 2.
        repository.addRecent("RIB1")
        waitFor { codes() == listOf("RIB1", "BVS1") }
    }

    @Test
    fun favoritesKeepTheUsersOrderAndNames() {
        val favorites = repository.observeFavorites().test()
        fun now() = favorites.values().lastOrNull()
        // Adding a favorite takes the stop's name from the transit database and gives it the next
        // order (0, then 1) and no custom name.
        repository.updateFavorite("RIB1")
        waitFor { now()?.size == 1 }
        repository.updateFavorite("TRD1")
        waitFor { now() == listOf(Favorite("RIB1", "Ribeira", 0, null), Favorite("TRD1", "Trindade", 1, null)) }
        // saveFavorites replaces the order and names, here putting TRD1 first with the name Home.
        repository.saveFavorites(listOf(Favorite("TRD1", "Trindade", 0, "Home"), Favorite("RIB1", "Ribeira", 1, null)))
        waitFor { now() == listOf(Favorite("TRD1", "Trindade", 0, "Home"), Favorite("RIB1", "Ribeira", 1, null)) }
        // Calling updateFavorite on a saved code removes it. RIB1 keeps order 1, since the
        // remaining favorite is not renumbered.
        repository.updateFavorite("TRD1")
        waitFor { now() == listOf(Favorite("RIB1", "Ribeira", 1, null)) }
    }

    @Test
    fun pinningALineTogglesIt() {
        val pinned = repository.observePinnedLines().test()
        // Emits the matching codes, so a list holding 200 means pinned and an empty list means
        // not.
        val exists = repository.dao.pinnedLineExists("200").test()
        fun lines() = pinned.values().lastOrNull()?.lines?.map { it.code }
        repository.updatePinnedLine("200")
        waitFor { lines() == listOf("200") && exists.values().lastOrNull() == listOf("200") }
        // A second pin is appended after the first.
        repository.updatePinnedLine("M1")
        waitFor { lines() == listOf("200", "M1") }
        // Pinning 200 again removes it.
        repository.updatePinnedLine("200")
        waitFor { lines() == listOf("M1") && exists.values().lastOrNull() == emptyList<String>() }
    }

    /** Writes a user-data file of the given version, then starts the app again. */
    private fun oldFile(version: Int, recent: String = "`code` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`code`)") {
        // The databases folder may not exist before Room has created a file there, so it is made
        // first.
        val path = app.getDatabasePath("user_data").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(path, null).use { db ->
            db.execSQL("CREATE TABLE favorites (`code` TEXT NOT NULL, `originalName` TEXT NOT NULL, `order` INTEGER NOT NULL, `name` TEXT)")
            db.execSQL("CREATE TABLE recent ($recent)")
            db.execSQL("CREATE TABLE pinned_lines (`line` TEXT NOT NULL, `user_order` INTEGER NOT NULL, PRIMARY KEY(`line`))")
            db.execSQL("INSERT INTO favorites VALUES ('RIB1', 'Ribeira', 0, 'Home')")
            // Sets SQLite's user_version, which Room compares with its own schema version to
            // choose migrations.
            db.version = version
        }
        stopKoin()
        // Restarting Koin drops the earlier repository, so the next one opens this file.
        startKoin { androidContext(app); modules(AppModules.modules) }
    }

    @Test
    fun opensAVersion2FileThroughTheMigration() {
        oldFile(2)
        // The favorite row written into the old file survives the migration unchanged.
        assertEquals(listOf(Favorite("RIB1", "Ribeira", 0, "Home")), repository.observeFavorites().blockingFirst())
    }

    @Test
    fun schemaMismatchAndMissingMigrationFailAsRoomReports() {
        // A recent table with only code, lacking timestamp and the primary key, fails Room's check
        // after migrating. The failure comes on the first query, not at startup.
        oldFile(2, "`code` TEXT NOT NULL")
        val mismatch = assertThrows(IllegalStateException::class.java) { repository.observeFavorites().blockingFirst() }
        assertTrue(mismatch.message!!.startsWith("Migration didn't properly handle: recent(com.ellanix.easybus.user_data.Recent)"))
        // Deleted so that oldFile can create its tables afresh; CREATE TABLE would fail on the
        // tables left by the previous file.
        app.deleteDatabase("user_data")
        oldFile(1)
        val missing = assertThrows(IllegalStateException::class.java) { repository.observeFavorites().blockingFirst() }
        // The message shows that the current schema version is 3 and that no migration starts from
        // 1.
        assertTrue(missing.message!!.startsWith("A migration from 1 to 3 was required but not found."))
    }
}
