package ontime;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Objects;

public final class NonEnumMethodFilter extends KotlinLambda implements Function1<Method, Boolean> {
    public final ReflectClass klass;

    public NonEnumMethodFilter(final ReflectClass klass) {
        super(1);
        this.klass = klass;
    }

    @Override
    public Object invoke(final Object o) {
        final Method method = (Method)o;
        KotlinIntrinsics.checkExpressionNotNull(method, "method");
        boolean keep = true;
        if (!method.isSynthetic()) {
            if (this.klass.isEnum()) {
                Objects.requireNonNull(this.klass);
                // values() and valueOf(String) of an enum are left out
                final String name = method.getName();
                boolean isEnumAccessor;
                if (name != null) {
                    switch (name) {
                        case "valueOf":
                            isEnumAccessor = Arrays.equals(method.getParameterTypes(), new Class[] { String.class });
                            break;
                        case "values": {
                            final Class[] parameterTypes = method.getParameterTypes();
                            KotlinIntrinsics.checkExpressionNotNull(parameterTypes, "method.parameterTypes");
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
