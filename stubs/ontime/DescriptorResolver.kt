// Stand-in for the kotlin-reflect owner of a class-descriptor check (used by ClassDeclarationFilter.kt); compile-only.
package ontime

interface DescriptorResolver {
    val checker: DescriptorChecker
}
