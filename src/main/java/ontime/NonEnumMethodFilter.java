/*
 * Kotlin one-argument predicate that decides which reflected methods of a ReflectClass to keep and
 * returns a boxed Boolean. Synthetic methods are rejected. For an enum class, methods matched by
 * name and parameter types are rejected as well, and everything else is kept.
 */
package ontime;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NonEnumMethodFilter extends Lambda implements Function1 {
    public final ReflectClass klass;

    public NonEnumMethodFilter(final ReflectClass klass) {
        super(1);
        this.klass = klass;
    }

    @Override
    public Object invoke(final Object o) {
        final Method method = (Method)o;
        Intrinsics.checkNotNullExpressionValue(method, "method");
        boolean keep = true;
        if (!method.isSynthetic()) {
            // A class that is not an enum keeps every method that is not synthetic.
            if (this.klass.isEnum()) {
                Objects.requireNonNull(this.klass);
                // values() and valueOf(String) of an enum are left out
                final String name = method.getName();
                boolean isEnumAccessor;
                // A null name counts as no match.
                if (name != null) {
                    switch (name) {
                        case "valueOf":
                            // valueOf matches only when it takes exactly one String parameter, so
                            // overloads with other parameters are kept.
                            isEnumAccessor = Arrays.equals(method.getParameterTypes(), new Class[] { String.class });
                            break;
                        case "values": {
                            final Class[] parameterTypes = method.getParameterTypes();
                            Intrinsics.checkNotNullExpressionValue(parameterTypes, "method.parameterTypes");
                            // values matches only when it takes no parameters.
                            isEnumAccessor = parameterTypes.length == 0;
                            break;
                        }
                        default:
                            isEnumAccessor = false;
                            break;
                    }
                } else {
                    isEnumAccessor = false;
                }
                if (isEnumAccessor) {
                    keep = false;
                }
            }
        } else {
            keep = false;
        }
        return keep;
    }
}
