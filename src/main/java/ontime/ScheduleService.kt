package ontime

import com.ellanix.easybus.schedule.ScheduleActivity
import com.ellanix.easybus.user_data.UserDataDatabase
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.Callable

/** The result of reading a schedule page: its arrivals. */
class ParseResult(val schedules: List<Schedule>, val code: ResultCode)

enum class ResultCode { OK }

/** Next arrivals at a stop, from the schedule service. */
class ScheduleService(private val api: SoapApi) {
    fun schedules(code: String): Single<ParseResult> =
        api.fetchByCode(code).map(ScheduleMapper<String, ParseResult>(this)).map { it as ParseResult }
}

class ScheduleHolder(@JvmField val activity: ScheduleActivity)

/** Steps of pinning a line from ClickActionHandler (action 4): 1 takes the DAO, then pins with it. */
class IndexedCallable<T>(private val id: Int, private val repository: FavoritesRepository) : Callable<Any> {
    override fun call(): Any = repository.getDao()
}

class IndexedFunction<T, R>(private val id: Int, private val repository: FavoritesRepository, private val line: String) :
    Function<Any, Any> {
    override fun apply(dao: Any): Any = (dao as UserDataDatabase.Dao).updatePinnedLine(line)
}
