/*
 * Room insertion adapter that writes FavoriteEntity rows into the favorites table. bind fills the
 * four placeholders of createQuery's statement from one entity, in the same column order.
 */
package ontime;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class FavoriteInsertAdapter extends EntityInsertionAdapter {
    public FavoriteInsertAdapter(UserDataDao dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        // Placeholder indexes are 1-based and follow the column list in createQuery: code,
        // originalName, order, name.
        FavoriteEntity entity = (FavoriteEntity) value;
        String code = entity.code;
        if (code == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, code);
        }
        String originalName = entity.originalName;
        if (originalName == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, originalName);
        }
        // order is a primitive long, so it is always bound as a number and never as NULL.
        long order = entity.order;
        stmt.bindLong(3, order);
        String name = entity.name;
        if (name == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, name);
        }
    }

    @Override
    public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique key replaces the stored row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `favorites` (`code`,`originalName`,`order`,`name`) VALUES (?,?,?,?)";
    }
}
