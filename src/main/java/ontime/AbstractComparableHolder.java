/*
 * Abstract holder typed over a self-comparable T, exposing final isReady and clear.
 */
package ontime;

public abstract class AbstractComparableHolder<T extends Object & Comparable<? super T>> {

    public final boolean isReady(){
        throw null;
    }

    public final void clear(){
        throw null;
    }
}
