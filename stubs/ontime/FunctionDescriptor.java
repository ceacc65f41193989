// Stand-in for kotlin-reflect's FunctionDescriptor (used by SingleValueParameterChecker.java, FunctionClassMemberScope.kt); compile-only.
package ontime;

import java.util.List;

public interface FunctionDescriptor {
    List<?> getValueParameters();
}
