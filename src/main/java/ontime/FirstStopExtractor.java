/*
 * Stateless mapping function that returns the first Stop of an emitted list. An empty list makes
 * CollectionsKt.first throw NoSuchElementException, and a null list fails the parameter check.
 */
package ontime;

import com.ellanix.easybus.database.Stop;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FirstStopExtractor<T, R> implements Function {
    public static final FirstStopExtractor INSTANCE = new FirstStopExtractor();

    @Override
    public Object apply(final Object o) {
        final List stops = (List)o;
        Intrinsics.checkNotNullParameter(stops, "");
        return (Stop)CollectionsKt.first(stops);
    }
}
