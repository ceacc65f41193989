// Stand-in for a Play services service manager (renamed) (used by ScheduledRunnable.java); compile-only.
package ontime;

public class ServiceManager {
    public ServiceBridge bridge;
}
