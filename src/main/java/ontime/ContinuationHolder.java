/*
 * Holds nothing: the constructor takes a Continuation and discards it.
 */
package ontime;

import kotlin.coroutines.Continuation;

public final class ContinuationHolder {
    public ContinuationHolder(Continuation continuation) {}
}
