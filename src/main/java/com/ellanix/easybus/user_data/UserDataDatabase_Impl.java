/*
 * Room database implementation for three user tables: favorites, recent and pinned_lines.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, validates and opens the
 * schema, then hands it to the configured SQLite helper factory. createInvalidationTracker lists
 * the same three tables so that change notifications cover each of them. onOpen stores the live
 * database in mDatabase and starts the tracker before any registered callback sees the database.
 * userDao lazily creates one UserDataDao bound to this database and reuses it on later calls.
 */
package com.ellanix.easybus.user_data;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class UserDataDatabase_Impl extends UserDataDatabase {
    /**
     * Cached DAO. It is volatile so the unsynchronized null check in userDao sees a fully
     * published instance.
     */
    public volatile UserDataDatabase.Dao _userDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views exist, so both maps stay empty. Only the three named
        // tables are tracked.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"favorites","recent","pinned_lines"});
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 passed to the delegate is the schema version. The two strings after the delegate
        // are the identity hashes RoomOpenHelper checks against room_master_table when it opens
        // the database.
        final RoomOpenHelper _openHelperDelegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`code` TEXT NOT NULL, `originalName` TEXT NOT NULL, `order` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`code`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `recent` (`code` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`code`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `pinned_lines` (`line` TEXT NOT NULL, `user_order` INTEGER NOT NULL, PRIMARY KEY(`line`))");
                // room_master_table holds a single row with id 42. INSERT OR REPLACE overwrites
                // that row on each createAllTables call, and the stored hash equals the first hash
                // passed to RoomOpenHelper below.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69acb28b33df2bd74f17c5eba2334d75')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `favorites`");
                db.execSQL("DROP TABLE IF EXISTS `recent`");
                db.execSQL("DROP TABLE IF EXISTS `pinned_lines`");
                // Each registered callback is only checked for null here. No callback method is
                // called.
                if (UserDataDatabase_Impl.this.mCallbacks != null) {
                    int _size = UserDataDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(UserDataDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (UserDataDatabase_Impl.this.mCallbacks != null) {
                    int _size = UserDataDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(UserDataDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be assigned before the tracker is initialised and before the
                // callbacks run, because both go through this database object.
                UserDataDatabase_Impl.this.mDatabase = db;
                UserDataDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (UserDataDatabase_Impl.this.mCallbacks != null) {
                    int _size = UserDataDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        UserDataDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Room drops its FTS sync triggers before a migration. No FTS tables are declared
                // here, so this only clears leftovers.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are name, SQL type, not-null flag, primary-key position (1
                // means the first key column, 0 means not a key), default value and origin. Only
                // `name` is nullable.
                final HashMap<String, Column> _columnsFavorites = new HashMap<String, Column>(4);
                _columnsFavorites.put("code", new Column("code", "TEXT", true, 1, null, 1));
                _columnsFavorites.put("originalName", new Column("originalName", "TEXT", true, 0, null, 1));
                _columnsFavorites.put("order", new Column("order", "INTEGER", true, 0, null, 1));
                _columnsFavorites.put("name", new Column("name", "TEXT", false, 0, null, 1));
                final HashSet<ForeignKey> _foreignKeysFavorites = new HashSet<ForeignKey>(0);
                final HashSet<Index> _indicesFavorites = new HashSet<Index>(0);
                final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
                final TableInfo _existingFavorites = TableInfo.read(db, "favorites");
                // Tables are checked in order, and the first mismatch returns failure with the
                // expected and found layouts. A bad favorites table stops the check before recent
                // and pinned_lines are read.
                if (!_infoFavorites.equals(_existingFavorites)) {
                    return new ValidationResult(false, "favorites(com.ellanix.easybus.user_data.FavoriteRoomEntry).\n"
                            + " Expected:\n" + _infoFavorites + "\n"
                            + " Found:\n" + _existingFavorites);
                }
                final HashMap<String, Column> _columnsRecent = new HashMap<String, Column>(2);
                _columnsRecent.put("code", new Column("code", "TEXT", true, 1, null, 1));
                _columnsRecent.put("timestamp", new Column("timestamp", "INTEGER", true, 0, null, 1));
                final HashSet<ForeignKey> _foreignKeysRecent = new HashSet<ForeignKey>(0);
                final HashSet<Index> _indicesRecent = new HashSet<Index>(0);
                final TableInfo _infoRecent = new TableInfo("recent", _columnsRecent, _foreignKeysRecent, _indicesRecent);
                final TableInfo _existingRecent = TableInfo.read(db, "recent");
                if (!_infoRecent.equals(_existingRecent)) {
                    return new ValidationResult(false, "recent(com.ellanix.easybus.user_data.Recent).\n"
                            + " Expected:\n" + _infoRecent + "\n"
                            + " Found:\n" + _existingRecent);
                }
                final HashMap<String, Column> _columnsPinnedLines = new HashMap<String, Column>(2);
                _columnsPinnedLines.put("line", new Column("line", "TEXT", true, 1, null, 1));
                _columnsPinnedLines.put("user_order", new Column("user_order", "INTEGER", true, 0, null, 1));
                final HashSet<ForeignKey> _foreignKeysPinnedLines = new HashSet<ForeignKey>(0);
                final HashSet<Index> _indicesPinnedLines = new HashSet<Index>(0);
                final TableInfo _infoPinnedLines = new TableInfo("pinned_lines", _columnsPinnedLines, _foreignKeysPinnedLines, _indicesPinnedLines);
                final TableInfo _existingPinnedLines = TableInfo.read(db, "pinned_lines");
                if (!_infoPinnedLines.equals(_existingPinnedLines)) {
                    return new ValidationResult(false, "pinned_lines(com.ellanix.easybus.user_data.PinnedLine).\n"
                            + " Expected:\n" + _infoPinnedLines + "\n"
                            + " Found:\n" + _existingPinnedLines);
                }
                // Reached only when all three tables match their expected layout exactly.
                return new ValidationResult(true, null);
            }
        }, "69acb28b33df2bd74f17c5eba2334d75", "cd58d216d5ea80c300a59a2c20d34f7b");
        final Context context = configuration.context;
        final String name = configuration.name;
        // The factory builder needs a context, so a missing one fails here rather than inside the
        // SQLite helper.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openHelperDelegate).build());
    }

    @Override
    public UserDataDatabase.Dao userDao() {
        // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
        // check under the lock stops two threads from each creating one.
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDataDao(this);
                }
                return _userDao;
            }
        }
    }
}
