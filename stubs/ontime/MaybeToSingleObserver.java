// Stand-in for RxJava's package-private MaybeToSingle.ToSingleMaybeSubscriber (used by SourceWrapper.java); compile-only.
package ontime;

import java.util.NoSuchElementException;

import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class MaybeToSingleObserver<T> implements MaybeObserver<T> {
    private final SingleObserver<? super T> downstream;
    private final T defaultValue;

    public MaybeToSingleObserver(SingleObserver<? super T> downstream, T defaultValue) {
        this.downstream = downstream;
        this.defaultValue = defaultValue;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Passes d straight on, skipping the DisposableHelper.validate check RxJava's
        // ToSingleMaybeSubscriber makes before subscribing itself downstream.
        downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        if (defaultValue != null) {
            downstream.onSuccess(defaultValue);
        } else {
            downstream.onError(new NoSuchElementException("The MaybeSource is empty"));
        }
    }
}
