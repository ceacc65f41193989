// Stand-in for a kotlin-reflect class-descriptor predicate (used by ClassDeclarationFilter.kt); compile-only.
package ontime

interface DescriptorChecker {
    fun matches(descriptor: ClassDescriptor): Boolean
}
