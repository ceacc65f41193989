// Stand-in for the allValueArguments computation of kotlin-reflect's JavaRetentionAnnotationDescriptor (used by LazyAnnotationDescriptor.java); compile-only.
package ontime;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class AllValueArgumentsComputation implements Function0<Map<ExpressionContext, ConstantArgument<?>>> {
    public AllValueArgumentsComputation(LazyAnnotationDescriptor descriptor) {
    }

    @Override
    public Map<ExpressionContext, ConstantArgument<?>> invoke() {
        throw new UnsupportedOperationException();
    }
}
