/*
 * Invokes a method reflectively with a fixed target prepended as the first argument. The parameter
 * types handed to the base class skip the first generic parameter, since target fills that slot.
 * invoke validates the caller's args, builds the array target followed by args, and passes it to
 * invokeMethod with a null receiver.
 */
package ontime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.SpreadBuilder;

public final class ReflectiveMethodCall extends BaseReflectiveCall implements Invocation {
    public final Object target;

    public ReflectiveMethodCall(Method method, Object target) {
        super(method, false, parameterTypesOf(method));
        this.target = target;
    }

    // Generic parameter types without the first one.
    private static Type[] parameterTypesOf(Method method) {
        Type[] copyOfRange;
        Type[] types = method.getGenericParameterTypes();
        // A method with one or no parameters gets an empty array; (Foo, String) gives [String].
        if (types.length <= 1) {
            copyOfRange = new Type[0];
        } else {
            copyOfRange = ArraysKt.copyOfRange(types, 1, types.length);
        }
        return copyOfRange;
    }

    @Override
    public Object invoke(Object[] args) throws IllegalAccessException, InvocationTargetException {
        validateArgs(args);
        SpreadBuilder spreadBuilder = new SpreadBuilder(2);
        spreadBuilder.add(target);
        spreadBuilder.addSpread(args);
        Object[] spread = new Object[spreadBuilder.size()];
        return this.invokeMethod(null, spreadBuilder.toArray(spread));
    }
}
