// Stand-in for kotlin-reflect's ValueParameterCountCheck (used by SingleValueParameterChecker.java); compile-only.
package ontime;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ValueParameterRule {
    public ValueParameterRule(String description, DefaultConstructorMarker marker) {
    }

    public abstract boolean isApplicable(FunctionDescriptor functionDescriptor);
}
