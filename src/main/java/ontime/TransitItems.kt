package ontime

import com.ellanix.easybus.database.Stop

/** Rows of TransitListAdapter; each class picks its own row layout. */
class HeaderItem(val title: String)

/** A stop of a line's stops list; firstOfZone shows its zone, as the zone changes there. */
class StopItem(val stop: Stop, val firstOfZone: Boolean)

/** A line serving a stop: its code and whether it has real-time arrivals. */
class LineAtStop(val line: Pair<String, Boolean>)

/** The strip of lines serving a stop. */
class LinesAtStop(val lines: List<LineAtStop>)

/** A line the user pinned. */
class PinnedLine(val code: String)

/** The strip of the user's pinned lines. */
class LinesGroup(val lines: List<PinnedLine>)

/** An empty state shown as a row: string resources for its texts and an optional action. */
class EmptyStateRow(val title: Int?, val message: Int, val actionText: Int?, val action: (() -> Unit)?)

/** A place an ad fills once one is loaded. */
class AdPlaceholder

/** A loading row shown until the schedule arrives. */
class ShimmerPlaceholder

/** One arrival at a stop; an empty hour means the bus is passing now. */
class Schedule(val destination: String, val lineCode: String, val waitTime: String, val hour: String, val realTime: Boolean)

/** An item of the lines list: a line or an ad placeholder. */
typealias TransitItem = Any

/** A value that may be absent, for streams that cannot carry null. */
class OptionalValue<T>(val value: T?)

const val EMPTY_STRING = ""
