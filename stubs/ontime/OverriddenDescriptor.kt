// Stand-in for a kotlin-reflect overridden member with its kind (used by ClassDeclarationFilter.kt); compile-only.
package ontime

interface OverriddenDescriptor {
    val kind: DescriptorKind
    val declaration: Any
}
