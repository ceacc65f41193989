// Stand-in for kotlin-reflect's CallerImpl.Method (used by ReflectiveMethodCall.java); compile-only.
package ontime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public abstract class BaseReflectiveCall {
    private final Method method;
    private final int arity;

    public BaseReflectiveCall(Method method, boolean requiresInstance, Type[] parameterTypes) {
        this.method = method;
        this.arity = parameterTypes.length + (requiresInstance ? 1 : 0);
    }

    public abstract Object invoke(Object[] args) throws IllegalAccessException, InvocationTargetException;

    public void validateArgs(Object[] args) {
        if (args.length != arity) {
            throw new IllegalArgumentException("Callable expects " + arity + " arguments, but " + args.length + " were provided.");
        }
    }

    public Object invokeMethod(Object instance, Object[] args) throws IllegalAccessException, InvocationTargetException {
        // Returns the raw result, so a void method gives null here, while kotlin-reflect's
        // CallerImpl.Method returns Unit.
        return method.invoke(instance, args);
    }
}
