// Stand-in for kotlin-reflect's GivenFunctionsMemberScope (used by FunctionClassMemberScope.kt); compile-only.
package ontime;

import java.util.List;

public abstract class BaseClassMemberScope {
    protected final ClassDescriptor containingClass;

    /**
     * The storageManager argument is ignored here, unlike kotlin-reflect, which builds lazy
     * members with it.
     */
    public BaseClassMemberScope(StorageManager storageManager, ClassDescriptor containingClass) {
        this.containingClass = containingClass;
    }

    public abstract List<FunctionDescriptor> getConstructors();
}
