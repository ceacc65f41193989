package ontime;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The AtomicLong value counts items requested downstream but not yet delivered.
 */
public final class FilteringSubscriber<T> extends AtomicLong implements FlowableSubscriber<T>, Subscription {
    public boolean done;
    public final Subscriber<? super T> downstream;
    public final FilterConsumer<? super T> filter;
    public Subscription upstream;

    public FilteringSubscriber(Subscriber<? super T> subscriber, FilterConsumer<? super T> filterConsumer) {
        this.downstream = subscriber;
        this.filter = filterConsumer;
    }

    @Override
    public void onNext(T t) {
        if (!this.done) {
            // With outstanding demand, the item goes downstream and the count drops by one. With
            // none, the item goes to filter instead.
            if (get() != 0L) {
                this.downstream.onNext(t);
                Helpers.produced(this, 1L);
                return;
            }
            try {
                this.filter.accept(t);
            } catch (Throwable th) {
                // Fatal errors are rethrown. Others cancel upstream and end the stream through
                // onError.
                Helpers.throwIfFatal(th);
                this.upstream.cancel();
                onError(th);
            }
        }
    }

    @Override
    public void onError(Throwable th) {
        // After a terminal event, further errors go to reportError, so downstream sees at most one
        // terminal signal.
        if (this.done) {
            Helpers.reportError(th);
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
        if (SubscriptionHelper.validateRequest(j)) {
            Helpers.addRequested(this, j);
        }
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validateSubscription(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Upstream is asked for unbounded items. Demand is enforced by the counter here, not
            // by upstream.
            subscription.request(Long.MAX_VALUE);
        }
    }
}
