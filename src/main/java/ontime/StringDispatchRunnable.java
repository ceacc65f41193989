/*
 * When run, passes the stored key to the owner's dispatcher, reading owner.dispatcher at run time,
 * not at construction.
 */
package ontime;

public final class StringDispatchRunnable implements Runnable {

    @Override
    public final void run() {
        owner.dispatcher.dispatch(key);
    }

    public StringDispatchRunnable(DispatchOwner owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    public final DispatchOwner owner;
    public final String key;
}
