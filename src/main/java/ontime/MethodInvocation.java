/*
 * Deferred call of a static reflective method with a fixed Class and int argument. invoke performs
 * the call and lets any throwable escape unwrapped.
 */
package ontime;

import java.lang.reflect.Method;

public class MethodInvocation extends BaseInvocation{
    public final Method method;

    public final Class type;

    public final int index;

    public MethodInvocation(Method method, Class type, int index){
        this.method = method;
        this.type = type;
        this.index = index;
    }

    @Override
    public Object invoke() {
        try {
            // The null receiver means the target must be static; it receives the stored type and
            // index as its two arguments.
            return method.invoke(null, type, index);
        } catch (Throwable thrown) {
            // Method.invoke wraps errors from the target in InvocationTargetException, and that
            // wrapper is what gets rethrown here.
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        return type.getName();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable escapes unchanged and the compiler
        // demands no throws clause.
        throw (T) thrown;
    }
}
