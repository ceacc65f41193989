/*
 * Flowable subscriber that requests everything from upstream and forwards items only while
 * downstream has outstanding demand. Items that arrive without demand go to onDrop. It is also the
 * downstream's Subscription. request adds to the demand held in this AtomicLong, and each
 * forwarded item subtracts one. The done flag makes sure only one terminal signal reaches
 * downstream, including when onDrop throws.
 */
package ontime;

import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The AtomicLong value is the unfilled downstream demand.
 */
public final class FilteringSubscriber<T> extends AtomicLong implements FlowableSubscriber<T>, Subscription {
    /**
     * Plain field, set by the first terminal event or by an onDrop failure. Later items and
     * completions are then ignored.
     */
    public boolean done;
    public final Subscriber<? super T> downstream;
    public final Consumer<? super T> onDrop;
    public Subscription upstream;

    public FilteringSubscriber(Subscriber<? super T> subscriber, Consumer<? super T> onDrop) {
        this.downstream = subscriber;
        this.onDrop = onDrop;
    }

    @Override
    public void onNext(T t) {
        if (!this.done) {
            // With outstanding demand, the item goes downstream and the count drops by one. With
            // none, the item goes to onDrop instead.
            if (get() != 0L) {
                this.downstream.onNext(t);
                // The demand is decremented after the item is delivered. For example, a request of
                // 2 lets two items through, and a third item goes to onDrop.
                BackpressureHelper.produced(this, 1L);
                return;
            }
            // If onDrop throws, the upstream subscription is cancelled and the error becomes this
            // subscriber's terminal error. Fatal errors are rethrown first.
            try {
                this.onDrop.accept(t);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                this.upstream.cancel();
                onError(th);
            }
        }
    }

    @Override
    public void onError(Throwable th) {
        // After a terminal event, later errors go to RxJavaPlugins, so downstream sees at most one
        // terminal signal.
        if (this.done) {
            RxJavaPlugins.onError(th);
            return;
        }
        this.done = true;
        this.downstream.onError(th);
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public void request(long j) {
        // Non-positive requests are rejected by validate. add caps the total at Long.MAX_VALUE
        // instead of overflowing.
        if (SubscriptionHelper.validate(j)) {
            BackpressureHelper.add(this, j);
        }
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // validate rejects a second subscription when upstream is already set.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Upstream is requested without bound because backpressure is handled here by
            // dropping, not by limiting upstream.
            subscription.request(Long.MAX_VALUE);
        }
    }
}
