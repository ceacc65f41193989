// Stand-in for the type of ServiceBridge.engine, which the source does not name (Play services) (used by ScheduledRunnable.java); compile-only.
package ontime;

public class ServiceEngine {
    public PayloadDispatcher dispatcher;
}
