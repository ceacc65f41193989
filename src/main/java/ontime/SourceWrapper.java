package ontime;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class SourceWrapper<T> extends Single<T> {
    public final MaybeSource<? extends T> source;
    public final T defaultValue;

    public SourceWrapper(MaybeSource<? extends T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        // Adapts the Maybe's signals to observer; an empty Maybe gives the default value. The
        // source must be a Maybe or the cast fails.
        MaybeToSingleObserver toSingleObserver = new MaybeToSingleObserver<>(observer, this.defaultValue);
        ((Maybe) this.source).subscribe(toSingleObserver);
    }
}
