package com.ellanix.easybus.user_data

import androidx.room.RoomDatabase
import io.reactivex.Flowable
import ontime.FavoriteEntity
import ontime.UserDataDao as UserDataQueries

/**
 * The user's data: favorite stops, recent stops and pinned lines. UserDataDatabase_Impl is its
 * Room implementation, at schema version 3.
 */
abstract class UserDataDatabase : RoomDatabase() {

    abstract fun userDao(): Dao

    /** The writes on the user's data; the reads are the observe calls of FavoritesRepository. */
    interface Dao {
        /** Stores the stop as the newest recent stop. */
        fun addRecent(code: String, timestamp: Long)

        /** Keeps only the newest maxItems recent stops. */
        fun trimRecent(maxItems: Int)

        fun deleteRecent()

        fun insertFavorite(favorite: FavoriteEntity)

        /** Adds the stop to the favorites, last in order, or removes it when it is one already. */
        fun updateFavorite(code: String, name: String)

        /** Pins the line, last in order, or unpins it when it is pinned already. */
        fun updatePinnedLine(line: String)

        /** Emits the line in a list while it is pinned, an empty list otherwise. */
        fun pinnedLineExists(line: String): Flowable<List<String>>
    }

    /** The DAO the database hands out, under the name FavoritesRepository uses. */
    class UserDataDao(db: RoomDatabase) : UserDataQueries(db)

    override fun clearAllTables() {
        runInTransaction {
            for (table in listOf("favorites", "recent", "pinned_lines")) {
                openHelper.writableDatabase.execSQL("DELETE FROM `$table`")
            }
        }
    }
}
