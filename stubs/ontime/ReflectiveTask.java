// Stand-in for a Play services ads signal-collection (gass) internal (renamed) (used by SignatureHashTask.java); compile-only.
package ontime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectiveTask {
    protected MessageBuilder builder;
    protected Method packageSignatureMethod;

    protected ReflectiveTask(TaskContext context, String className, String methodName, TaskCallback callback, int limit, int id) {
    }

    public abstract void execute() throws IllegalAccessException, InvocationTargetException;
}
