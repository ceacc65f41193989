/*
 * Reacts to SQLite reporting a corrupt database by deleting its files through the callback. The
 * raw SQLiteDatabase is matched against the wrapper array to get its path. A closed database only
 * loses its main file. An open one is first asked for its attached databases and then closed, and
 * every attached file is deleted; the main file is deleted instead when that list could not be
 * read.
 */
package ontime;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

/**
 * The class handles corrupted database files.
 */
public class DatabaseCorruptionHandler implements DatabaseErrorHandler {

    public final OpenHelper.Callback callback;
    public final FrameworkSupportDatabase[] databases;

    public DatabaseCorruptionHandler(OpenHelper.Callback callback, FrameworkSupportDatabase[] databases) {
        this.callback = callback;
        this.databases = databases;
    }

    @Override
    public void onCorruption(SQLiteDatabase dbObj) {
        OpenHelper.Callback dbRef = this.callback;
        // The wrapper found here supplies both the path that is logged and deleted and the open
        // state checked below.
        FrameworkSupportDatabase dbObj2 = DatabaseUtils.findByHandle(this.databases, dbObj);
        Objects.requireNonNull(dbRef);
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + dbObj2.getPath());
        if (!dbObj2.sqliteDatabase.isOpen()) {
            dbRef.deleteFile(dbObj2.getPath());
            return;
        }
        List<Pair<String, String>> attachedDbs = null;
        try {
            try {
                attachedDbs = dbObj2.sqliteDatabase.getAttachedDbs();
            } catch (SQLiteException sQLiteException) {
                // ignored, the attached databases stay unknown
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                dbObj2.sqliteDatabase.close();
            } catch (IOException ignore) {
            }
        } finally {
            // This runs even when closing throws. Android's attached list includes the main
            // database, so the main file is deleted along with any attached ones.
            if (attachedDbs != null) {
                for (Pair pair : attachedDbs) {
                    dbRef.deleteFile((String) pair.second);
                }
            } else {
                dbRef.deleteFile(dbObj2.getPath());
            }
        }
    }
}
