// Stand-in for androidx.sqlite's package-private FrameworkSQLiteDatabase (used by DatabaseCorruptionHandler.java); compile-only.
package ontime;

import android.database.sqlite.SQLiteDatabase;

public class FrameworkSupportDatabase {
    public final SQLiteDatabase sqliteDatabase;

    public FrameworkSupportDatabase(SQLiteDatabase sqliteDatabase) {
        this.sqliteDatabase = sqliteDatabase;
    }

    public String getPath() {
        return sqliteDatabase.getPath();
    }
}
