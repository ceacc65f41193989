/*
 * Room migration that rebuilds the favorites table by creating a new table, copying all rows,
 * dropping the old table and renaming the new one into its place.
 */
package ontime;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class FavoritesMigration extends Migration {

    public FavoritesMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    // Recreates the favorites table with the new schema and copies the existing rows over.
    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // code is the primary key and name is the only nullable column; order is quoted because it
        // is an SQL keyword.
        database.execSQL("\n            CREATE TABLE IF NOT EXISTS favorites_new (`code` TEXT NOT NULL, `originalName` TEXT NOT NULL, `order` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`code`))\n            ");
        // Columns are copied by name, so every listed column must exist in the old table; a
        // duplicate or null code violates the new constraints and aborts the migration.
        database.execSQL("\n            INSERT INTO favorites_new (code, originalName, `order`, name) \n                SELECT code, originalName, `order`, name \n            FROM favorites\n            ");
        database.execSQL("DROP TABLE favorites");
        // The old table is dropped first so that its name is free for the rename.
        database.execSQL("ALTER TABLE favorites_new RENAME TO favorites");
    }
}
