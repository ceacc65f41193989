/*
 * Tests how the transit database is chosen, parsed, queried and replaced. Tests that need their
 * own data build deflate-compressed JSON databases in memory and write them to the file the
 * repository reads. They then restart Koin or build a repository directly so that the file is
 * read. Malformed JSON must surface as Moshi's JsonDataException carrying the adapters' own
 * messages. The update test serves a newer database from a local server and waits for the
 * repository to switch to it. It then checks that the save ran off the main thread and that the
 * stored file matches the served bytes.
 */
package ontime

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.ellanix.easybus.AppTest
import com.squareup.moshi.JsonDataException
import localserver.TransitDataServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.DeflaterOutputStream

class TransitRepositoryTest : AppTest() {
    /**
     * The saved database; once it exists, a newly built repository loads it in place of the data
     * used without it.
     */
    private val file get() = File(app.filesDir, "database")

    /**
     * Deflate-compresses the JSON as the database file holds it. use closes the deflater, which
     * finishes the compressed stream before toByteArray reads it, so the bytes are complete.
     */
    private fun zip(json: String) =
        ByteArrayOutputStream().also { DeflaterOutputStream(it).use { out -> out.write(json.toByteArray()) } }.toByteArray()

    /**
     * Smallest valid database: one line with the given code and empty stop lists, so a loaded copy
     * is recognised by that single code.
     */
    private fun database(line: String) = zip("""{"lines":[{"code":"$line","name":"N","forward":[],"reverse":[]}],"stops":[]}""")

    /**
     * Fetched from Koin on each call, so it sees the repository built after a restart or a swap.
     */
    private fun lines() = koinGet<TransitRepository>().database.lines.map { it.code }

    @Test
    fun loadsTheAssetUnlessTheSavedFileExists() {
        // Without a saved file the database holds 66 lines, so this count follows the shipped
        // data.
        assertEquals(66, lines().size)
        file.writeBytes(database("N1"))
        // Restarting Koin builds a new repository, which now finds the saved file and loads N1
        // instead.
        stopKoin()
        startKoin { androidContext(app); modules(AppModules.modules) }
        assertEquals(listOf("N1"), lines())
    }

    @Test
    fun malformedDatabaseFailsAsTheAdaptersSay() {
        mapOf(
            """{"lines":[],"stops":[{"code":"A","name":"B","lines":[],"lon":0}]}""" to "Required value 'latitude' (JSON name 'lat') missing at \$.stops[1]",
            """{"lines":null,"stops":[]}""" to "Non-null value 'lines' was null at \$.lines"
        ).forEach { (json, message) ->
            file.writeBytes(zip(json))
            // Built directly rather than through Koin so each case parses its own file. The
            // constructor reads the file, so the exception comes from construction.
            val error = assertThrows(JsonDataException::class.java) { TransitRepository(app, koinGet(), koinGet()) }
            assertEquals(message, error.message)
        }
    }

    @Test
    fun lookupsAnswerFromTheLoadedDatabase() {
        val stops = koinGet<StopRepository>()
        assertEquals("Bolhão - Castelo do Queijo", stops.findLine("200").name)
        assertThrows(NoSuchElementException::class.java) { stops.findLine("X") }
        // The unknown code X is dropped rather than failing, unlike findLine.
        assertEquals(listOf("RIB1", "TRD1"), stops.findStops(listOf("RIB1", "X", "TRD1")).map { it.code })
        // Accents are removed letter by letter: ã becomes a and ó becomes o.
        assertEquals("Sao Bento Polo", stops.stripAccents("São Bento Pólo"))
    }

    @Test
    fun connectingSwapsInANewerPublishedDatabaseSavedOffTheMainThread() {
        val newer = database("N1")
        TransitDataServer(newer, 1).use { server ->
            val preferences = PreferenceManager.getDefaultSharedPreferences(app)
            // commit writes at once, so the server address is in place before connectivity is
            // switched on.
            preferences.edit().putString("config_server_url", server.url()).commit()
            // Android refuses network work on the main thread and Robolectric does not. A save made
            // on the main thread calls this listener from inside UpdateSideEffect; one made on
            // another thread reaches it later, through the main looper.
            var savedOnMainThread: Boolean? = null
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == "database_version")
                    savedOnMainThread = Thread.currentThread().stackTrace.any { it.className == UpdateSideEffect::class.java.name }
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            setConnected(true)
            // Both conditions are awaited because the listener may fire after the lines have
            // already been swapped.
            waitFor { lines() == listOf("N1") && savedOnMainThread != null }
            assertEquals(false, savedOnMainThread)
            // The saved file holds exactly the compressed bytes the server sent.
            assertArrayEquals(newer, file.readBytes())

            val published = UpdateFilter<Any>(koinGet())
            // With the database served under 1 now in place, a published 1 is rejected and 2
            // passes.
            assertFalse(published.test(mapOf("database_version" to "1")))
            assertTrue(published.test(mapOf("database_version" to "2")))
        }
    }
}
