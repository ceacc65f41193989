package ontime;

public class FavoriteInsertAdapter extends InsertionAdapter {
    public FavoriteInsertAdapter(UserDataDao dao, RoomDatabaseCallback database) {
        super(database);
    }

    @Override
    public void bind(SqlStatement stmt, Object value) {
        // Binding indexes 1 to 4 follow the column order in createQuery. Null strings are bound as
        // SQL NULL.
        FavoriteEntity entity = (FavoriteEntity) value;
        String code = entity.code;
        if (code == null) {
            stmt.delegate.bindNull(1);
        } else {
            stmt.delegate.bindString(1, code);
        }
        String originalName = entity.originalName;
        if (originalName == null) {
            stmt.delegate.bindNull(2);
        } else {
            stmt.delegate.bindString(2, originalName);
        }
        long order = entity.order;
        stmt.delegate.bindLong(3, order);
        String name = entity.name;
        if (name == null) {
            stmt.delegate.bindNull(4);
        } else {
            stmt.delegate.bindString(4, name);
        }
    }

    @Override
    public String createQuery() {
        // OR REPLACE replaces a conflicting row instead of failing the insert.
        return "INSERT OR REPLACE INTO `favorites` (`code`,`originalName`,`order`,`name`) VALUES (?,?,?,?)";
    }
}
