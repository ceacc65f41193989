package ontime

import android.app.Activity
import io.reactivex.functions.Predicate
import java.io.Serializable
import java.util.WeakHashMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Lifecycle events a binding to an activity can start or stop at. */
enum class ActivityEvent { CREATE, DESTROY }

/** Where values bound to an activity are kept. */
interface BindingSource<T> {
    fun read(activity: Activity, key: String): Any?
    fun write(activity: Activity, key: String, value: Any?)
}

/** Keeps bound values in the activity's intent, which Android hands again to a recreated activity. */
object IntentBindingSource : BindingSource<Any> {
    override fun read(activity: Activity, key: String): Any? = activity.intent.extras?.get("bound:$key")

    override fun write(activity: Activity, key: String, value: Any?) {
        activity.intent.putExtra("bound:$key", value as Serializable?)
    }
}

interface ActivityBinding

/** A property of an activity whose value outlives the activity's recreation. */
class ActivityBindingImpl<T>(
    private val source: BindingSource<*>,
    val start: ActivityEvent?,
    val stop: ActivityEvent?
) : ActivityBinding, ReadWriteProperty<Activity, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T = source.read(thisRef, property.name) as T

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) = source.write(thisRef, property.name, value)
}

object ActivityBindingRegistry {
    @JvmField
    val source: Lazy<BindingSource<*>> = lazy { IntentBindingSource }

    @JvmField
    val bindings: MutableMap<Activity, MutableList<ActivityBinding>> = WeakHashMap()
}

@Suppress("UNCHECKED_CAST")
fun <T> Activity.bindToActivity(): ActivityBindingImpl<T> =
    AppUtils.bindToActivity(this, null, null, 0) as ActivityBindingImpl<T>

object BooleanPredicates {
    @JvmField
    val IS_TRUE = Predicate<Boolean> { it }
}
