// Stand-in for the type of ServiceManager.bridge, which the source does not name (Play services) (used by ScheduledRunnable.java); compile-only.
package ontime;

public class ServiceBridge {
    public ServiceEngine engine;
}
