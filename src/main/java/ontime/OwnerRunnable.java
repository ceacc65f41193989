/*
 * Runnable that calls update on the EventTimer it was given.
 */
package ontime;

public final class OwnerRunnable implements Runnable {
    public final EventTimer owner;

    public OwnerRunnable(EventTimer timer) {
        this.owner = timer;
    }

    @Override
    public final void run() {
        this.owner.update();
    }
}
