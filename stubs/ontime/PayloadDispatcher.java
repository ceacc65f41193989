// Stand-in for the type of ServiceEngine.dispatcher, which the source does not name (Play services) (used by ScheduledRunnable.java); compile-only.
package ontime;

public interface PayloadDispatcher {
    void submit(Payload payload);
}
