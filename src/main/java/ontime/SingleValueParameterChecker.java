/*
 * Rule, shared through the INSTANCE singleton, that applies only to functions with exactly one
 * value parameter. Any other count makes isApplicable false.
 */
package ontime;

public final class SingleValueParameterChecker extends ValueParameterRule {

    public static final SingleValueParameterChecker INSTANCE = new SingleValueParameterChecker();

    public SingleValueParameterChecker() {
        super("must have a single value parameter", null);
    }

    @Override
    public boolean isApplicable(FunctionDescriptor functionDescriptor) {
        return functionDescriptor.getValueParameters().size() == 1;
    }
}
