// Stand-in for a Play services ads signal-collection (gass) internal (renamed) (used by LongFieldSetter.java); compile-only.
package ontime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectiveSignalTask {
    protected MessageBuilder builder;
    protected Method method;

    protected ReflectiveSignalTask(SignalCollector collector, String className, String methodName, SignalsBuilder signalsBuilder, int i, int id) {
    }

    public abstract void process() throws IllegalAccessException, InvocationTargetException;
}
