package ontime

import androidx.preference.PreferenceManager
import androidx.room.RoomSQLiteQuery
import com.ellanix.easybus.database.Stop
import com.ellanix.easybus.user_data.UserDataDatabase
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.koin.java.KoinJavaComponent
import java.util.concurrent.Callable

/** Opens the user-data database Koin builds and hands out its DAO. */
class DaoInitializer(private val repository: FavoritesRepository) : () -> UserDataDatabase.Dao {
    override fun invoke(): UserDataDatabase.Dao =
        KoinJavaComponent.get(UserDataDatabase::class.java).userDao()
}

/** Reads the rows of a favorites query. */
class FavoritesQueryCallable(private val dao: UserDataDaoImpl, private val query: RoomSQLiteQuery) : Callable<List<FavoriteEntity>> {
    override fun call(): List<FavoriteEntity> = dao.db.query(query).use { cursor ->
        val code = cursor.getColumnIndexOrThrow("code")
        val originalName = cursor.getColumnIndexOrThrow("originalName")
        val order = cursor.getColumnIndexOrThrow("order")
        val name = cursor.getColumnIndexOrThrow("name")
        generateSequence { if (cursor.moveToNext()) cursor else null }.map {
            FavoriteEntity(it.getString(code), it.getString(originalName), it.getLong(order),
                if (it.isNull(name)) null else it.getString(name))
        }.toList()
    }
}

/** Reads the first column of each row as a string: stop codes, line codes. */
open class StringColumnCallable(private val dao: UserDataDaoImpl, private val query: RoomSQLiteQuery) : Callable<List<String>> {
    override fun call(): List<String> = dao.db.query(query).use { cursor ->
        generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
    }
}

class PinnedLinesQueryCallable(dao: UserDataDaoImpl, query: RoomSQLiteQuery) : StringColumnCallable(dao, query)

class RecentQueryCallable(dao: UserDataDaoImpl, query: RoomSQLiteQuery) : StringColumnCallable(dao, query)

/** The repository's writes, picked by id: 0 adds a recent stop, 1 toggles a favorite, 2 a pinned line. */
class MergedCallable<T>(private val id: Int, private val repository: FavoritesRepository, private val value: String) : Callable<Unit> {
    override fun call() {
        val dao = repository.getDao()
        when (id) {
            // One transaction, so the recent stops are never seen one too many.
            0 -> (dao as UserDataDaoImpl).db.runInTransaction {
                dao.addRecent(value, System.currentTimeMillis())
                dao.trimRecent(PreferenceManager.getDefaultSharedPreferences(repository.context).getInt("history_max_items", 5))
            }
            1 -> dao.updateFavorite(value, repository.databaseService.findStops(listOf(value)).firstOrNull()?.name ?: value)
            2 -> dao.updatePinnedLine(value)
        }
    }
}

/** Favorites rows as Favorite, for the stops the transit database still has. */
class MergedFunction<T>(private val id: Int, private val repository: FavoritesRepository) : Function<List<FavoriteEntity>, List<Favorite>> {
    override fun apply(entities: List<FavoriteEntity>): List<Favorite> =
        entities.filter { repository.stopCodes.contains(it.code) }
            .map { Favorite(it.code, it.originalName, it.order.toInt(), it.name) }
}

/** Pinned line codes as the strip of pinned lines, for the lines the transit database has. */
class PinnedLinesMapper<T>(private val repository: FavoritesRepository) : Function<List<String>, LinesGroup> {
    override fun apply(codes: List<String>): LinesGroup =
        LinesGroup(codes.filter { repository.lineCodes.contains(it) }.map { PinnedLine(it) })
}

/** Recent stop codes, newest first, as stops of the transit database. */
class RecentStopsMapper<T>(private val repository: FavoritesRepository) : Function<List<String>, List<Stop>> {
    override fun apply(codes: List<String>): List<Stop> = repository.databaseService.findStops(codes)
}

/** Stores one favorite, with its name, custom name and place in the order. */
class FavoriteOrderConsumer<T>(private val repository: FavoritesRepository) : Consumer<Favorite> {
    override fun accept(favorite: Favorite) {
        repository.getDao().insertFavorite(FavoriteEntity(favorite.code, favorite.name, favorite.order.toLong(), favorite.customName))
    }
}
