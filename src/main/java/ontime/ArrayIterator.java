/*
 * Read-only Java Iterator over an array that delegates to Kotlin's array iterator. A null array is
 * rejected when the object is built, and remove always throws UnsupportedOperationException.
 */
package ontime;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ArrayIterator<T> implements java.util.Iterator<T>, KMappedMarker
{
    public final java.util.Iterator<T> iterator;
    
    public ArrayIterator(final T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.iterator = ArrayIteratorKt.iterator(array);
    }
    
    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }
    
    @Override
    public T next() {
        return this.iterator.next();
    }
    
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
