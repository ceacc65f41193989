// Stand-in for kotlin-reflect's StorageManager (used by FunctionClassMemberScope.kt, ResolverComponents.java); compile-only.
package ontime;

public interface StorageManager {
}
