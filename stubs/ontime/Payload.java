// Stand-in for a Play services payload type (renamed) (used by PayloadWriter.java, ScheduledRunnable.java); compile-only.
package ontime;

public class Payload {
}
