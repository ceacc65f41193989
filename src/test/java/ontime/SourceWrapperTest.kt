/*
 * Checks that wrapping an empty Maybe with a fallback value makes blockingGet return that
 * fallback.
 */
package ontime

import io.reactivex.Maybe
import org.junit.Assert.assertEquals
import org.junit.Test

class SourceWrapperTest {
    @Test
    fun anEmptySourceGivesTheDefault() {
        assertEquals("none", SourceWrapper(Maybe.empty<String>(), "none").blockingGet())
    }
}
