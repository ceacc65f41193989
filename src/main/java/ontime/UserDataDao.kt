package ontime

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import com.ellanix.easybus.user_data.UserDataDatabase
import io.reactivex.Flowable

/** A row of the favorites table. */
class FavoriteEntity(
    @JvmField val code: String,
    @JvmField val originalName: String,
    @JvmField val order: Long,
    @JvmField val name: String?
)

/** The DAO with the database it runs on. */
abstract class UserDataDaoImpl(@JvmField val db: RoomDatabase) : UserDataDatabase.Dao

/** The DAO's queries. */
open class UserDataDao(db: RoomDatabase) : UserDataDaoImpl(db) {
    private val favoriteInsert = FavoriteInsertAdapter(this, db)

    /** Writes in a transaction: its end tells Room's invalidation tracker, so the observing streams emit again. */
    private fun execute(sql: String, vararg args: Any) {
        db.runInTransaction {
            val statement = db.compileStatement(sql)
            args.forEachIndexed { i, arg ->
                if (arg is String) statement.bindString(i + 1, arg) else statement.bindLong(i + 1, (arg as Number).toLong())
            }
            statement.executeUpdateDelete()
        }
    }

    private fun exists(sql: String, arg: String): Boolean {
        val query = RoomSQLiteQuery.acquire(sql, 1)
        query.bindString(1, arg)
        db.query(query).use { return it.moveToFirst() }
    }

    override fun addRecent(code: String, timestamp: Long) {
        // Later than every stored timestamp, so the newest stop sorts first even within one millisecond.
        execute("INSERT OR REPLACE INTO recent (code, timestamp) VALUES (?, MAX(?, (SELECT IFNULL(MAX(timestamp), 0) + 1 FROM recent)))", code, timestamp)
    }

    override fun trimRecent(maxItems: Int) {
        execute("DELETE FROM recent WHERE code NOT IN (SELECT code FROM recent ORDER BY timestamp DESC LIMIT ?)", maxItems)
    }

    override fun deleteRecent() {
        execute("DELETE FROM recent")
    }

    override fun insertFavorite(favorite: FavoriteEntity) {
        // In a transaction, so that Room tells the observers of the favorites.
        db.runInTransaction { favoriteInsert.insert(favorite) }
    }

    /** Deletes the row whose column holds the key, or inserts one (last in order) when there is none. */
    private fun toggle(table: String, column: String, key: String, insert: String, vararg insertArgs: Any) {
        db.runInTransaction {
            if (exists("SELECT $column FROM $table WHERE $column = ?", key)) {
                execute("DELETE FROM $table WHERE $column = ?", key)
            } else {
                execute(insert, *insertArgs)
            }
        }
    }

    override fun updateFavorite(code: String, name: String) = toggle("favorites", "code", code,
        "INSERT INTO favorites (code, originalName, `order`, name) VALUES (?, ?, (SELECT IFNULL(MAX(`order`) + 1, 0) FROM favorites), NULL)", code, name)

    override fun updatePinnedLine(line: String) = toggle("pinned_lines", "line", line,
        "INSERT INTO pinned_lines (line, user_order) VALUES (?, (SELECT IFNULL(MAX(user_order) + 1, 0) FROM pinned_lines))", line)

    override fun pinnedLineExists(line: String): Flowable<List<String>> {
        val query = RoomSQLiteQuery.acquire("SELECT line FROM pinned_lines WHERE line = ?", 1)
        query.bindString(1, line)
        return RxRoom.createFlowable(db, arrayOf("pinned_lines"), StringColumnCallable(this, query))
    }
}
