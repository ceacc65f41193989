package ontime;

import io.reactivex.functions.BiFunction;

/** Keeps the source's latest item whenever the repeat stream emits. */
@SuppressWarnings("rawtypes")
public enum RepeatWhenCombiner implements BiFunction {
    INSTANCE;

    @Override
    public Object apply(Object item, Object repeat) {
        return item;
    }
}
