package ontime;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * helper class for holding weak references to Throwable objects
 */
public final class WeakThrowableRef extends WeakReference<Throwable> {

    /**
     * Identity hash code of the referenced Throwable.
     */
    public final int identityHash;

    /**
     * Constructs the WeakThrowableRef weakly referencing the Throwable and associating with
     * the specified ReferenceQueue to submit the reference to when it gets cleared.
     *
     * @param referent the target Throwable, must not be null
     * @param queue    the ReferenceQueue to associate
     */
    public WeakThrowableRef(final Throwable referent, final ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        // super runs first, so a null referent still throws here. The hash is taken now so that it
        // outlives the referent being cleared.
        identityHash = System.identityHashCode(Objects.requireNonNull(referent, "The referent cannot be null"));
    }

    @Override
    public final boolean equals(Object exchange) {
        if (exchange == null || exchange.getClass() != WeakThrowableRef.class) {
            return false;
        }
        if (this == exchange) {
            return true;
        }
        final WeakThrowableRef that = (WeakThrowableRef) exchange;
        // Referents are compared by identity, not with Throwable.equals. Two cleared refs with
        // equal hashes compare equal, since get() returns null for both.
        return this.identityHash == that.identityHash && this.get() == that.get();
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }
}
