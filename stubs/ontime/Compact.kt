// Stand-in for kotlin-reflect's ArrayList.compact() (used by SubpackageArrayProvider.kt); compile-only.
package ontime

fun <T> ArrayList<T>.compact(): List<T> = when (size) {
    0 -> emptyList()
    1 -> listOf(first())
    else -> apply { trimToSize() }
}
