// Stand-in for FrameworkSQLiteOpenHelper's getWrappedDb (used by DatabaseCorruptionHandler.java); compile-only.
package ontime;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseUtils {
    public static FrameworkSupportDatabase findByHandle(FrameworkSupportDatabase[] holder, SQLiteDatabase database) {
        if (holder[0] == null || holder[0].sqliteDatabase != database) {
            holder[0] = new FrameworkSupportDatabase(database);
        }
        return holder[0];
    }
}
