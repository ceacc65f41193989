/*
 * Clock reporting wall-clock milliseconds since the Unix epoch.
 */
package ontime;

public class SystemClockImpl implements Clock {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
