package ontime;

public final class ArrayIterator<T> implements java.util.Iterator<T>, MappedMarker
{
    public final java.util.Iterator<T> iterator;
    
    public ArrayIterator(final T[] array) {
        KotlinIntrinsics.checkParameterNotNull(array, "array");
        this.iterator = Flowables.iteratorOf(array);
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
